/*
 * Request tag that can also receive a permission message through changPower.
 */
package com.velrania.teacher.mystudent.view;

import com.dorvabex.base.view.RequestTag;

public interface PowerView extends RequestTag {
    void changPower(String power);
}
