/*
 * An empty subclass that takes its Weibo share callback handling from the Umeng library.
 */
package com.velrania.user.module.common.ui;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
