// Stand-in for umeng share's WBShareCallBackActivity (the umeng share SDK is not served by any registry):
// the screen the Weibo client returns to after a share. Share is a service: the screen accepts the
// return and reports nothing.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
