package com.velrania.teacher.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorvabex.select_img.entity.PhotoInfo;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.module.home.ui.PersonEditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;

/**
 * Uploads: a picture goes to the object store through OssManager, one over 2 MB halved on each side
 * first; a list goes one picture at a time, each success reported in the list's order, a failed one
 * skipped and told of once the list is done.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUploadJobTest {

    @Rule
    public final AppRule app = new AppRule();

    /** As the clock-in uploads its photo: no size given, so only the file size decides. */
    @Test
    public void pictureOverTwoMegabytesIsHalvedThenUploaded() throws IOException {
        PersonEditActivity screen = loggedInScreen();
        File photo = withMetadata(noise(400, 300, "photo.png"), ImageUploadHelper.MAX_FILE_SIZE);
        assertTrue(photo.length() > ImageUploadHelper.MAX_FILE_SIZE);
        List<String> urls = new ArrayList<>();

        ImageUploadHelper.uploadPicturePath(screen, screen, "sign", photo.getPath(), urls::add);
        app.waitFor(() -> urls.size() == 1);

        byte[] stored = app.server.state().file(key(urls.get(0)));
        assertTrue(stored.length < photo.length());
        BitmapFactory.Options size = size(stored);
        assertEquals(200, size.outWidth);
        assertEquals(150, size.outHeight);
    }

    /** As the feedback screen uploads its pictures; the second one cannot be read. */
    @Test
    public void listReportsEachUploadInOrderAndTheLoss() throws IOException {
        PersonEditActivity screen = loggedInScreen();
        List<PhotoInfo> photos = new ArrayList<>();
        photos.add(photo(noise(400, 300, "first.png")));
        photos.add(photo(new File(app.context.getCacheDir(), "gone.png")));
        photos.add(photo(noise(300, 400, "third.png")));
        List<String> urls = new ArrayList<>();

        ImageUploadHelper.uploadPictureList(screen, screen, "complain", 960, 540, photos, urls::add);
        app.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("部分图片上传失败", ShadowToast.getTextOfLatestToast());
        assertEquals(2, urls.size());
        assertEquals(400, size(app.server.state().file(key(urls.get(0)))).outWidth);
        assertEquals(300, size(app.server.state().file(key(urls.get(1)))).outWidth);
    }

    private PersonEditActivity loggedInScreen() {
        app.login();
        return app.start(PersonEditActivity.class, new Intent(app.context, PersonEditActivity.class));
    }

    private String key(String url) {
        assertTrue(url, url.startsWith(app.server.url()));
        return url.substring(app.server.url().length());
    }

    private static BitmapFactory.Options size(byte[] image) {
        assertNotNull(image);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(image, 0, image.length, options);
        return options;
    }

    private static PhotoInfo photo(File file) {
        PhotoInfo photo = new PhotoInfo();
        photo.setUrl(file.getPath());
        return photo;
    }

    /** The PNG with a text chunk of the given size before its end, as a photo may carry large metadata. */
    private static File withMetadata(File png, int size) throws IOException {
        byte[] image = Files.readAllBytes(png.toPath());
        ByteBuffer chunk = ByteBuffer.allocate(12 + size);
        chunk.putInt(size).put("tEXt".getBytes(StandardCharsets.US_ASCII)).put("Comment".getBytes(StandardCharsets.US_ASCII));
        CRC32 crc = new CRC32();
        crc.update(chunk.array(), 4, 4 + size);
        chunk.position(8 + size);
        chunk.putInt((int) crc.getValue());
        // the IEND chunk is the last 12 bytes
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(image, 0, image.length - 12);
            out.write(chunk.array());
            out.write(image, image.length - 12, 12);
        }
        return png;
    }

    /** A PNG of random pixels, which hardly compresses. */
    private File noise(int width, int height, String name) throws IOException {
        int[] pixels = new int[width * height];
        Random random = new Random(width);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        File file = new File(app.context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
