package com.dorvabex.base.interfaces;

/**
 * Decides whether the submit button it is bound to may be enabled (see
 * {@code ButtonForEdit.bindCheckables}).
 */
public interface AuthCheckable {

    boolean isAuth();
}
