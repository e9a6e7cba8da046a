// Stand-in for handsomezhou's PinyinSearchLibrary PinyinUtil (not on any registry): reads the pinyin of a
// search unit's characters with pinyin4j.
package com.pinyinsearch.util;

import com.pinyinsearch.model.PinyinSearchUnit;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class PinyinUtil {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        // Readings as typed on a qwerty keyboard: lower case, no tone, ü as v.
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Fills unit.getPinyins(): each Chinese character gets its distinct readings, any other character
     * stands for itself.
     */
    public static void parse(PinyinSearchUnit unit) {
        if (unit == null || unit.getBaseData() == null) {
            return;
        }
        List<String[]> pinyins = unit.getPinyins();
        pinyins.clear();
        String baseData = unit.getBaseData();
        for (int i = 0; i < baseData.length(); i++) {
            char c = baseData.charAt(i);
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            if (readings == null || readings.length == 0) {
                readings = new String[]{String.valueOf(Character.toLowerCase(c))};
            }
            pinyins.add(new LinkedHashSet<>(Arrays.asList(readings)).toArray(new String[0]));
        }
    }
}
