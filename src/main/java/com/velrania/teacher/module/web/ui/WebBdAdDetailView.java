/*
 * Ad detail screen callbacks: initView prepares the web view; updataWeb supplies the fetched data.
 */
package com.velrania.teacher.module.web.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.web.entity.WebBdAdDetail;

public interface WebBdAdDetailView extends RequestTag {

    void initView();
    void updataWeb(WebBdAdDetail data);
}
