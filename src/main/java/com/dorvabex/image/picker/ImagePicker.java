/*
 * Static helper around SelectImgActivity: the pick methods start it for a result with REQUEST_CODE
 * and extras that choose multi-select or single-select with crop, and handleResult, called from
 * the host's onActivityResult, reads the "DATA" extra and routes it to an OnPickListener by its
 * type.
 */
package com.dorvabex.image.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.SelectImgActivity;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;

import java.io.Serializable;
import java.util.List;

/**
 * 选图片：打开选图界面（相册图片网格，第一格拍照），在 onActivityResult 里用 handleResult 取结果。
 * 多选返回图片列表，单选返回裁剪后的图片路径。
 */
public final class ImagePicker {

    /** 选图界面的请求码 */
    public static final int REQUEST_CODE = 128;

    /**
     * Not instantiable; the class only offers static members.
     */
    private ImagePicker() {
    }

    /**
     * 多选图片
     *
     * @param maxNum 最多几张
     * @param hasNum 已经有几张（还能选 maxNum - hasNum 张）
     */
    public static void pickImages(Activity activity, int maxNum, int hasNum) {
        // Example: maxNum 9 with hasNum 3 allows 6 more; with hasNum 9 the quota is 0, a toast
        // names the limit of 9 and the picker does not open.
        int selectNum = maxNum - hasNum;
        if (selectNum <= 0) {
            ToastUtil.show(activity, activity.getString(R.string.select_picture_max, maxNum));
            return;
        }
        Intent intent = new Intent(activity, SelectImgActivity.class);
        intent.putExtra(SelectImgActivity.SELECT_TYPE, SelectImgActivity.SELECT_MULTI);
        // The picker receives the remaining quota, not maxNum.
        intent.putExtra(SelectImgActivity.SELECT_MAX_NUM, selectNum);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 选一张图片，不限比例
     */
    public static void pickImage(Activity activity) {
        // Uses the picker's own default width and height as the crop limits.
        pickImage(activity, SelectImgActivity.CROP_RATIO_NONE, SelectImgActivity.IMG_WIDTH, SelectImgActivity.IMG_HEIGHT);
    }

    /**
     * 选一张图片并裁剪
     *
     * @param cropRatio  裁剪比例，SelectImgActivity.CROP_RATIO_*
     * @param cropWidth  最大宽度
     * @param cropHeight 最大高度
     */
    public static void pickImage(Activity activity, int cropRatio, int cropWidth, int cropHeight) {
        Intent intent = new Intent(activity, SelectImgActivity.class);
        intent.putExtra(SelectImgActivity.SELECT_TYPE, SelectImgActivity.SELECT_RADIO);
        intent.putExtra(SelectImgActivity.CROP_RATIO, cropRatio);
        intent.putExtra(SelectImgActivity.CROP_PIC_WIDTH, cropWidth);
        intent.putExtra(SelectImgActivity.CROP_PIC_HEIGHT, cropHeight);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 在 onActivityResult 里调用；不是选图的结果时什么也不做
     */
    public static void handleResult(Context context, int requestCode, int resultCode, Intent data, OnPickListener listener) {
        // Results for other request codes, or a cancel, are ignored, so this can be called for
        // every activity result.
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return;
        }
        // A null intent becomes a null result here and ends in the failure toast.
        Serializable result = data == null ? null : data.getSerializableExtra("DATA");
        if (result instanceof PhotoList) {
            listener.onPhotosPicked(((PhotoList) result).getPhotoInfos());
        } else if (result instanceof String) {
            listener.onPhotoPicked((String) result);
        } else {
            // Reached for a missing result or an extra of any other type; the listener is not
            // called.
            ToastUtil.show(context, R.string.picture_acquisition_failed);
        }
    }

    /**
     * One method is called per successful pick, chosen by the type of the result.
     */
    public interface OnPickListener {

        /** 多选的图片 */
        void onPhotosPicked(List<PhotoInfo> photos);

        /** 单选（或拍照）并裁剪后的图片路径 */
        void onPhotoPicked(String path);
    }
}
