// Stand-in for handsomezhou's PinyinSearchLibrary search unit (not on any registry; written on pinyin4j): a
// string, the pinyin readings of its characters (filled by PinyinUtil.parse) and the part of it the last
// QwertyUtil.match found.
package com.pinyinsearch.model;

import java.util.ArrayList;
import java.util.List;

public class PinyinSearchUnit {
    private String baseData;
    private final List<String[]> pinyins = new ArrayList<>();
    private final StringBuffer matchKeyword = new StringBuffer();

    public PinyinSearchUnit() {
    }

    public PinyinSearchUnit(String baseData) {
        this.baseData = baseData;
    }

    public String getBaseData() {
        return baseData;
    }

    /**
     * One entry per character of the base data: the lower-case readings of a Chinese character (several for
     * a polyphone), or the lower-cased character itself.
     */
    public List<String[]> getPinyins() {
        return pinyins;
    }

    public StringBuffer getMatchKeyword() {
        return matchKeyword;
    }
}
