package com.dorvabex.bean;

/**
 * 相册中的一个图片文件夹：路径、名称、第一张图片和图片数量
 */
public class ImageFolder {

    private String dir;
    private String name;
    private String firstImagePath;
    private int count;

    public String getDir() {
        return dir;
    }

    /**
     * 设置路径，名称取路径的最后一段
     */
    public void setDir(String dir) {
        this.dir = dir;
        int slash = dir.lastIndexOf('/');
        this.name = slash >= 0 ? dir.substring(slash + 1) : dir;
    }

    public String getName() {
        return name;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
