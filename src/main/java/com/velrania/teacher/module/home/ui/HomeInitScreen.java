/*
 * Contract that extends RequestTag and adds a single init() callback.
 */
package com.velrania.teacher.module.home.ui;

import com.dorvabex.base.view.RequestTag;

public interface HomeInitScreen extends RequestTag {

    void init();
}
