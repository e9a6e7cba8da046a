/*
 * Paired onStart and onStop hooks that take no arguments and return nothing.
 */
package com.velrania.teacher.module.set.contract;

public interface ToggleCallback {
    void onStart();

    void onStop();
}
