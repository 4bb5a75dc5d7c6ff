/*
 * Feeds hand-written JSON replies to the JSONParse methods. Each test checks both the returned
 * bean and the WatchDog static fields that the call writes as a side effect. Because WatchDog is
 * shared, each test asserts only static values set by its own calls, so no test depends on another
 * having run.
 */
package com.dordavex.rh.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.config.WatchDog;

import org.junit.Test;

/**
 * 解析服务器返回的测试.
 */
public class JSONParseTest {

	@Test
	public void parseInitMsg() throws Exception {
		// Login and Login_Msg sit at the top level, and appid and appkey sit inside Data.init.
		// None of them reach the bean; they reach only WatchDog.
		InitMessage m = (InitMessage) JSONParse.parseInitMsg("{\"Result\":true,\"Msg\":\"ok\",\"Login\":\"1\",\"Login_Msg\":\"closed\","
				+ "\"Data\":{\"ifOpenSelf\":\"1\",\"type\":\"t\",\"update\":true,\"url\":\"u\",\"info\":\"i\","
				+ "\"init\":{\"appid\":\"100\",\"appkey\":\"k\"}}}");
		assertTrue(m.isResult());
		assertEquals("ok", m.getMessage());
		assertEquals("1", m.getIfOpenSelf());
		assertEquals("t", m.getType());
		assertTrue(m.isUpdate());
		assertEquals("u", m.getUrl());
		assertEquals("i", m.getInfo());
		assertEquals("1", WatchDog.loginType);
		assertEquals("closed", WatchDog.loginFalse);
		assertEquals("100", WatchDog.APP_ID);
		assertEquals("k", WatchDog.APP_KEY);
	}

	@Test
	public void parseLogon() throws Exception {
		// Token appears twice with different values so the asserts can tell the top-level one,
		// which goes to WatchDog.paytoken, from the Data one, which goes to the bean.
		LoginMessage m = (LoginMessage) JSONParse.parseLogon("{\"Result\":true,\"Msg\":\"ok\",\"Token\":\"tk\","
				+ "\"Data\":{\"Timestamp\":\"9\",\"Uid\":\"42\",\"Username\":\"n\",\"sign\":\"s\",\"Token\":\"t2\","
				+ "\"VerifySign\":\"v\",\"UserType\":3}}");
		assertTrue(m.isResult());
		assertEquals("ok", m.getMessage());
		assertEquals("9", m.getTimestamp());
		assertEquals("42", m.getUid());
		assertEquals("n", m.getUserName());
		assertEquals("s", m.getSign());
		assertEquals("t2", m.getToken());
		assertEquals("v", m.getVerifySign());
		assertEquals(3, m.getUserType());
		assertEquals("tk", WatchDog.paytoken);
	}

	@Test
	public void parsePay() throws Exception {
		PayMessage m = (PayMessage) JSONParse.parsePay("{\"Result\":true,\"Msg\":\"ok\","
				+ "\"Data\":{\"ifOpenSelf\":\"0\",\"Uid\":\"42\",\"orderid\":\"A1\"}}");
		assertTrue(m.isResult());
		assertEquals("ok", m.getMessage());
		assertEquals("0", m.getIfOpenSelf());
		assertEquals("42", m.getUid());
		assertEquals("A1", m.getOrderid());
		// payType holds Result as the text "true" or "false", not as a boolean.
		assertEquals("true", WatchDog.payType);
	}

	@Test
	public void parsePayInnerCallBack() throws Exception {
		// A reply containing only Result is enough for this call to return a bean.
		assertTrue(((PayMessage) JSONParse.parsePayInnerCallBack("{\"Result\":true}")).isResult());
	}

	/** Result为false时不读Data，下单失败信息进WatchDog.payFalse. */
	@Test
	public void failedAnswersSkipData() throws Exception {
		String failed = "{\"Result\":false,\"Msg\":\"denied\"}";
		InitMessage init = (InitMessage) JSONParse.parseInitMsg(failed);
		assertFalse(init.isResult());
		assertNull(init.getUrl());
		LoginMessage login = (LoginMessage) JSONParse.parseLogon(failed);
		assertFalse(login.isResult());
		assertNull(login.getUid());
		PayMessage pay = (PayMessage) JSONParse.parsePay(failed);
		assertFalse(pay.isResult());
		// Msg is still copied on failure, even though Data is skipped.
		assertEquals("denied", pay.getMessage());
		assertNull(pay.getOrderid());
		assertEquals("denied", WatchDog.payFalse);
		assertEquals("false", WatchDog.payType);
	}
}
