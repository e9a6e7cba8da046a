/*
 * Wraps a list of PhotoInfo in one Serializable object; the list implementation itself must also
 * be serializable for the whole object to serialize.
 */
package com.dorvabex.select_img.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 图片列表，用于在界面之间传递
 */
public class PhotoList implements Serializable {

    private List<PhotoInfo> photoInfos;

    public List<PhotoInfo> getPhotoInfos() {
        return photoInfos;
    }

    public void setPhotoInfos(List<PhotoInfo> photoInfos) {
        this.photoInfos = photoInfos;
    }
}
