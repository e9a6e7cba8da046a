/*
 * Receives the OSS result for the head photo of a list upload and moves the chain on. Success
 * hands off to ListUploadSuccessRunnable on the UI thread, with the uid, date and file name used
 * for the upload so the URL can be rebuilt. Failure drops the head photo, marks the shared failure
 * flag and re-enters uploadPictureList with the shorter list, so one bad photo does not stop the
 * rest.
 */
package com.velrania.teacher.common.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Moves the list chain on after each upload, on the UI thread.
 */
class ListUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final ListUploadTask task;
    final String uid;
    final String date;
    final String fileName;

    ListUploadCallback(ListUploadTask task, String uid, String date, String fileName) {
        this.task = task;
        this.uid = uid;
        this.date = date;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        task.activity.runOnUiThread(new ListUploadSuccessRunnable(this));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // Removing the head here is what advances the chain; without it the same photo would be
        // sent again. The list is the caller's own object, so it is emptied in place.
        task.photos.remove(0);
        // set before continuing so the end of the list still reports the loss
        ImageUploadHelper.uploadFailed = true;
        task.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageUploadHelper.uploadPictureList(task.activity, task.requestTag, task.businessType, task.width, task.height, task.photos, task.listener);
            }
        });
    }
}
