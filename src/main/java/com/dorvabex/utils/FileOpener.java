/*
 * Opens a local file in another app through an ACTION_VIEW intent whose MIME type comes from the
 * file suffix. From Android 7.0 the file goes out as a FileProvider content URI with read
 * permission granted, and optionally write permission. Older versions pass a plain file URI. When
 * no app handles the intent, a toast is shown instead.
 */
package com.dorvabex.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 用其他应用打开本地文件（文档、图片、安装包等），按后缀确定类型。
 * 7.0 起通过 FileProvider 共享文件，authority 为 包名 + ".android7.fileprovider"，需在清单中声明。
 */
public class FileOpener {

    /**
     * @param writeAble 是否允许打开的应用修改文件
     */
    public static void open(Context context, String path, boolean writeAble) {
        File file = new File(path);
        String suffix = StringUtils.getFileSuffix(file.getName());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        if (mimeType == null) {
            mimeType = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a provider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".android7.fileprovider", file);
            // The receiving app can read the content URI only with this grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            // Before Android 7.0 a plain file URI can still be shared.
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, mimeType);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(context, "没有可以打开此文件的应用");
        }
    }
}
