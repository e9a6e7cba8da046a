/*
 * Immutable position of one img tag in a text, as the half-open range from start to end.
 */
package com.dorvabex.bean;

/**
 * 正文中的一个图片标记 &lt;img src="..."&gt;：图片地址和它在正文中的位置
 */
public class StringImgTag {

    private final String src;
    private final int start;
    private final int end;

    /**
     * Example: in "a<img src=x>b" the tag spans 1 to 12, so substring(start, end) returns the
     * whole tag.
     */
    public StringImgTag(String src, int start, int end) {
        this.src = src;
        this.start = start;
        this.end = end;
    }

    public String getSrc() {
        return src;
    }

    /**
     * 标记在正文中的起始下标
     */
    public int getStart() {
        return start;
    }

    /**
     * 标记结束位置的下一个下标
     */
    public int getEnd() {
        return end;
    }
}
