/*
 * Declares view callbacks for showing a draft and a selection summary, binding an ImageEditText,
 * and receiving activity results.
 */
package com.velrania.teacher.module.notice.presenter;

import android.content.Intent;

import com.velrania.teacher.common.view.ImageEditText;

public interface NoticeWriteView {

    void showDraft(String title, String filePath);

    void showSelection(String size, String name);

    void bindEditor(ImageEditText editText);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
