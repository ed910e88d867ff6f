/*
 * Checks user input strings against fixed formats: mobile numbers, passwords, ID and bank cards,
 * landlines, email and web links. Every regex check goes through matches, which rejects null or
 * empty input before it runs the anchored pattern, so none of these methods throws on null.
 * isIdCard adds a check-character step for 18-character numbers once the pattern passes. isValid
 * uses URLUtil instead of a regex.
 */
package com.melsatra.commonlib.util;

import android.text.TextUtils;
import android.webkit.URLUtil;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class ValidateUtils {

    // 11位手机号码
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    // 登录密码：6-16位字母或数字
    private static final Pattern PASSWORD = Pattern.compile("^[0-9A-Za-z]{6,16}$");

    // 交易密码：6位数字
    private static final Pattern TRADE_PASSWORD = Pattern.compile("^\\d{6}$");

    // 身份证：15位数字，或17位数字加一位校验码
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[0-9Xx])$");

    // 银行卡：16-19位数字
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{16,19}$");

    // 固定电话：区号-号码，例如0755-XXXXXXXX
    private static final Pattern FIXED_PHONE = Pattern.compile("^0\\d{2,3}-\\d{7,8}$");

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * Weight for each of the first 17 digits in the 18-character check; digit i is multiplied by
     * the weight at index i.
     */
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Indexed by the weighted sum mod 11; for example, a remainder of 2 expects 'X' as the last
     * character.
     */
    private static final String ID_CARD_CHECK_CODES = "10X98765432";

    public static boolean isMobile(String mobile) {
        return matches(MOBILE, mobile);
    }

    public static boolean isPassword(String password) {
        return matches(PASSWORD, password);
    }

    /**
     * Checks against TRADE_PASSWORD, the six-digit pattern, not PASSWORD.
     */
    public static boolean isValidPassword(String password) {
        return matches(TRADE_PASSWORD, password);
    }

    public static boolean isIdCard(String idCard) {
        if (!matches(ID_CARD, idCard)) {
            return false;
        }
        // The 15-digit form has no check character, so passing the pattern is enough.
        if (idCard.length() == 15) {
            return true;
        }
        // 18位身份证校验最后一位
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Subtracting '0' yields 0 to 9 because the pattern already guarantees that the first
            // 17 characters are digits.
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        // toUpperCase lets a lowercase x match the 'X' code.
        return ID_CARD_CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    public static boolean isBankCard(String bankCard) {
        return matches(BANK_CARD, bankCard);
    }

    public static boolean isValidPhone(String phone) {
        return matches(FIXED_PHONE, phone);
    }

    public static boolean isEmail(String email) {
        return matches(EMAIL, email);
    }

    // 可打开的网络链接
    public static boolean isValid(String link) {
        return !TextUtils.isEmpty(link) && URLUtil.isNetworkUrl(link);
    }

    private static boolean matches(Pattern pattern, String input) {
        return !TextUtils.isEmpty(input) && pattern.matcher(input).matches();
    }
}
