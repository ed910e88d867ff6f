/*
 * Stand-in for the pinyin helper that the contact picker calls under its obfuscated name com.a.a.a.b
 * (served by no registry); it hands on to pinyin4j. a(char) gives a Chinese char's pinyin in capitals
 * without tone, or the char itself when it has none; a(String, separator) joins the pinyin of each char
 * with the separator.
 */
package com.a.a.a;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class b {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static String a(char c) {
        try {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (pinyins != null && pinyins.length > 0) {
                return pinyins[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // not thrown: capitals, no tone and "v" go together
        }
        return String.valueOf(c);
    }

    public static String a(String str, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(a(str.charAt(i)));
        }
        return builder.toString();
    }
}
