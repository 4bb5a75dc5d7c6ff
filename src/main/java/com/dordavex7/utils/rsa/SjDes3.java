/*
 * Applies 3DES twice, first with des_key and then with a second key, and hex-encodes the result.
 * The tests decrypt in the reverse order to recover the plaintext.
 */
package com.dordavex7.utils.rsa;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES二次加密.
 */
public class SjDes3 {

	/**
	 * 先以key加密，再以secondKey（时间戳或token）二次加密.
	 * @param data 明文
	 * @param secondKey 二次加密的key
	 * @param key des_key
	 * @return 小写十六进制密文
	 * @throws Exception the exception
	 */
	public static String encode(String data, String secondKey, String key) throws Exception {
		byte[] once = encrypt(data.getBytes(StandardCharsets.UTF_8), key);
		byte[] twice = encrypt(once, secondKey);
		// PKCS5 padding grows each pass to the next multiple of 8, so 9 plain bytes become 16 and
		// then 24, printed as 48 hex digits with leading zeros kept.
		return String.format("%0" + twice.length * 2 + "x", new BigInteger(1, twice));
	}

	// key按UTF-8取字节，截取或补0至24字节
	private static byte[] encrypt(byte[] data, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24);
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DESede"));
		return cipher.doFinal(data);
	}
}
