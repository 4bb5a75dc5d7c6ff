/*
 * Builds requests through ApiRequestFactory2.getRequest and reads back the fields sent in the POST
 * body or GET query. It then undoes the two 3DES layers of _datas to check the signed plaintext.
 * DES_TYPE_1 uses the sent _timeStamp as its second key, DES_TYPE_2 uses WatchDog.paytoken, and
 * AppConfig.appKey is the inner key for both.
 */
package com.dordavex.rh.http.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dordavex.rh.config.WatchDog;
import com.dordavex7.config.AppConfig;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.junit.Before;
import org.junit.Test;

/**
 * 构建请求的测试：发出的字段，以及_datas解密后的data与sign.
 */
public class ApiRequestFactory2Test {

	private static final String URL = "http://localhost/api";

	@Before
	public void setUp() {
		// Reset before each test because appKey is static and both getRequest and the decrypt
		// helper read it.
		AppConfig.appKey = "KEY";
	}

	@Test
	public void desType1Post() throws Exception {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("b", "x y");
		param.put("a", "1");
		HttpUriRequest request = ApiRequestFactory2.getRequest(ApiRequestFactory2.DES_TYPE_1, URL, "post", param, "7");
		assertTrue(request instanceof HttpPost);
		// For a POST, the fields are form-encoded in the entity, so they are parsed from there
		// rather than from the URI.
		Map<String, String> f = fields(URLEncodedUtils.parse(((HttpPost) request).getEntity()));
		assertEquals("7", f.get("_appId"));
		assertEquals("1", f.get("_type"));
		assertEquals("1", f.get("_sign"));
		assertEquals("0", f.get("_device"));
		assertFalse(f.containsKey("_uid"));
		long now = System.currentTimeMillis() / 1000;
		// The timestamp is taken inside getRequest, so it is compared to the clock with a
		// 60-second margin rather than for equality.
		assertTrue(Math.abs(now - Long.parseLong(f.get("_timeStamp"))) < 60);
		// b was put before a, yet the plaintext lists a first, and the space in "x y" arrives
		// form-encoded as "+".
		assertEquals("a=1&b=x+y&sign=003dafd2827aea250a5599c520868d9b", decrypt(f.get("_datas"), f.get("_timeStamp")));
	}

	@Test
	public void desType2Get() throws Exception {
		// paytoken is static and read at build time, so it must be set before getRequest; the same
		// value is then the decrypt key.
		WatchDog.paytoken = "token-1";
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("uid", "42");
		HttpUriRequest request = ApiRequestFactory2.getRequest(ApiRequestFactory2.DES_TYPE_2, URL, "get", param, "7");
		assertTrue(request instanceof HttpGet);
		Map<String, String> f = fields(URLEncodedUtils.parse(request.getURI(), StandardCharsets.UTF_8));
		assertEquals("7", f.get("_appId"));
		assertEquals("42", f.get("_uid"));
		assertEquals("0", f.get("_type"));
		// DES_TYPE_2 sends no _timeStamp, since its second key is the token, and it copies the uid
		// param into _uid.
		assertFalse(f.containsKey("_timeStamp"));
		assertEquals("uid=42&sign=9a219f9983ea6923a1ff19b41f16afe5", decrypt(f.get("_datas"), "token-1"));
	}

	/** null值在data中为空，不计入sign. */
	@Test
	public void nullValueIsEmpty() throws Exception {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("m", "6");
		param.put("n", null);
		HttpUriRequest request = ApiRequestFactory2.getRequest(ApiRequestFactory2.DES_TYPE_1, URL, "get", param, "7");
		Map<String, String> f = fields(URLEncodedUtils.parse(request.getURI(), StandardCharsets.UTF_8));
		assertEquals("m=6&n=&sign=ef4fec6be205af82067ed8d0d30d413e", decrypt(f.get("_datas"), f.get("_timeStamp")));
	}

	@Test
	public void unknownTypesGiveNull() throws Exception {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("uid", "42");
		// An unknown type such as 3, or a method other than get or post, yields null rather than a
		// request or an exception.
		assertNull(ApiRequestFactory2.getRequest(3, URL, "get", param, "7"));
		assertNull(ApiRequestFactory2.getRequest(ApiRequestFactory2.DES_TYPE_1, URL, "put", param, "7"));
		assertNull(ApiRequestFactory2.getRequest(ApiRequestFactory2.DES_TYPE_2, URL, "put", param, "7"));
	}

	private static Map<String, String> fields(List<NameValuePair> pairs) {
		Map<String, String> map = new HashMap<String, String>();
		for (NameValuePair p : pairs) {
			map.put(p.getName(), p.getValue());
		}
		return map;
	}

	// 先以二次加密的key解密，再以appKey解密
	private static String decrypt(String hex, String secondKey) throws Exception {
		// Two hex digits make one byte; for example, "9f" parses to 159 and casts to -97.
		byte[] data = new byte[hex.length() / 2];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return new String(decrypt(decrypt(data, secondKey), AppConfig.appKey), StandardCharsets.UTF_8);
	}

	private static byte[] decrypt(byte[] data, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		// Key bytes are cut or zero-padded to 24 exactly as SjDes3 does, or the decryption would
		// not match.
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24), "DESede"));
		return cipher.doFinal(data);
	}
}
