/*
 * One argument-free reload hook, so any state to reload must already be held by the implementer.
 */
package com.velrania.teacher.module.set.contract;

public interface ReloadCallback {
    void reload();
}
