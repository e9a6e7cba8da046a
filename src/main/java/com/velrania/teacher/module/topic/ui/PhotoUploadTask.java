/*
 * Uploads the first photo of a list as one step in a chain that sends photos one at a time. It
 * shrinks the image into a temp file and uploads it under the teacher's uid, the "questions"
 * folder and today's date. It then gives an UploadCallback the same path parts so the URL can be
 * rebuilt later.
 */
package com.velrania.teacher.module.topic.ui;

import android.graphics.Bitmap;

import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.utils.BitmapUtils;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.FileUtils;
import com.velrania.teacher.config.OssManager;
import com.velrania.teacher.db.cache.UserSession;

import java.io.File;
import java.util.Date;
import java.util.List;

class PhotoUploadTask implements Runnable {
    final QuestionAnserActivity activity;
    /**
     * Shared with the activity and the callbacks, which remove index 0 after each upload, so
     * get(0) is the photo still to be sent.
     */
    final List photos;

    PhotoUploadTask(QuestionAnserActivity activity, List<PhotoInfo> photos) {
        this.activity = activity;
        this.photos = photos;
    }

    public void run() {
        File file = FileUtils.createTempFile(activity, ".png");
        String filePath = file.getAbsolutePath();
        Bitmap bitmap = BitmapUtils.decodeBitmap(((PhotoInfo) photos.get(0)).getUrl(), 960, 540);
        // The bitmap is compressed as JPEG at quality 70 into the temp file that is uploaded.
        BitmapUtils.saveBitmap(bitmap, filePath, Bitmap.CompressFormat.JPEG, 70);
        String teacherId = UserSession.getUid(activity);
        String dateStr = DateUtils.format(new Date(), "yyyyMMdd");
        String fileName = "APP_" + System.currentTimeMillis() + ".png";
        OssManager.getInstance().uploadPersonFile(
                teacherId,
                "questions",
                dateStr,
                fileName,
                file,
                new UploadCallback(this, teacherId, dateStr, fileName)
        );
    }
}
