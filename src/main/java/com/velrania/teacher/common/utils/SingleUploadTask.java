/*
 * Compresses one image given by path and uploads it to OSS under a name built from the user id,
 * the current day and a timestamp. It passes a SingleUploadCallback that keeps this task, giving
 * the callback its listener, UI objects and business type. The compression rules match the list
 * task: explicit limits when both are given, otherwise halved dimensions only for large files.
 */
package com.velrania.teacher.common.utils;

import android.app.Activity;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.select_img.compresshelper.CompressHelper;
import com.dorvabex.utils.BitmapUtils;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.LogUtils;
import com.velrania.teacher.config.OssManager;
import com.velrania.teacher.db.cache.UserSession;

import java.io.File;
import java.util.Date;

final class SingleUploadTask implements Runnable {
    final String url;
    final int height;
    final int width;
    final Activity activity;
    final String businessType;
    final ImageUploadHelper.UploadResultListener listener;
    final RequestTag requestTag;

    SingleUploadTask(String url, int height, int width, Activity activity, String businessType, ImageUploadHelper.UploadResultListener listener, RequestTag requestTag) {
        this.url = url;
        this.height = height;
        this.width = width;
        this.activity = activity;
        this.businessType = businessType;
        this.listener = listener;
        this.requestTag = requestTag;
    }

    @Override
    public void run() {
        File srcPicFile = new File(url);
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
            // For example, a 1.5 MB file is uploaded as is, while a 5 MB file of 3000x2000 is
            // compressed with limits of 1500x1000.
            if (srcPicFile.length() > ImageUploadHelper.MAX_FILE_SIZE) {
                int[] imageWH = BitmapUtils.getImageSize(url);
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
        String managerId = DateUtils.format(new Date(), "yyyyMMdd");
        // Uses the img_ prefix where the list task uses APP_.
        String fileName = "img_" + System.currentTimeMillis() + ".png";
        // 3.oss上传
        OssManager.getInstance().uploadPersonFile(uid, businessType, managerId, fileName, compressFile, new SingleUploadCallback(this, uid, managerId, fileName));
    }

}
