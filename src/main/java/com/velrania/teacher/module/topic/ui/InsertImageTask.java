/*
 * Runs on the UI thread after an upload succeeds: it rebuilds the file URL from the same uid,
 * "questions" folder, date and name used to upload it, inserts that URL into the reply editor,
 * then uploads the next photo.
 */
package com.velrania.teacher.module.topic.ui;

import com.velrania.teacher.config.OssManager;

class InsertImageTask implements Runnable {

    final UploadCallback callback;

    InsertImageTask(UploadCallback uploadCallback) {
        this.callback = uploadCallback;
    }

    @Override
    public void run() {
        String imgUrl = OssManager.getInstance().getPersonFileUrl(
                callback.uid,
                "questions",
                callback.date,
                callback.fileName
        );
        callback.task.activity.contentEdit.insertImage(imgUrl);
        callback.task.photos.remove(0);
        callback.task.activity.uploadPhotos(callback.task.photos);
    }
}
