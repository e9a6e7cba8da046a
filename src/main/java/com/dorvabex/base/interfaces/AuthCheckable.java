/*
 * A single yes-or-no condition, queried through isAuth.
 */
package com.dorvabex.base.interfaces;

/**
 * 可校验的条件，如输入框已填写、已选够人数；ButtonForEdit 据此决定按钮是否可用。
 */
public interface AuthCheckable {

    boolean isAuth();
}
