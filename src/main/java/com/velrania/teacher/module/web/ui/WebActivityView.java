package com.velrania.teacher.module.web.ui;

import com.dorvabex.base.mvp.RequestTag;

public interface WebActivityView extends RequestTag {
}
