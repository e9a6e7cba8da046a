/*
 * Checks StringUtils helpers: a length that counts each Chinese character as two, phone masking,
 * lower-case file suffixes, and HTML-entity decoding that keeps newlines.
 */
package com.dorvabex.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void nicknameLengthCountsChineseAsTwo() {
        // the nickname editor refuses more than 24
        assertEquals(24, StringUtils.getLength("实习老师实习老师实习老师"));
        // Twelve Chinese characters at two each gave 24 above; one ASCII letter adds only one,
        // making 25.
        assertEquals(25, StringUtils.getLength("实习老师实习老师实习老师a"));
    }

    @Test
    public void boundPhoneIsMasked() {
        // The middle four digits are replaced, keeping the first three and the last four.
        assertEquals("138****5678", StringUtils.maskPhone("13812345678"));
    }

    @Test
    public void attachmentSuffixIsLowerCaseWithoutDot() {
        assertEquals("docx", StringUtils.getFileSuffix("周报.DOCX"));
        // A name with no dot yields an empty suffix rather than null.
        assertEquals("", StringUtils.getFileSuffix("readme"));
    }

    @Test
    public void bodyTextKeepsLineBreaks() {
        // The &amp; entity is decoded to & while the newline survives in the result.
        assertEquals("第一行\n第二行 & 完", StringUtils.formatText("第一行\n第二行 &amp; 完").toString());
    }
}
