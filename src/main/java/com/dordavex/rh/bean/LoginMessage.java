/*
 * Carries a login reply as JSONParse.parseLogon fills it. result and message come from the
 * top-level Result and Msg, and everything else comes from the Data object, with userType read as
 * a number. When Result is false, the Data fields keep their defaults of null or 0.
 */
package com.dordavex.rh.bean;

/**
 * 登录信息.
 */
public class LoginMessage {

	private boolean result;
	private String message;
	private String timestamp;
	private String uid;
	private String userName;
	private String sign;
	/**
	 * Holds Data.Token. The top-level Token of the same reply goes to WatchDog.paytoken instead,
	 * so the two values can differ.
	 */
	private String token;
	private String verifySign;
	private int userType;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getVerifySign() {
		return verifySign;
	}

	public void setVerifySign(String verifySign) {
		this.verifySign = verifySign;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}
}
