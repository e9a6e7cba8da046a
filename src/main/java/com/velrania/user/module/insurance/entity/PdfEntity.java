/*
 * Describes a PDF to display: a title, a numeric type code, and four possible sources, of which
 * only the one matching type is meant to be read. Only title, type and url have setters. uri, file
 * and asset_path can be read here but not set.
 */
package com.velrania.user.module.insurance.entity;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;

/**
 * 要显示的 PDF：标题和来源。type 1 文件资源 uri，2 已存在的文件 file，3 assets 里的 asset_path，4 网络地址 url。
 */
public class PdfEntity implements Serializable {
    private String title;
    private int type;
    private Uri uri;
    private File file;
    private String asset_path;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Uri getUri() {
        return uri;
    }

    public File getFile() {
        return file;
    }

    public String getAsset_path() {
        return asset_path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
