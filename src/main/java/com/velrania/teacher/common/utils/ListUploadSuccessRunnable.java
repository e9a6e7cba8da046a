/*
 * Runs on the UI thread after one list photo uploads. It reports that photo's URL, rebuilt from
 * the uid, business type, date and file name given to the upload. It then removes the head photo
 * and calls uploadPictureList to start the next photo or finish.
 */
package com.velrania.teacher.common.utils;

import com.velrania.teacher.config.OssManager;

class ListUploadSuccessRunnable implements Runnable {
    final ListUploadCallback callback;

    ListUploadSuccessRunnable(ListUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.task.listener != null) {
            OssManager ossManager = OssManager.getInstance();
            callback.task.listener.onSuccess(ossManager.getPersonFileUrl(callback.uid, callback.task.businessType, callback.date, callback.fileName));
        }
        // The removal happens even with no listener, so the chain still advances toward the
        // empty-list call that ends it.
        callback.task.photos.remove(0);
        ImageUploadHelper.uploadPictureList(callback.task.activity, callback.task.requestTag, callback.task.businessType, callback.task.width, callback.task.height, callback.task.photos, callback.task.listener);
    }
}
