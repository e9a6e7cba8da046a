/*
 * RequestTag view that is initialized with a group id string, g_hx.
 */
package com.velrania.teacher.message.view;

import com.dorvabex.base.view.RequestTag;

public interface GroupInitView extends RequestTag {
    void init(String g_hx);
}
