/*
 * Receives the result of one photo upload and moves the chain on from the UI thread. On success it
 * inserts the image through InsertImageTask; on failure it marks the batch as partly failed. Both
 * paths drop the photo just sent and call uploadPhotos with the rest.
 */
package com.velrania.teacher.module.topic.ui;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dorvabex.utils.LogUtils;

class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final PhotoUploadTask task;
    final String uid;
    final String date;
    final String fileName;

    UploadCallback(PhotoUploadTask task, String uid, String date, String fileName) {
        this.task = task;
        this.uid = uid;
        this.date = date;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // 请求成功
        task.activity.runOnUiThread(new InsertImageTask(this));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // 请求异常
        task.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                task.activity.uploadFailed = true;
                task.photos.remove(0);
                task.activity.uploadPhotos(task.photos);
            }
        });
        if (clientException != null) {
            // 本地异常如网络异常等
            clientException.printStackTrace();
        }
        // A service exception carries the server's error code, request id, host id and raw
        // message, which are logged for diagnosis.
        if (serviceException != null) {
            // 服务异常
            LogUtils.log("ErrorCode", serviceException.getErrorCode());
            LogUtils.log("RequestId", serviceException.getRequestId());
            LogUtils.log("HostId", serviceException.getHostId());
            LogUtils.log("RawMessage", serviceException.getRawMessage());
        }
    }
}
