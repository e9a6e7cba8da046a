/*
 * Starts picture uploads: a non-empty path or photo list shows the loading indicator and hands a
 * SingleUploadTask or ListUploadTask to TaskExecutor, and these compress the image and send it to
 * OSS. A list is uploaded one photo at a time. After each result, the callbacks remove the head
 * photo and call uploadPictureList again with the same list. The call that arrives with an empty
 * list ends the chain: it hides the loading indicator and, if the static uploadFailed flag was set
 * along the way, shows one toast and clears the flag.
 */
package com.velrania.teacher.common.utils;

import android.app.Activity;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.executor.TaskExecutor;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;

import java.util.List;

/**
 * 图片上传，压缩上传工具类，
 */
public class ImageUploadHelper {
    public static final int FLAG_SINGLE = 1;
    /**
     * Size threshold in bytes (2 × 1024 × 1024 = 2,097,152). When no width and height are given, a
     * file larger than this has its dimensions halved before upload.
     */
    public static final int MAX_FILE_SIZE = 2 * 1024 * 1024;
    /**
     * Shared by every list upload. It is set by ListUploadCallback.onFailure and is read and reset
     * only in the empty-list branch below.
     */
    public static boolean uploadFailed = false;

    //选中多张照片，进行照片上传
    public static void uploadPictureList(Activity activity, RequestTag requestTag, String businessType, int width, int height, List<PhotoInfo> pathImage, UploadResultListener listener) {
        if (pathImage != null && pathImage.size() > 0) {
            requestTag.showLoading();
            TaskExecutor.getInstance().execute(new ListUploadTask(pathImage, height, width, activity, businessType, listener, requestTag));
        } else {
            // An empty or null list is also how a finished chain ends, so this branch doubles as
            // the completion step.
            requestTag.dissLoading();
            if (uploadFailed) {
                requestTag.toast(R.string.picture_upload_has_been_lost);
            }
            uploadFailed = false;
        }
    }

    public static void uploadPictureList(Activity activity, RequestTag requestTag, String businessType, List<PhotoInfo> pathImage, UploadResultListener listener) {
        // The value -1 for width and height tells the task that no size limit was given.
        uploadPictureList(activity, requestTag, businessType, -1, -1, pathImage, listener);
    }

    //选中单张照片，进行照片上传
    public static void uploadPicturePath(Activity activity, RequestTag requestTag, String businessType, int width, int height, String url, UploadResultListener listener) {
        // An empty path does nothing: no loading is shown and the listener is never called.
        if (StringUtils.isNotEmpty(url)) {
            requestTag.showLoading();
            TaskExecutor.getInstance().execute(new SingleUploadTask(url, height, width, activity, businessType, listener, requestTag));
        }
    }

    public static void uploadPicturePath(Activity activity, RequestTag requestTag, String businessType, String url, UploadResultListener listener) {
        uploadPicturePath(activity, requestTag, businessType, -1, -1, url, listener);
    }


    //图片上传成功监听，在此接收图片上传后的信息
    public interface UploadResultListener {
        void onSuccess(String path);
    }
}
