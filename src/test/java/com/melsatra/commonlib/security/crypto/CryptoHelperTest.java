/*
 * Checks that CryptoHelper.encrypt returns fixed 32-character lowercase hex strings, including for
 * empty and non-ASCII input, and that changing one character changes the result.
 */
package com.melsatra.commonlib.security.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CryptoHelperTest {

    @Test
    public void encryptIsLowerCaseMd5Hex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", CryptoHelper.getInstance().encrypt("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", CryptoHelper.getInstance().encrypt(""));
        // digest of the UTF-8 bytes
        assertEquals("a8105204604a0b11e916f3879aae3b0b", CryptoHelper.getInstance().encrypt("密码"));
    }

    @Test
    public void encryptIsDeterministic() {
        String once = CryptoHelper.getInstance().encrypt("abc123");
        assertEquals(once, CryptoHelper.getInstance().encrypt("abc123"));
        // The same input gives the same 32-character string, and a one-character change gives a
        // different one.
        assertEquals(32, once.length());
        assertNotEquals(once, CryptoHelper.getInstance().encrypt("abc124"));
    }
}
