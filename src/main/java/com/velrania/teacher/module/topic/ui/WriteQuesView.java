/*
 * Callback a presenter uses to insert an image path into the editor.
 */
package com.velrania.teacher.module.topic.ui;

import com.dorvabex.base.view.RequestTag;

public interface WriteQuesView extends RequestTag {
    void addImgToEditText(String path);

}
