/*
 * Static string helpers for parsing numbers with a fallback, substituting defaults and masking the
 * middle of strings such as card numbers. They also group characters in fours, detect Chinese
 * characters and turn dotted versions into comparable longs. Emptiness is checked with
 * TextUtils.isEmpty, which treats null and "" alike.
 */
package com.melsatra.commonlib.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用字符串操作封装
 */
public class StringUtils {


    /**
     * Only null or "" gets the default; any other non-integer text, including " ", still makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static int parseIntOrDefault(String string, int defaultValue) {
        int value;
        if (TextUtils.isEmpty(string)) {
            value = defaultValue;
        } else {
            value = Integer.parseInt(string);
        }
        return value;
    }

    public static String nullToEmpty(String string) {
        String value = string;
        if(TextUtils.isEmpty(string)) {
            value = "";
        }
        return value;
    }

    public static String maskMiddle(String str, int len1, int len2) {
        return maskMiddle(str, len1, len2, false);
    }

    /**
     * Keeps len1 leading and len2 trailing characters and puts a star for each middle character,
     * with one space on each side. For example, ("13812345678", 3, 4) gives "138 **** 5678". With
     * isSplit each star is preceded by a space, giving "138  * * * * 5678". A string shorter than
     * len1 + len2 comes back unchanged.
     */
    public static String maskMiddle(String str, int len1, int len2, boolean isSplit) {
        String str2 = "";

        if(TextUtils.isEmpty(str)) {
            return str2;
        }

        if(str.length() < (len1 + len2)) {
            return str;
        }

        // first part
        StringBuilder sb = new StringBuilder();
        sb.append(str.substring(0,len1));
        sb.append(" ");

        // masked part
        String strMask = str.substring(len1, str.length() - len2);
        for(int i=0; i < strMask.length(); i++) {
            if(isSplit) {
                sb.append(" ");
            }
            sb.append("*");
        }

        // last part
        sb.append(" ");
        sb.append(str.substring(str.length()-len2, str.length()));

        return sb.toString();
    }

    public static String defaultIfEmpty(String string, String defaultValue) {
        String value;
        if (TextUtils.isEmpty(string)) {
            value = defaultValue;
        } else {
            value = string;
        }
        return value;
    }


    /***
     * parse Integer.
     * if empty then return 0.
     */
    public static int parseIntOrZero(String str) {
        int val = 0;
        if(!TextUtils.isEmpty(str)) {
            val = Integer.parseInt(str);
        }
        return val;
    }


    // stars for the masked part are only written when it has at most three characters
    public static String maskMiddleLimited(String str, int len1, int len2, boolean isSplit) {
        String str2 = "";

        if(TextUtils.isEmpty(str)) {
            return str2;
        }

        if(str.length() < (len1 + len2)) {
            return str;
        }

        // first part
        StringBuilder sb = new StringBuilder();
        sb.append(str.substring(0,len1));
        sb.append(" ");

        // masked part
        String strMask = str.substring(len1, str.length() - len2);
        for(int i=0; i < strMask.length(); i++) {
            if(isSplit) {
                sb.append(" ");
            }

            if(strMask.length() > 3) {
                break;
            }
            sb.append("*");
        }

        // last part
        sb.append(" ");
        sb.append(str.substring(str.length()-len2, str.length()));

        return sb.toString();
    }


    public static double parseDoubleOrZero(String str) {
        double val = 0.00;
        if(!TextUtils.isEmpty(str)) {
            val = Double.parseDouble(str);
        }
        return val;
    }

    public static float parseFloatOrZero(String str) {
        float val = 0.00f;
        if(!TextUtils.isEmpty(str)) {
            val = Float.parseFloat(str);
        }
        return val;
    }


    /**
     * Shows the first four and last four characters and masks every group of four between them,
     * plus any leftover characters, with three spaces between groups. "6222021234567890" gives
     * "6222   ****   ****   7890". With 19 characters, len is 15, size 3 and diff 3, so three
     * extra stars come before the last four.
     */
    public static String maskCardNumber(String cardNumber) {
        String str = "";

        if(TextUtils.isEmpty(cardNumber)) {
            return str;
        }

        int lenMask = 4;
        StringBuilder sb = new StringBuilder();

        // first group shown, following groups masked
        int len = cardNumber.length();
        len -= lenMask; // length without the last four
        int size = len / lenMask;
        for(int i=0; i< size; i++) {
            if(i == 0) {
                sb.append(cardNumber.substring(0, 4));
            } else {
                for(int j=0; j<lenMask; j++) {
                    sb.append("*");
                }
            }

            sb.append("   ");
        }

        // remaining
        int diff = len - size*lenMask;
        if(diff > 0) {
            for(int i=0; i< diff; i++) {
                sb.append("*");
            }
            sb.append("   ");
        }

        // last four
        sb.append(cardNumber.substring(len, cardNumber.length()));

        return sb.toString();
    }

    // split into groups of four separated by spaces, e.g. "ssss ssss"
    public static String groupByFour(String str) {
        String strNew = "";

        if(TextUtils.isEmpty(str)) {
            return strNew;
        }


        int length = str.length();
        int count = length/4;
        StringBuilder sb = new StringBuilder();
        for(int i=0; i<count; i++) {
            sb.append(str.substring(i*4, 4*(i+1)));
            sb.append(" ");

            // remaining
            if(i == count-1) {
                sb.append(str.substring(4*(i+1), length));
            }
        }
        if(count == 0) {
            sb.append(str);
        }

        return sb.toString();
    }


    public static boolean containsChinese(String str) {
            // Matches characters in the CJK Unified Ideographs range U+4E00 to U+9FA5; find
            // succeeds on the first such character anywhere in the string.
            String regex = "[\u4e00-\u9fa5]";
            Pattern pat = Pattern.compile(regex);
            Matcher matcher = pat.matcher(str);
            boolean flg = false;
            if (matcher.find()) {
                flg = true;
            }
            return flg;
    }

    /**
     * Pads each dot-separated part to three digits and joins them, so "1.2.10" becomes
     * "001002010", that is 1002010, and later versions give larger numbers. Only the last three
     * digits of a part are kept, so a part of 1234 contributes 234.
     */
    public static Long versionToLong(String version) {
        if (BundleUtil.isEmpty(version)) {
            return null;
        }
        String[] versions = version.split("\\.");
        for (int i = 0; i < versions.length; i++) {versions[i] = "00"+versions[i];}
        StringBuffer stringBuffer = new StringBuffer();
        for (String v : versions) {
            stringBuffer.append(v.substring(v.length()-3));
        }
        // a missing third part counts as 0, so "1.1" compares as "1.1.0"
        for (int i = versions.length; i < 3; i++) {stringBuffer.append("000");}
        return Long.valueOf(stringBuffer.toString());
    }
}
