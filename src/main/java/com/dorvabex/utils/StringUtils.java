/*
 * Extends commons-lang3 StringUtils, so inherited checks such as isEmpty are called unqualified
 * here. formatText turns server text into styled text by converting line breaks to <br> before
 * HTML parsing. The other methods count lengths, format amounts and slice phone numbers or file
 * names, and most of them accept null.
 */
package com.dorvabex.utils;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * 字符串工具：判空、比较等沿用 commons-lang3，这里补充界面显示用的格式化方法。
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {

    /**
     * 为空时返回默认值
     */
    public static String orDefault(String str, String defaultStr) {
        return isEmpty(str) ? defaultStr : str;
    }

    /**
     * 把带 html 标记的字符串转成可显示的文本
     */
    public static Spanned fromHtml(String html) {
        // null is parsed as an empty string and gives empty text instead of failing.
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * 服务器返回的正文（可能带 html 标记和转义字符）转成显示文本，保留换行
     */
    public static CharSequence formatText(String text) {
        if (isEmpty(text)) {
            return "";
        }
        // \r\n is folded to \n first so no stray carriage return is left before the <br>; raw
        // newlines would otherwise collapse into spaces during HTML parsing.
        return fromHtml(text.replace("\r\n", "\n").replace("\n", "<br>"));
    }

    public static CharSequence formatContent(String content) {
        return formatText(content);
    }

    public static CharSequence toStyledText(String text) {
        return formatText(text);
    }

    /**
     * 字符长度：汉字等非 ASCII 字符算 2，其余算 1
     */
    public static int getLength(String str) {
        if (str == null) {
            return 0;
        }
        int len = 0;
        for (int i = 0; i < str.length(); i++) {
            // Example: "ab中" counts 1 + 1 + 2 = 4. Each UTF-16 unit is counted, so an emoji made
            // of two units above 0x7f counts 4.
            len += str.charAt(i) > 0x7f ? 2 : 1;
        }
        return len;
    }

    public static int getCharLength(String str) {
        return getLength(str);
    }

    /**
     * 金额保留两位小数：12.5 → 12.50
     */
    public static String formatAmount(float amount) {
        // Locale.CHINA keeps '.' as the decimal separator whatever the device locale is. Rounding
        // follows String.format, so 3.456f gives "3.46".
        return String.format(java.util.Locale.CHINA, "%.2f", amount);
    }

    public static String formatMoney(float amount) {
        return formatAmount(amount);
    }

    /**
     * 字数：按字符个数计算（一个表情等代理对算一个字）
     */
    public static int getTextLength(String str) {
        return str == null ? 0 : str.codePointCount(0, str.length());
    }

    /**
     * 文件后缀（小写、不带点），没有后缀时返回 ""
     */
    public static String getFileSuffix(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // Example: "a.b/c" has a slash after the last dot, so the dot belongs to a directory name
        // and "" is returned. "photo." ends with the dot and also gives "".
        if (dot < 0 || dot == fileName.length() - 1 || fileName.indexOf('/', dot) >= 0) {
            return "";
        }
        return fileName.substring(dot + 1).toLowerCase();
    }

    /**
     * 手机号中间四位打码：13812345678 → 138****5678
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three and the last four characters, so longer input also loses its
        // middle. Example: "123456789012" gives "123****9012".
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 手机号按 3-4-4 分段：13812345678 → 138 1234 5678
     */
    public static String formatPhone(String phone) {
        // Only strings of exactly 11 characters are split; any other length, and null, are
        // returned unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }
}
