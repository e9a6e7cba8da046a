// Stand-in for EaseUI's model.EaseDefaultEmojiconDatas (EaseUI ships as source, no artifact): the default emoji
// set, EaseUI's 35 emoji texts with their pictures ee_1 to ee_35.
package com.hyphenate.easeui.model;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.velrania.teacher.R;

public class EaseDefaultEmojiconDatas {

    private static final String[] EMOJIS = {
            "[):]", "[:D]", "[;)]", "[:-o]", "[:p]", "[(H)]", "[:@]", "[:s]", "[:$]", "[:(]",
            "[:'(]", "[:|]", "[(a)]", "[8o|]", "[8-|]", "[+o(]", "[<o)]", "[|-)]", "[*-)]", "[:-#]",
            "[:-*]", "[^o)]", "[8-)]", "[(|)]", "[(u)]", "[(S)]", "[(*)]", "[(#)]", "[(R)]", "[({)]",
            "[(})]", "[(k)]", "[(F)]", "[(W)]", "[(D)]"};

    private static final int[] ICONS = {
            R.drawable.ee_1, R.drawable.ee_2, R.drawable.ee_3, R.drawable.ee_4, R.drawable.ee_5,
            R.drawable.ee_6, R.drawable.ee_7, R.drawable.ee_8, R.drawable.ee_9, R.drawable.ee_10,
            R.drawable.ee_11, R.drawable.ee_12, R.drawable.ee_13, R.drawable.ee_14, R.drawable.ee_15,
            R.drawable.ee_16, R.drawable.ee_17, R.drawable.ee_18, R.drawable.ee_19, R.drawable.ee_20,
            R.drawable.ee_21, R.drawable.ee_22, R.drawable.ee_23, R.drawable.ee_24, R.drawable.ee_25,
            R.drawable.ee_26, R.drawable.ee_27, R.drawable.ee_28, R.drawable.ee_29, R.drawable.ee_30,
            R.drawable.ee_31, R.drawable.ee_32, R.drawable.ee_33, R.drawable.ee_34, R.drawable.ee_35};

    private static final EaseEmojicon[] DATA = createData();

    private static EaseEmojicon[] createData() {
        EaseEmojicon[] data = new EaseEmojicon[EMOJIS.length];
        for (int i = 0; i < EMOJIS.length; i++) {
            data[i] = new EaseEmojicon(ICONS[i], EMOJIS[i], EaseEmojicon.Type.NORMAL);
        }
        return data;
    }

    public static EaseEmojicon[] getData() {
        return DATA;
    }
}
