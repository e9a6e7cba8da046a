/*
 * Plain album-folder record; setting the directory also derives the display name, and there is no
 * separate name setter.
 */
package com.dorvabex.bean;

/**
 * 相册里的一个图片目录：路径、名称（带前面的“/”，如“/Camera”）、第一张图片、图片张数
 */
public class ImageFolder {

    private String dir;
    private String firstImagePath;
    private String name;
    private int count;

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
        // Keeps the last slash and what follows it, e.g. "/sdcard/DCIM/Camera" gives "/Camera";
        // the name changes only through setDir.
        this.name = dir.substring(dir.lastIndexOf("/"));
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
