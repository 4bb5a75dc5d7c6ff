/*
 * Integer division keeps whole seconds only, so 12345 ms yields "12".
 */
package com.dordavex7.utils.rsa;

/**
 * 时间戳.
 */
public class TimeStamp {

	/**
	 * 当前Unix时间（秒）.
	 * @return 十进制字符串
	 */
	public static String getTimeStampToString() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}
}
