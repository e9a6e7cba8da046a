/*
 * Contract for screens that reload their content on demand through refresh.
 */
package com.velrania.teacher.web.presenter;

public interface DetailLoader {
    void refresh();
}
