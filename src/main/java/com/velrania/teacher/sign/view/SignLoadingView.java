/*
 * Empty view contract that only extends RequestTag and adds no methods.
 */
package com.velrania.teacher.sign.view;

import com.dorvabex.base.view.RequestTag;

public interface SignLoadingView extends RequestTag {
}
