/*
 * Builds a noisy 2000x1000 PNG and runs it through CompressHelper with a 960x540 bound. It then
 * checks three things about the output: its decoded size, its JPEG header bytes, and that it is
 * smaller than a quality-100 re-encode of the same pixels. Robolectric's native graphics mode
 * makes Bitmap encoding and decoding produce real image bytes for these checks.
 */
package com.dorvabex.select_img.compresshelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * 上传前的压缩：缩到给定的最大宽高以内并保持宽高比，JPEG 质量低于 100（比无损编码小）。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressHelperTest {

    @Test
    public void compressesIntoMaxSizeAsLossyJpeg() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // 2000x1000 的噪点图，存成 PNG
        Bitmap source = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        // A fixed seed keeps the noise, and so the file sizes compared at the end, the same on
        // every run; noise also compresses poorly, so lowered quality shows in the byte count.
        Random random = new Random(7);
        int[] pixels = new int[2000 * 1000];
        for (int i = 0; i < pixels.length; i++) {
            // The 0xFF000000 mask sets full alpha, so every pixel is opaque and only the 24 RGB
            // bits vary.
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        source.setPixels(pixels, 0, 2000, 0, 0, 2000, 1000);
        File src = new File(context.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(src)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // 960/2000 gives 0.48 and 540/1000 gives 0.54; the smaller factor keeps both sides inside
        // the bound, so the result should be 960x480.
        File result = new CompressHelper.Builder(context)
                .setMaxWidth(960)
                .setMaxHeight(540f)
                .build()
                .compressToFile(src);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, which fills outWidth and outHeight without allocating the full
        // bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.getPath(), options);
        assertEquals(960, options.outWidth);
        assertEquals(480, options.outHeight);
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(result)) {
            assertEquals(2, in.read(head));
        }
        // JPEG files begin with the bytes FF D8; masking with 0xFF undoes the sign extension of
        // Java's signed bytes.
        assertEquals("not a JPEG", 0xFFD8, ((head[0] & 0xFF) << 8) | (head[1] & 0xFF));

        Bitmap compressed = BitmapFactory.decodeFile(result.getPath());
        ByteArrayOutputStream best = new ByteArrayOutputStream();
        // Re-encoding the decoded output at quality 100 gives the size of a top-quality JPEG of
        // the same pixels, the baseline the output must beat.
        compressed.compress(Bitmap.CompressFormat.JPEG, 100, best);
        assertTrue("quality not lowered: " + result.length() + " >= " + best.size(), result.length() < best.size());
    }
}
