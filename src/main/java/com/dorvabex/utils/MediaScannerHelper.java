/*
 * Adds a saved file to the media store so galleries can show it. The constructor connects to the
 * scanner service, the connected callback asks for a scan of the file, and the completion callback
 * disconnects.
 */
package com.dorvabex.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * 把新保存的文件加入媒体库，相册里才能看到；创建即开始扫描，扫描完自动断开
 */
public class MediaScannerHelper implements MediaScannerConnection.MediaScannerConnectionClient {

    private final MediaScannerConnection connection;
    private final File file;

    public MediaScannerHelper(Context context, File file) {
        this.file = file;
        // The application context keeps the connection from holding on to an activity.
        connection = new MediaScannerConnection(context.getApplicationContext(), this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        connection.scanFile(file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnects after the one file so each helper is used for a single scan.
        connection.disconnect();
    }
}
