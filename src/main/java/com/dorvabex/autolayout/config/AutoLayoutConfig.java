/*
 * Eagerly created singleton whose setup chain, useDeviceSize then init, changes nothing:
 * useDeviceSize returns the same instance and init ignores the context.
 */
package com.dorvabex.autolayout.config;

import android.content.Context;

/**
 * 分辨率适配配置。布局尺寸以 dp 书写，由系统按屏幕密度换算（见 AutoLayoutActivity），没有按屏幕或
 * 设计稿尺寸缩放的地方，所以 Application 启动时的 useDeviceSize().init(context) 不用读取、记下任何尺寸。
 */
public class AutoLayoutConfig {

    private static final AutoLayoutConfig INSTANCE = new AutoLayoutConfig();

    private AutoLayoutConfig() {
    }

    public static AutoLayoutConfig getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConfig useDeviceSize() {
        // Returns this only so the call chain can go on to init.
        return this;
    }

    public void init(Context context) {
    }
}
