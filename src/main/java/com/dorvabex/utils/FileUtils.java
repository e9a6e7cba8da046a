/*
 * Resolves app storage folders, makes unique file names and persists objects by Java
 * serialization. Folders are created on demand with mkdirs before use. writeObject and readObject
 * form a pair: a failed write deletes the file, so a later read returns null instead of a
 * half-written object. Several public methods are aliases that delegate to one implementation.
 */
package com.dorvabex.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 应用目录、新建文件和对象的本地缓存
 */
public class FileUtils {

    /**
     * 应用私有文件目录
     */
    public static File getDir(Context context) {
        return context.getFilesDir();
    }

    public static File getAppDir(Context context) {
        return getDir(context);
    }

    /**
     * 应用缓存目录，清除缓存时会被清空
     */
    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    public static File getCacheDirectory(Context context) {
        return getCacheDir(context);
    }

    /**
     * 下载目录：外部存储可用时放在应用的外部 Download 目录，否则放在私有目录下的 download
     */
    public static File getDownloadDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, which triggers
        // the private-folder fallback.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        mkdirs(dir);
        return dir;
    }

    /**
     * 在应用目录下新建一个以当前毫秒数命名的文件，例如 1690000000000.png
     */
    public static File createFile(Context context, String suffix) {
        // New files go to the app's external Pictures folder, or to the private files folder when
        // that is unavailable.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getDir(context);
        }
        mkdirs(dir);
        return new File(createFilePath(dir, suffix));
    }

    /**
     * dir 下以当前毫秒数命名的新文件路径（文件尚未创建）
     */
    public static String createFilePath(File dir, String suffix) {
        long name = System.currentTimeMillis();
        File file = new File(dir, name + suffix);
        // On a clash the number is bumped until the name is free: if 1000.png exists, 1001.png is
        // tried. The path is not reserved, so the file may exist by the time the caller writes it.
        while (file.exists()) {
            file = new File(dir, ++name + suffix);
        }
        return file.getAbsolutePath();
    }

    public static String generateFileName(File dir, String suffix) {
        return createFilePath(dir, suffix);
    }

    /**
     * 在缓存目录下新建一个临时文件
     */
    public static File createTempFile(Context context, String suffix) {
        try {
            // createTempFile creates the file under a unique name; the fallback only builds a
            // clock-based name and does not create the file.
            return File.createTempFile("tmp_", suffix, getCacheDir(context));
        } catch (IOException e) {
            return new File(getCacheDir(context), "tmp_" + System.currentTimeMillis() + suffix);
        }
    }

    /**
     * 读出 writeObject 保存的对象，文件不存在或读取失败时返回 null
     */
    public static Object readObject(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // Any exception, such as a damaged stream or a changed class, is reported as null.
            return in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 把可序列化对象写入文件（覆盖原内容），写入失败时文件不可用，readObject 返回 null
     */
    public static void writeObject(Object object, File file) {
        // getParentFile can be null for a bare name; mkdirs ignores null.
        mkdirs(file.getParentFile());
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(object);
        } catch (IOException e) {
            // Removes the partly written file so readObject sees no file rather than a broken
            // stream.
            file.delete();
        } finally {
            close(out);
        }
    }

    /**
     * Does nothing for null or for a folder that already exists.
     */
    private static void mkdirs(File dir) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Close failures are swallowed because the read or write has already finished or failed.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
