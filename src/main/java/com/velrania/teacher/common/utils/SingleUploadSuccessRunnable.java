/*
 * Ends a successful single upload on the UI thread. It gives the listener the URL rebuilt from the
 * uid, business type, date and file name of the upload, then hides the loading indicator.
 */
package com.velrania.teacher.common.utils;

import com.velrania.teacher.config.OssManager;

class SingleUploadSuccessRunnable implements Runnable {
    final SingleUploadCallback callback;

    SingleUploadSuccessRunnable(SingleUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.task.listener != null) {
            OssManager ossManager = OssManager.getInstance();
            callback.task.listener.onSuccess(ossManager.getPersonFileUrl(callback.uid, callback.task.businessType, callback.date, callback.fileName));
        }
        callback.task.requestTag.dissLoading();
    }
}
