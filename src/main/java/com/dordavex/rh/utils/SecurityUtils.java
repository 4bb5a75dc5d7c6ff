/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns lower-case hex.
 */
package com.dordavex.rh.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名工具.
 */
public class SecurityUtils {

	/**
	 * 字符串的MD5.
	 * @param str 字符串，按UTF-8取字节
	 * @return 32位小写十六进制
	 */
	public static String getMD5Str(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
			// BigInteger drops leading zero bytes, so the 032 width restores the full 16-byte,
			// 32-character length.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
