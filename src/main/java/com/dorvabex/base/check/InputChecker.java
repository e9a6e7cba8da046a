package com.dorvabex.base.check;

import com.dorvabex.base.interfaces.AuthCheckable;

/**
 * 提交前需要检查的输入控件（输入框、评分条等），isAuth 表示已输入。
 */
public interface InputChecker extends AuthCheckable {
}
