/*
 * Turns Chinese characters into toneless pinyin through pinyin4j and leaves other characters
 * unchanged. getStringPinYin walks the string and asks getCharPinYin for each character.
 */
package com.drarorel.eduteachsys.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 将文字转换为对应拼音的类
 */
public class ChangeToPinYin {
    /**
     * Configured once in the constructor to drop tone marks, and reused for every lookup.
     */
    private HanyuPinyinOutputFormat format;

    /**
     * Holds the most recent lookup result, shared across calls on the same instance.
     */
    private String[] pinyin;

    public ChangeToPinYin() {
        // 设置格式
        format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        pinyin = null;
    }

    /**
     * 获取一个汉字的拼音
     *
     * @param c 要转化成拼音的字符
     * @return 转化完成后的拼音，无拼音时返回null
     */
    public String getCharPinYin(char c) {
        try {
            // pinyin4j returns null for characters without a reading.
            pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        // 如果c不是汉字，toHanyuPinyinStringArray会返回null
        if (pinyin == null) return null;

        // 只取一个发音，如果是多音字，仅取第一个发音
        return pinyin[0];
    }

    /**
     * 将字符串中的汉字转化为拼音，其他字符不变
     *
     * @param sourceStr 要转成拼音的汉字字符串
     * @return 转化完成后的拼音
     */
    public String getStringPinYin(String sourceStr) {
        StringBuffer buffer = new StringBuffer();
        String tempPinyin = null;
        for (int i = 0; i < sourceStr.length(); i++) {
            // For example, "中a" gives "zhong" followed by "a", producing "zhonga".
            tempPinyin = getCharPinYin(sourceStr.charAt(i));
            if (tempPinyin == null) {
                // 没有拼音的字符直接添加
                buffer.append(sourceStr.charAt(i));
            } else {
                buffer.append(tempPinyin);
            }
        }
        return buffer.toString();
    }
}
