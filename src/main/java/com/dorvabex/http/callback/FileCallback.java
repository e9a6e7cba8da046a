/*
 * Download callback that maps BaseCallback onto the onBefore, inProgress, onError, onResponse and
 * onAfter hooks; parseResponse streams the body to disk on the request's background thread and
 * posts progress to the main thread, after which RequestCall delivers the file or the error.
 */
package com.dorvabex.http.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the response body into {@code destFileDir/destFileName}, reporting progress on the main
 * thread. A response with an error status is not saved and goes to onError.
 */
public abstract class FileCallback extends BaseCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onBefore(Request request) {
    }

    /**
     * @param progress fraction of the body saved so far, 0 to 1 (0 while the length is unknown)
     * @param total    body length in bytes, -1 if unknown
     */
    public abstract void inProgress(float progress, long total);

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(File response);

    public void onAfter() {
    }

    @Override
    public void onRequestStart(Request request) {
        onBefore(request);
    }

    @Override
    public File parseResponse(Response response) throws Exception {
        // Error statuses throw here, so RequestCall reports them through onFailure, which calls
        // onError; nothing is written.
        if (!response.isSuccessful()) {
            throw new IOException("download failed: HTTP " + response.code());
        }
        ResponseBody body = response.body();
        // -1 when the server sends no length.
        final long total = body.contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            // Creates missing parent folders; an existing file with the same name is overwritten
            // by the output stream below.
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        byte[] buffer = new byte[8192];
        long saved = 0;
        // Both streams are closed even when reading or writing throws.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                saved += read;
                // Example: 4096 of 16384 bytes gives 0.25; with an unknown length progress stays
                // 0.
                final float progress = total > 0 ? saved * 1f / total : 0f;
                // One post per chunk of at most 8192 bytes; these are posted before RequestCall's
                // success post on the same main looper, so every inProgress call comes before
                // onResponse.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total);
                    }
                });
            }
        }
        return file;
    }

    @Override
    public boolean isValid(File file) {
        // A file missing by delivery time is reported through onError instead of onResponse.
        return file.exists();
    }

    @Override
    public void onSuccess(File file) {
        onResponse(file);
    }

    @Override
    public void onFailure(Call call, Exception e) {
        onError(call, e);
    }

    @Override
    public void onFinish() {
        onAfter();
    }
}
