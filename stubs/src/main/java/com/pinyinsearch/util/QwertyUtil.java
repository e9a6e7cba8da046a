// Stand-in for handsomezhou's PinyinSearchLibrary QwertyUtil (not on any registry): matches a typed keyword
// against a parsed search unit, by the text itself or by the pinyin of a run of its characters.
package com.pinyinsearch.util;

import com.pinyinsearch.model.PinyinSearchUnit;

import java.util.List;

public class QwertyUtil {

    /**
     * True when the keyword is found in the unit, case-insensitively in the text itself or as the pinyin of
     * consecutive characters, each typed as its full reading or its initial letter, the last one possibly
     * cut short (e.g. "bjdx", "beijingd" and "bjdaxue" all match 北京大学). The matched characters are left
     * in unit.getMatchKeyword() (emptied when nothing matches).
     */
    public static boolean match(PinyinSearchUnit unit, String keyword) {
        if (unit == null || keyword == null || unit.getBaseData() == null) {
            return false;
        }
        StringBuffer matchKeyword = unit.getMatchKeyword();
        matchKeyword.setLength(0);
        String baseData = unit.getBaseData();
        String search = keyword.toLowerCase();
        int index = baseData.toLowerCase().indexOf(search);
        if (index >= 0) {
            matchKeyword.append(baseData, index, index + search.length());
            return true;
        }
        List<String[]> pinyins = unit.getPinyins();
        for (int start = 0; start < pinyins.size(); start++) {
            int end = matchFrom(pinyins, start, search, 0);
            if (end > start) {
                matchKeyword.append(baseData, start, end);
                return true;
            }
        }
        return false;
    }

    /**
     * Matches search from position pos on against the characters from index i on. Returns the index after
     * the last character used, or -1.
     */
    private static int matchFrom(List<String[]> pinyins, int i, String search, int pos) {
        if (pos == search.length()) {
            return i;
        }
        if (i == pinyins.size()) {
            return -1;
        }
        String rest = search.substring(pos);
        for (String reading : pinyins.get(i)) {
            if (reading.startsWith(rest)) {
                return i + 1;
            }
            if (rest.startsWith(reading)) {
                int end = matchFrom(pinyins, i + 1, search, pos + reading.length());
                if (end >= 0) {
                    return end;
                }
            }
            if (rest.charAt(0) == reading.charAt(0)) {
                int end = matchFrom(pinyins, i + 1, search, pos + 1);
                if (end >= 0) {
                    return end;
                }
            }
        }
        return -1;
    }
}
