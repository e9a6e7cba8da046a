/*
 * Static helpers that read image bounds, decode files into memory-limited bitmaps, read EXIF
 * rotation, size views to a design ratio and write bitmaps to disk. decodeBitmap makes two passes:
 * a bounds-only decode picks a power-of-two sample size, then a pixel decode is scaled down
 * exactly to the box. decodeScaled and decode both delegate to it, and save delegates to
 * saveBitmap.
 */
package com.dorvabex.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片解码、缩放和保存
 */
public class BitmapUtils {

    /**
     * 图片的原始宽高（只读文件头，不解码像素）
     *
     * @return {宽, 高}
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only outWidth and outHeight are filled here; decodeBitmap treats a non-positive size as
        // an undecodable file.
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * 解码图片并等比缩小到 maxWidth × maxHeight 以内（长边对长边），小图不放大
     */
    public static Bitmap decodeBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        // 横图、竖图都按长边对长边比较
        int boundLong = Math.max(maxWidth, maxHeight);
        int boundShort = Math.min(maxWidth, maxHeight);
        int imgLong = Math.max(width, height);
        int imgShort = Math.min(width, height);
        int sample = 1;
        // Doubles the sample while both halved sides still reach the bounds, so the sampled image
        // never drops below the box. Example: a 4000 × 3000 image into 1080 × 1920 gives bounds
        // 1920 and 1080; at sample 2 the sides are 2000 and 1500, both large enough, while at
        // sample 4 the long side is 1000 < 1920, so sample stays 2.
        while (imgLong / (sample * 2) >= boundLong && imgShort / (sample * 2) >= boundShort) {
            sample *= 2;
        }
        // The second pass decodes real pixels with the chosen sample size.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // Takes the smaller of the long-side and short-side ratios so both sides fit; continuing
        // the example, min(1920/2000, 1080/1500) = 0.72 turns 2000 × 1500 into 1440 × 1080.
        float scale = Math.min((float) boundLong / Math.max(bitmap.getWidth(), bitmap.getHeight()),
                (float) boundShort / Math.min(bitmap.getWidth(), bitmap.getHeight()));
        // A scale of 1 or more means the image already fits, including images smaller than the
        // box, which are returned without enlarging.
        if (scale >= 1f) {
            return bitmap;
        }
        // Math.max(1, …) keeps each side at least one pixel for extreme aspect ratios.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // createScaledBitmap can hand back the source itself when the size is unchanged, so the
        // source is recycled only when a new bitmap was made.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    public static Bitmap decodeScaled(String path, int maxWidth, int maxHeight) {
        return decodeBitmap(path, maxWidth, maxHeight);
    }

    public static Bitmap decode(String path, int maxWidth, int maxHeight) {
        return decodeBitmap(path, maxWidth, maxHeight);
    }

    /**
     * 照片 EXIF 里记的方向（相机拍的照片靠它标明方向），要摆正需顺时针转的度数：0、90、180 或 270；没有 EXIF 时为 0
     */
    public static int getExifRotation(String path) {
        try {
            // A missing tag defaults to normal; flip and transpose orientations also fall through
            // to 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file that cannot be read counts as needing no rotation.
            return 0;
        }
    }

    /**
     * 按设计图宽高比把 view 设为屏幕宽、等比的高（例如 750 × 185 的横幅图）
     */
    public static void resizeView(Activity activity, View view, int designWidth, int designHeight) {
        int screenWidth = ScreenUtils.getScreenSize(activity, false)[0];
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = screenWidth;
        // The long cast keeps the product from overflowing int before the truncating division;
        // example: width 1080 with a 750 × 185 design gives 1080 × 185 / 750 = 266.
        params.height = (int) ((long) screenWidth * designHeight / designWidth);
        view.setLayoutParams(params);
    }

    /**
     * 资源图片缩放成 width × height
     */
    public static Bitmap decodeScaledBitmap(Resources res, int resId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
        if (bitmap == null) {
            return null;
        }
        // Stretches to exactly width × height, so the aspect ratio is not kept.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 按格式和质量把图片写入 path，图片为空时不写
     */
    public static void saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return;
        }
        File file = new File(path);
        // Creates missing parent folders first so the output stream can be opened.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Formats such as PNG ignore the quality value.
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            // Failures are only logged, and LogUtils prints nothing before init().
            LogUtils.error("BitmapUtils", "save " + path + " failed: " + e);
        } finally {
            // Closed in finally so the file handle is released even when compressing fails.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void save(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        saveBitmap(bitmap, path, format, quality);
    }
}
