/*
 * Callback fired on submit, carrying the group id it applies to.
 */
package com.velrania.teacher.message.view;

public interface SubmitListener {
    void onSubmit(String groupId);
}
