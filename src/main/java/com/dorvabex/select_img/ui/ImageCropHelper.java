/*
 * crop produces a new file and returns its path; every failure before the write, or during it, is
 * reported as null. The image is decoded downsampled, rotated by the angle
 * BitmapUtils.getExifRotation gives, cut to a centred ratioX:ratioY region unless freeCrop is set,
 * then scaled and saved under the crop folder of the cache directory. Both bitmaps are recycled in
 * the finally block whether or not writing succeeds.
 */
package com.dorvabex.select_img.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.dorvabex.utils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片裁剪：摆正方向，固定比例时取图片正中按比例的最大区域，再缩到裁剪宽高以内，存为 JPEG。
 */
final class ImageCropHelper {

    private static final int QUALITY = 90;

    private ImageCropHelper() {
    }

    /**
     * @return 裁剪后图片的路径，图片读不出或写不了时为 null
     */
    static String crop(Context context, String path, int cropWidth, int cropHeight, int ratioX, int ratioY, boolean freeCrop) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // 先按 2 的幂缩小读入，读入的图仍不小于裁剪尺寸
        options.inSampleSize = 1;
        // Example: 4000x3000 with a 800x600 crop gives inSampleSize 4, decoding about 1000x750;
        // another doubling would give 500, below 800.
        while (options.outWidth / (options.inSampleSize * 2) >= cropWidth && options.outHeight / (options.inSampleSize * 2) >= cropHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        int degrees = BitmapUtils.getExifRotation(path);
        if (degrees != 0) {
            Matrix rotate = new Matrix();
            rotate.postRotate(degrees);
            Bitmap upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotate, true);
            // The unrotated bitmap is freed once the upright copy exists, since a non-zero
            // rotation always makes a new bitmap.
            source.recycle();
            source = upright;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int left = 0;
        int top = 0;
        if (!freeCrop) {
            // Cross-multiplying in long compares width/height with ratioX/ratioY without division
            // or int overflow. Example: 1000x750 at 1:1 is wider, so width becomes 750 and left
            // becomes 125.
            if ((long) width * ratioY > (long) height * ratioX) {
                width = height * ratioX / ratioY;
                left = (source.getWidth() - width) / 2;
            } else {
                // Otherwise the image is at least as tall as the ratio, so the height is cut and
                // the region is centred vertically.
                height = width * ratioY / ratioX;
                top = (source.getHeight() - height) / 2;
            }
        }
        // Capped at 1 so a small region is never enlarged; the smaller factor makes both sides
        // fit. Example: 750x750 into 800x600 gives scale 0.8, so 600x600.
        float scale = Math.min(1f, Math.min((float) cropWidth / width, (float) cropHeight / height));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height, matrix, true);

        File dir = new File(context.getCacheDir(), "crop");
        dir.mkdirs();
        // The millisecond timestamp gives each crop its own file name in the shared crop folder.
        File out = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } catch (IOException e) {
            return null;
        } finally {
            // cropped may be the source bitmap itself, so it is recycled separately only when it
            // is a distinct object; source is recycled after that either way.
            if (cropped != source) {
                cropped.recycle();
            }
            source.recycle();
        }
        return out.getPath();
    }
}
