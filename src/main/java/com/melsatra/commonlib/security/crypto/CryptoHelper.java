/*
 * Lazily created singleton that hashes UTF-8 text with MD5 and renders the 16-byte digest as hex.
 */
package com.melsatra.commonlib.security.crypto;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码加密：MD5，输出32位小写十六进制
 */
public class CryptoHelper {

    private static CryptoHelper instance;

    public static CryptoHelper getInstance() {
        if (null == instance) {
            synchronized (CryptoHelper.class) {
                if (null == instance) {
                    instance = new CryptoHelper();
                }
            }
        }
        return instance;
    }

    public String encrypt(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Null text throws NullPointerException here.
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask turns the signed byte into 0..255, so each byte yields exactly two
                // digits; e.g. byte -1 becomes 255 and prints "ff", and 16 bytes give 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, and the unchecked rethrow spares callers a
            // try block.
            throw new IllegalStateException(e);
        }
    }
}
