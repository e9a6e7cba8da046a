package com.dorvabex.base.check;

/**
 * An input view whose content decides whether a submit button is enabled (see
 * {@code ButtonForEdit.setCheckViews}).
 */
public interface InputChecker {
}
