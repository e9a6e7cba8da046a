// Stand-in for FileProvider7 (hongyang's Android 7 file-sharing helper, copied into uCrop's package by the
// app; in no published release). From Android 7 on a file is handed to another app as a content:// uri of
// the app's FileProvider (authority <package>.android7.fileprovider, declared in the manifest) with read
// (and, if asked, write) permission granted; before that as a file:// uri.
package com.yalantis.ucrop.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProvider7 {

    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".android7.fileprovider", file);
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }
}
