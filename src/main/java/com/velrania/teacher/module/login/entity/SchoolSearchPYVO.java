/*
 * Adds to the shared school info record the bounds of a search match and the pinyin search unit
 * used to find it; the list adapter reads the bounds to colour the matched part of the name.
 */
package com.velrania.teacher.module.login.entity;

import com.pinyinsearch.model.PinyinSearchUnit;

import com.velrania.teacher.module.common.entity.SchoolInfoVO;

public class SchoolSearchPYVO extends SchoolInfoVO {

    /**
     * Start of the match in the school name, inclusive; endIndex is exclusive, the way substring
     * reads them.
     */
    private int startIndex;
    private int endIndex;
    private PinyinSearchUnit pinyinSearchUnit;

    public int getEndIndex() {
        return endIndex;
    }

    public PinyinSearchUnit getPinyinSearchUnit() {
        return pinyinSearchUnit;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setPinyinSearchUnit(PinyinSearchUnit pinyinSearchUnit) {
        this.pinyinSearchUnit = pinyinSearchUnit;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }
}
