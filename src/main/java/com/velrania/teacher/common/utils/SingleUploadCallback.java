/*
 * Receives the OSS result of a single-image upload and moves the outcome to the UI thread. There,
 * SingleUploadSuccessRunnable reports the URL or SingleUploadFailureRunnable shows an error. It
 * keeps the uid, date and file name used for the upload, because the URL is rebuilt from them.
 * Both paths hide the loading indicator that uploadPicturePath showed.
 */
package com.velrania.teacher.common.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

class SingleUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final SingleUploadTask task;
    final String uid;
    final String date;
    final String fileName;

    SingleUploadCallback(SingleUploadTask task, String uid, String date, String fileName) {
        this.task = task;
        this.uid = uid;
        this.date = date;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        task.activity.runOnUiThread(new SingleUploadSuccessRunnable(this));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        task.activity.runOnUiThread(new SingleUploadFailureRunnable(this));
    }
}
