/*
 * Converts a string to pinyin one char at a time through pinyin4j, appending the first reading of
 * each character in the basic CJK range and every other char unchanged; e.g. "张三 A1" gives
 * "zhangsan A1".
 */
package com.drarorel.eduteachsys.utils.sorta_z;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese text to lower-case pinyin without tones (first reading of each character); other
 * characters are kept as they are.
 */
public class PinyinUtils {

    public static String getPingYin(String text) {
        // Null gives an empty string; other input is trimmed first, so outer whitespace is
        // dropped.
        if (text == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder builder = new StringBuilder();
        for (char c : text.trim().toCharArray()) {
            String[] readings = null;
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // A rejected format is handled like a char without readings, so the char
                    // itself is kept.
                    readings = null;
                }
            }
            if (readings != null && readings.length > 0) {
                builder.append(readings[0]);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
