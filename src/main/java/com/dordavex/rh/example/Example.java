/*
 * Runs the request and parse flow against fixed sample values, with nothing sent over the network.
 * It sets the 3DES key, builds and prints an encrypted POST login request, and parses a sample
 * login reply. It then builds a GET order request and parses a sample order reply.
 */
package com.dordavex.rh.example;

import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.http.JSONParse;
import com.dordavex.rh.http.news.ApiRequestFactory2;
import com.dordavex7.config.AppConfig;

import java.util.HashMap;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.util.EntityUtils;

/**
 * 调用示例：构建两种请求并解析服务器返回.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// Must be set before any getRequest call, because the factory encrypts with this key
		// first.
		AppConfig.appKey = "example-des-key";

		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("username", "player1");
		param.put("password", "secret");
		HttpUriRequest login = ApiRequestFactory2.getRequest(ApiRequestFactory2.DES_TYPE_1,
				"http://localhost/api/login", "post", param, "1001");
		System.out.println(login.getRequestLine());
		System.out.println(EntityUtils.toString(((HttpPost) login).getEntity()));

		// Stores the top-level Token in WatchDog.paytoken, which the DES_TYPE_2 request below uses
		// as its second key, so this call has to come first.
		JSONParse.parseLogon("{\"Result\":true,\"Msg\":\"ok\",\"Token\":\"token-123\",\"Data\":{\"Uid\":\"42\"}}");

		HashMap<String, Object> order = new HashMap<String, Object>();
		order.put("uid", "42");
		order.put("money", "6");
		HttpUriRequest pay = ApiRequestFactory2.getRequest(ApiRequestFactory2.DES_TYPE_2,
				"http://localhost/api/pay", "get", order, "1001");
		System.out.println(pay.getURI());

		PayMessage pm = (PayMessage) JSONParse.parsePay(
				"{\"Result\":true,\"Msg\":\"ok\",\"Data\":{\"ifOpenSelf\":\"0\",\"Uid\":\"42\",\"orderid\":\"A100\"}}");
		System.out.println("result=" + pm.isResult() + " message=" + pm.getMessage()
				+ " uid=" + pm.getUid() + " orderid=" + pm.getOrderid() + " ifOpenSelf=" + pm.getIfOpenSelf());
	}
}
