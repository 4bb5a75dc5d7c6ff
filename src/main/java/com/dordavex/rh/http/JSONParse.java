/*
 * Turns the server's JSON replies to init, login and payment calls into InitMessage, LoginMessage
 * and PayMessage beans, and copies chosen fields into static WatchDog fields along the way. Each
 * parser reads the top-level "Result" with optBoolean, so a missing or non-boolean value counts as
 * false. The nested "Data" object is read only on success, through getJSONObject, which throws
 * JSONException if it is absent. The WatchDog.paytoken set by parseLogon is the key
 * ApiRequestFactory2 uses for token-type requests, so the login reply must be parsed before those
 * requests are built.
 */
package com.dordavex.rh.http;

import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.config.WatchDog;

import org.json.JSONObject;

/**
 * json信息解析.
 */

public class JSONParse{

	private final static String LOGTAG = "JSONParse";

	/**
	 * 解析InitMsg信息.
	 * @param beanJson the bean json
	 * @return the object
	 * @throws org.json.JSONException the jSON exception
	 */
	public static Object parseInitMsg(String beanJson) throws org.json.JSONException {

		InitMessage result = new InitMessage();

		final JSONObject jsonObjectAll = new JSONObject(beanJson);

		boolean isSuccess = jsonObjectAll.optBoolean("Result");
		result.setResult(isSuccess);
		
		result.setMessage(jsonObjectAll.optString("Msg"));

		// These are stored whatever "Result" says, so a failed init still overwrites them, with
		// empty strings when the keys are missing.
		WatchDog.loginType = jsonObjectAll.optString("Login");
		WatchDog.loginFalse = jsonObjectAll.optString("Login_Msg");
		
		if (isSuccess) {
			final JSONObject jsonObject = jsonObjectAll.getJSONObject("Data");
			result.setIfOpenSelf(jsonObject.optString("ifOpenSelf"));
			result.setType(jsonObject.optString("type"));
			result.setUpdate(jsonObject.optBoolean("update"));
			result.setUrl(jsonObject.optString("url"));
			result.setInfo(jsonObject.optString("info"));
			
			// optJSONObject gives null when "init" is absent or not an object, so APP_ID and
			// APP_KEY then keep their earlier values.
			final JSONObject initObject = jsonObject.optJSONObject("init");
			if (initObject != null) {
				WatchDog.APP_ID = initObject.optString("appid");// sj appid
				WatchDog.APP_KEY = initObject.optString("appkey");// sj appkey
			}
		}
		return result;
	}

	/**
	 * 解析登录信息..
	 * @param beanJson the bean json
	 * @return the object
	 * @throws org.json.JSONException the jSON exception
	 */
	public static Object parseLogon(String beanJson) throws org.json.JSONException {

		LoginMessage loginMsg = new LoginMessage();

		final JSONObject jsonObject = new JSONObject(beanJson);
		boolean isSuccess = jsonObject.optBoolean("Result");
		// The top-level Token is stored before the success check, so a failed login also
		// overwrites paytoken, with an empty string if the key is absent.
		WatchDog.paytoken = jsonObject.optString("Token");
		loginMsg.setResult(isSuccess);
		loginMsg.setMessage(jsonObject.optString("Msg"));
		if (isSuccess) {
			final JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
			loginMsg.setTimestamp(jsonObjectData.optString("Timestamp"));
			loginMsg.setUid(jsonObjectData.optString("Uid"));
			loginMsg.setUserName(jsonObjectData.optString("Username"));
			loginMsg.setSign(jsonObjectData.optString("sign"));
			loginMsg.setToken(jsonObjectData.optString("Token"));
			loginMsg.setVerifySign(jsonObjectData.optString("VerifySign"));
			// optInt yields 0 when UserType is missing or not numeric.
			loginMsg.setUserType(jsonObjectData.optInt("UserType"));
		}
		return loginMsg;
	}
	
	/**
	 * 解析订单信息.
	 * @param beanJson the bean json
	 * @return the object
	 * @throws org.json.JSONException the jSON exception
	 */
	public static Object parsePay(String beanJson) throws org.json.JSONException {

		PayMessage pm = new PayMessage();
		final JSONObject jsonObject = new JSONObject(beanJson);
		boolean isSuccess = jsonObject.optBoolean("Result");

		// payType gets the text form of "Result", for example "true" or "false", or an empty
		// string if the key is absent.
		WatchDog.payType = jsonObject.optString("Result");
		pm.setResult(isSuccess);
		pm.setMessage(jsonObject.optString("Msg"));

		if (isSuccess) {
			final JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
			// getString throws JSONException when ifOpenSelf is missing, so a successful reply
			// without it fails the whole parse.
			pm.setIfOpenSelf(jsonObjectData.getString("ifOpenSelf"));
			pm.setUid(jsonObjectData.optString("Uid"));
			pm.setOrderid(jsonObjectData.optString("orderid"));
		}else {
			// payFalse changes only on failure, so after a later success it still holds the last
			// failure message.
			WatchDog.payFalse = jsonObject.optString("Msg");
		}
		return pm;
	}

	/**
	 * Only "Result" is read; the message and order fields of the bean stay unset.
	 */
	public static Object parsePayInnerCallBack(String beanJson) throws org.json.JSONException {

		PayMessage pm = new PayMessage();
		final JSONObject jsonObject = new JSONObject(beanJson);
		boolean isSuccess = jsonObject.optBoolean("Result");

		pm.setResult(isSuccess);
		return pm;
	}

}
