package com.velrania.teacher.module.home.ui;

import com.dorvabex.base.mvp.RequestTag;

public interface HomeInitView extends RequestTag {

    void init();
}
