/*
 * Carries an order reply as JSONParse.parsePay or parsePayInnerCallBack fills it. result and
 * message come from the top level, while uid, orderid and ifOpenSelf come from Data, which a false
 * Result leaves unread.
 */
package com.dordavex.rh.bean;

/**
 * 订单信息.
 */
public class PayMessage {

	private boolean result;
	private String message;
	private String ifOpenSelf;
	private String uid;
	private String orderid;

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

	public String getIfOpenSelf() {
		return ifOpenSelf;
	}

	public void setIfOpenSelf(String ifOpenSelf) {
		this.ifOpenSelf = ifOpenSelf;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
}
