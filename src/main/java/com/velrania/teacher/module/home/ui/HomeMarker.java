/*
 * Empty interface that only extends RequestTag and adds no methods of its own.
 */
package com.velrania.teacher.module.home.ui;

import com.dorvabex.base.view.RequestTag;

public interface HomeMarker extends RequestTag {


}
