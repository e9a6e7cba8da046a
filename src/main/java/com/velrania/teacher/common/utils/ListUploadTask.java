/*
 * Uploads only the first photo of a list. It relies on the callbacks to remove that photo and
 * start the next task with the same fields. It compresses the file first, then builds an object
 * name from the user id, the current day and a timestamp. It passes these to OssManager with a
 * ListUploadCallback that holds this task, so the chain can reuse its settings.
 */
package com.velrania.teacher.common.utils;

import android.app.Activity;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.select_img.compresshelper.CompressHelper;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.utils.BitmapUtils;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.LogUtils;
import com.velrania.teacher.config.OssManager;
import com.velrania.teacher.db.cache.UserSession;

import java.io.File;
import java.util.Date;
import java.util.List;

final class ListUploadTask implements Runnable {
    /**
     * The same list object the caller passed. The callbacks remove from it, so it shrinks by one
     * per upload.
     */
    final List<PhotoInfo> photos;
    final int height;
    final int width;
    final Activity activity;
    final String businessType;
    final ImageUploadHelper.UploadResultListener listener;
    final RequestTag requestTag;

    ListUploadTask(List<PhotoInfo> photos, int height, int width, Activity activity, String businessType, ImageUploadHelper.UploadResultListener listener, RequestTag requestTag) {
        this.photos = photos;
        this.height = height;
        this.width = width;
        this.activity = activity;
        this.businessType = businessType;
        this.listener = listener;
        this.requestTag = requestTag;
    }

    @Override
    public void run() {
        File srcPicFile = new File(photos.get(0).getUrl());
        LogUtils.log("test", "srcPicFile.getAbsolutePath()" + srcPicFile.getAbsolutePath() + ",srcPicFile.length()= " + srcPicFile.length() / 1024 + "k");
        File compressFile = srcPicFile;
        // 1.压缩
        if (height != -1 && width != -1) {
            compressFile = new CompressHelper.Builder(activity)
                    .setMaxWidth(width)
                    .setMaxHeight((float) height)
                    .build()
                    .compressToFile(srcPicFile);
        } else {
            if (srcPicFile.length() > ImageUploadHelper.MAX_FILE_SIZE) {
                // Index 0 feeds the width limit and index 1 the height limit, each halved by
                // integer division. For example, a 3 MB photo of 4001x3000 gets limits of
                // 2000x1500.
                int[] imageWH = BitmapUtils.getImageSize(photos.get(0).getUrl());
                compressFile = new CompressHelper.Builder(activity)
                        .setMaxWidth(imageWH[0] / 2)
                        .setMaxHeight((float) (imageWH[1] / 2))
                        .build()
                        .compressToFile(srcPicFile);
            }
        }

        LogUtils.log("test", "compressFile.getAbsolutePath()" + compressFile.getAbsolutePath() + ",compressFile len = " + compressFile.length() / 1024 + "k");
        // 2.初始化属性参数
        String uid = UserSession.getUid(activity);
        // Holds the current date formatted as yyyyMMdd. The callback reuses it as the date
        // argument when it rebuilds the URL.
        String managerId = DateUtils.format(new Date(), "yyyyMMdd");
        // The millisecond timestamp separates names between runs, and the extension is always .png
        // whatever the source format.
        String fileName = "APP_" + System.currentTimeMillis() + ".png";
        // 3.oss上传
        OssManager.getInstance().uploadPersonFile(uid, businessType, managerId, fileName, compressFile, new ListUploadCallback(this, uid, managerId, fileName));
    }
}
