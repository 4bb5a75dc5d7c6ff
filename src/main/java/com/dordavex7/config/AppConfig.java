/*
 * Process-wide inner 3DES key; set it before building any request.
 */
package com.dordavex7.config;

/**
 * 应用配置，由调用方在构建请求前设置.
 */
public class AppConfig {

	public static String appKey;// des_key
}
