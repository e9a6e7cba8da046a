package com.dorvabex.autolayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 页面基类。布局尺寸以 dp 书写，由系统按屏幕密度换算，不另做缩放（见 AutoLayoutConfig）。
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
