package com.dorvabex.base.input;

/**
 * A text input that a submit button follows (see {@code ButtonForEdit.setEditInputs}).
 */
public interface EditInput {
}
