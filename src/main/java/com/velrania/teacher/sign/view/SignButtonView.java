/*
 * View contract for a screen that can switch its sign button on or off and serve as a request tag.
 */
package com.velrania.teacher.sign.view;

import com.dorvabex.base.view.RequestTag;

// MVP中的View或者说MV中的V
public interface SignButtonView extends RequestTag {
    void setSignBtn(boolean b);
}
