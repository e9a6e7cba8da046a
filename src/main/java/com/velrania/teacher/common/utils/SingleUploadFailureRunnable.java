/*
 * Ends a failed single upload on the UI thread: it hides the loading indicator and shows a fixed
 * failure toast, and the listener is never called.
 */
package com.velrania.teacher.common.utils;

class SingleUploadFailureRunnable implements Runnable {
    final SingleUploadCallback callback;

    SingleUploadFailureRunnable(SingleUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.requestTag.dissLoading();
        callback.task.requestTag.toast("图片上传失败");
    }
}
