// Stand-in for EaseUI's utils.EaseSmileUtils (EaseUI ships as source, no artifact): shows the emoji texts of a
// message as their pictures.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.EaseDefaultEmojiconDatas;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        // Only the default set is matched here; stock EaseUI also matches the text emojis mapped
        // by an app's emojicon info provider.
        for (EaseEmojicon emojicon : EaseDefaultEmojiconDatas.getData()) {
            Matcher matcher = Pattern.compile(Pattern.quote(emojicon.getEmojiText())).matcher(spannable);
            while (matcher.find()) {
                if (spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class).length == 0) {
                    spannable.setSpan(new ImageSpan(context, emojicon.getIcon()), matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }
}
