/*
 * Process-wide static state written as a side effect of JSONParse calls, where each call
 * overwrites the last; paytoken later keys DES_TYPE_2 requests.
 */
package com.dordavex.rh.config;

/**
 * 服务器返回的运行时状态，由JSONParse填入.
 */
public class WatchDog {

	public static String loginType;// 登录类型
	public static String loginFalse;// 登录失败信息
	public static String APP_ID;// sj appid
	public static String APP_KEY;// sj appkey
	public static String paytoken;// 登录返回的token，二次加密用
	public static String payType;// 下单结果
	public static String payFalse;// 下单失败信息
}
