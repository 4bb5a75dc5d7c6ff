/*
 * Carries the outcome of an init reply as JSONParse.parseInitMsg fills it. result and message come
 * from the top-level Result and Msg, and the other fields come from the Data object. When Result
 * is false, Data is not read, so those fields stay null or false.
 */
package com.dordavex.rh.bean;

/**
 * 初始化信息.
 */
public class InitMessage {

	private boolean result;
	private String message;
	private String ifOpenSelf;
	private String type;
	private boolean update;
	private String url;
	private String info;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isUpdate() {
		return update;
	}

	public void setUpdate(boolean update) {
		this.update = update;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
