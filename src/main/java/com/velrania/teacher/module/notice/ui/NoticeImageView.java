/*
 * View contract that takes an image URL string through setImg, plus an init call.
 */
package com.velrania.teacher.module.notice.ui;

import com.dorvabex.base.view.RequestTag;

public interface NoticeImageView extends RequestTag {
    void init();

    void setImg(String url);
}
