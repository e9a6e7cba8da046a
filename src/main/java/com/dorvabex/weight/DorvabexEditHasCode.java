/*
 * Adds nothing to its parent; it only gives the layout a separate class name.
 */
package com.dorvabex.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带“获取验证码”按钮的输入框。
 */
public class DorvabexEditHasCode extends DorvabexEditText {

    public DorvabexEditHasCode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
