/*
 * Finds image tags in rich-text content with a regex and checks mobile-number, e-mail and password
 * formats against precompiled patterns. parse walks the matches in order and records each tag's
 * src with its start and end offsets. The validators return false for null and otherwise need the
 * whole string to match.
 */
package com.dorvabex.utils;

import com.dorvabex.bean.StringImgTag;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析正文里的图片标记，以及输入内容（手机号、邮箱、密码）的格式校验。
 * 图文正文中的图片写作 &lt;img src="图片地址"/&gt;，与文字连在一起提交。
 */
public class ImageTagParser {

    /**
     * Group 1 is the src value in single or double quotes; at least one whitespace must follow
     * "img", so <img src='a.png'> yields a.png.
     */
    private static final Pattern IMG_TAG = Pattern.compile("<img\\s[^>]*?src\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>",
            Pattern.CASE_INSENSITIVE);
    /**
     * Exactly 11 digits: a leading 1, a second digit 3–9 and nine more; a number starting 12
     * fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The domain needs at least one dot and must end in a letters-only part of two or more
     * letters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /**
     * 密码：8-14 位，字母、数字和英文符号，不含空格和汉字
     */
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7e]{8,14}$");

    /**
     * 按出现顺序取出正文中的图片标记；正文为空时返回 null
     */
    public static List<StringImgTag> parse(String content) {
        if (StringUtils.isEmpty(content)) {
            // Empty content returns null, but content with no tags returns an empty list.
            return null;
        }
        List<StringImgTag> tags = new ArrayList<>();
        Matcher matcher = IMG_TAG.matcher(content);
        while (matcher.find()) {
            // start and end are offsets of the whole tag in content, with end exclusive.
            tags.add(new StringImgTag(matcher.group(1), matcher.start(), matcher.end()));
        }
        return tags;
    }

    /**
     * 11 位大陆手机号，1 开头、第二位 3-9
     */
    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    public static boolean isMobileNumber(String str) {
        return isMobile(str);
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    public static boolean isPassword(String str) {
        return str != null && PASSWORD.matcher(str).matches();
    }

    public static boolean isValidPassword(String str) {
        return isPassword(str);
    }
}
