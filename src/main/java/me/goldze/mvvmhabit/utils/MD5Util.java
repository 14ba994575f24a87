/*
 * Computes an MD5 digest of a byte array and renders it as hex text. The checked missing-algorithm
 * exception is rethrown as an unchecked IllegalStateException.
 */
package me.goldze.mvvmhabit.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public final class MD5Util {

    private MD5Util() {
    }

    /**
     * Returns the digest as 32 lower-case hex characters.
     */
    public static String md5(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff maps a signed byte into 0 to 255 before formatting, so byte -1
                // prints as "ff"; %02x keeps the leading zero, so 10 prints as "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
