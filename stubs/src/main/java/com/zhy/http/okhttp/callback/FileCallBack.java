// Stand-in for FileCallBack of hongyang's okhttputils 2.x (not served): the maker library's FileCallback
// (com.dorvabex.http.callback) under okhttputils' name, the same callbacks: writes the response body to
// destFileDir/destFileName, telling inProgress(fraction, total) on the main thread as it goes.
package com.zhy.http.okhttp.callback;

import com.dorvabex.http.callback.FileCallback;

public abstract class FileCallBack extends FileCallback {

    public FileCallBack(String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
    }
}
