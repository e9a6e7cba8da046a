/*
 * Marker view type for WebActivity, adding nothing beyond RequestTag.
 */
package com.velrania.teacher.module.web.ui;

import com.dorvabex.base.view.RequestTag;

public interface WebActivityView extends RequestTag {
}
