/*
 * Pins down which inputs each ValidateUtils check accepts: mobile numbers, login passwords,
 * six-digit trade passwords and identity card numbers. Empty and null are rejected where tested.
 * Each test pairs values that must pass with near misses that break one rule.
 */
package com.melsatra.commonlib.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidateUtilsTest {

    @Test
    public void mobileIsElevenDigitsStartingWithOne() {
        // Accepted numbers are 11 digits starting with 1. A second digit of 3 or 9 passes, while 2
        // fails.
        assertTrue(ValidateUtils.isMobile("13800138000"));
        assertTrue(ValidateUtils.isMobile("19912345678"));
        // wrong second digit, too short, too long, not digits, empty
        assertFalse(ValidateUtils.isMobile("12800138000"));
        assertFalse(ValidateUtils.isMobile("1380013800"));
        assertFalse(ValidateUtils.isMobile("138001380001"));
        assertFalse(ValidateUtils.isMobile("1380013800a"));
        assertFalse(ValidateUtils.isMobile("138 0013 8000"));
        assertFalse(ValidateUtils.isMobile(""));
        assertFalse(ValidateUtils.isMobile(null));
    }

    @Test
    public void loginPasswordIsSixToSixteenLettersOrDigits() {
        assertTrue(ValidateUtils.isPassword("abc123"));
        assertTrue(ValidateUtils.isPassword("123456"));
        // The bounds are inclusive: 6 and 16 characters pass, while 5 and 17 fail. Only letters
        // and digits count, so spaces and underscores fail.
        assertTrue(ValidateUtils.isPassword("Abcdefgh12345678"));
        assertFalse(ValidateUtils.isPassword("abc12"));
        assertFalse(ValidateUtils.isPassword("Abcdefgh123456789"));
        assertFalse(ValidateUtils.isPassword("abc 123"));
        assertFalse(ValidateUtils.isPassword("abc_123"));
        assertFalse(ValidateUtils.isPassword(""));
        assertFalse(ValidateUtils.isPassword(null));
    }

    @Test
    public void tradePasswordIsSixDigits() {
        assertTrue(ValidateUtils.isValidPassword("123456"));
        assertFalse(ValidateUtils.isValidPassword("12345"));
        assertFalse(ValidateUtils.isValidPassword("1234567"));
        assertFalse(ValidateUtils.isValidPassword("12345a"));
    }

    @Test
    public void idCardChecksEighteenDigitCheckCode() {
        // An 18-character number ends in a check character, which may be X in either case;
        // replacing it with 1 fails.
        assertTrue(ValidateUtils.isIdCard("11010519491231002X"));
        assertTrue(ValidateUtils.isIdCard("11010519491231002x"));
        assertTrue(ValidateUtils.isIdCard("440524188001010014"));
        // 15-digit old form
        assertTrue(ValidateUtils.isIdCard("110105491231002"));
        // wrong check code, wrong lengths, letters in the body, empty
        assertFalse(ValidateUtils.isIdCard("110105194912310021"));
        // Lengths 17 and 19 fail, and so does a letter in the body before the check character.
        assertFalse(ValidateUtils.isIdCard("11010519491231002"));
        assertFalse(ValidateUtils.isIdCard("1101051949123100211"));
        assertFalse(ValidateUtils.isIdCard("1101051949123100AX"));
        assertFalse(ValidateUtils.isIdCard(""));
        assertFalse(ValidateUtils.isIdCard(null));
    }
}
