// Stand-in for the Qiyu SDK's init options (com.qiyukf.unicorn is not served by any registry).
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public UICustomization uiCustomization;
}
