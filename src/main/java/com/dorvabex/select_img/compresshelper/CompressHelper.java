/*
 * Reads an image file, shrinks it to fit maxWidth by maxHeight while keeping its aspect ratio,
 * turns it upright by its EXIF angle and writes a JPEG under the cache directory. The Builder is
 * the only way to get an instance, and its setters change that one instance directly, so build
 * returns the same object each time. compressToFile relies on scaledBitmap, which decodes the
 * bounds first, picks a power-of-two sample size and then scales exactly with a Matrix.
 */
package com.dorvabex.select_img.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.dorvabex.utils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：按比例缩小到最大宽高以内，按 EXIF 方向摆正，以 JPEG 质量 80 写到缓存目录。
 * <pre>
 * File file = new CompressHelper.Builder(context).setMaxWidth(960).setMaxHeight(540).build().compressToFile(src);
 * </pre>
 */
public class CompressHelper {

    /** 压缩结果放在缓存目录的这个子目录下 */
    private static final String DIR_NAME = "CompressHelper";

    private final Context context;
    /**
     * Defaults used when the Builder setters are not called.
     */
    private float maxWidth = 720f;
    private float maxHeight = 960f;
    private final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private final int quality = 80;

    private CompressHelper(Context context) {
        this.context = context;
    }

    /**
     * 压缩成新文件（与原图同名，扩展名 .jpeg）；原图读不出来时返回原文件
     */
    public File compressToFile(File file) {
        Bitmap bitmap = scaledBitmap(file);
        if (bitmap == null) {
            // When the image cannot be decoded, the original file comes back instead of null.
            return file;
        }
        File dir = new File(context.getCacheDir(), DIR_NAME);
        dir.mkdirs();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Example: photo.IMG.png becomes photo.IMG.jpeg, and a name whose only dot is at index 0
        // keeps the whole name. Sources with the same base name write to the same output file.
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "." + compressFormat.name().toLowerCase());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(compressFormat, quality, stream);
        } catch (IOException e) {
            return file;
        } finally {
            // Runs on both the success path and the IOException path, so the bitmap is freed once
            // writing ends.
            bitmap.recycle();
        }
        return out;
    }

    /**
     * 按原图宽高比缩到 maxWidth × maxHeight 以内（不放大），先用 inSampleSize 省内存再精确缩放
     */
    private Bitmap scaledBitmap(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;
        // With inJustDecodeBounds only outWidth and outHeight are filled in; values that are not
        // positive mean the file could not be decoded.
        if (actualWidth <= 0 || actualHeight <= 0) {
            return null;
        }
        float imgRatio = (float) actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;
        int width = actualWidth;
        int height = actualHeight;
        if (actualWidth > maxWidth || actualHeight > maxHeight) {
            // Example with the defaults 720x960 (ratio 0.75): a 3000x2000 photo has ratio 1.5, so
            // it is wider, giving width 720 and height 720/3000*2000 = 480.
            if (imgRatio < maxRatio) {
                // 偏高：以高为准
                height = (int) maxHeight;
                width = (int) (maxHeight / actualHeight * actualWidth);
            } else if (imgRatio > maxRatio) {
                // 偏宽：以宽为准
                width = (int) maxWidth;
                height = (int) (maxWidth / actualWidth * actualHeight);
            } else {
                width = (int) maxWidth;
                height = (int) maxHeight;
            }
        }
        int inSampleSize = 1;
        // Doubles the sample size while the halved image would still be at least the target size.
        // For 3000x2000 to 720x480 it stops at 4, decoding about 750x500.
        while (actualWidth / (inSampleSize * 2) >= width && actualHeight / (inSampleSize * 2) >= height) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap sampled = BitmapFactory.decodeFile(file.getPath(), options);
        if (sampled == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // The scale factors use the decoded size, which can differ from the original divided by
        // inSampleSize, so the result lands on width by height.
        matrix.postScale((float) width / sampled.getWidth(), (float) height / sampled.getHeight());
        // Rotation is applied after scaling, so width and height above are in the unrotated
        // orientation; for a quarter-turn the saved image's sides swap.
        matrix.postRotate(BitmapUtils.getExifRotation(file.getPath()));
        Bitmap result = Bitmap.createBitmap(sampled, 0, 0, sampled.getWidth(), sampled.getHeight(), matrix, true);
        // createBitmap can return the source itself when the matrix changes nothing, so the source
        // is recycled only when a new bitmap was made.
        if (result != sampled) {
            sampled.recycle();
        }
        return result;
    }

    public static class Builder {

        private final CompressHelper compressHelper;

        public Builder(Context context) {
            compressHelper = new CompressHelper(context);
        }

        public Builder setMaxWidth(float maxWidth) {
            compressHelper.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            compressHelper.maxHeight = maxHeight;
            return this;
        }

        public CompressHelper build() {
            return compressHelper;
        }
    }
}
