/*
 * Two-button callback in which confirm and cancel both pass the group id along.
 */
package com.velrania.teacher.message.view;

public interface TwoChoiceListener {
    void onConfirm(String groupId);

    void onCancel(String groupId);
}
