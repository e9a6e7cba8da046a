// Stand-in for the Qiyu SDK's status-bar notification settings (com.qiyukf.unicorn is not served by any
// registry); the app uses the defaults.
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
}
