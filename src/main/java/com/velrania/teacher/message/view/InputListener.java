/*
 * Callback that receives the text entered as a group name.
 */
package com.velrania.teacher.message.view;

public interface InputListener {
    void onInput(String groupName);
}
