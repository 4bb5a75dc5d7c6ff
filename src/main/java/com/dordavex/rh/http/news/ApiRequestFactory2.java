/*
 * Builds Apache HttpClient GET or POST requests whose "_datas" value is the sorted parameters plus
 * an MD5 sign, encrypted with SjDes3 under AppConfig.appKey and a second value. The public
 * getRequest chooses that second value. Type 1 uses a fresh timestamp and sends it as _timeStamp.
 * Type 2 uses WatchDog.paytoken, which JSONParse.parseLogon sets, and sends the "uid" parameter as
 * _uid. Both paths share buildData. The receiver must repeat the same key order and sign rule, and
 * use the same timestamp or token, to decrypt and check the data.
 */
package com.dordavex.rh.http.news;

import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.utils.SecurityUtils;
import com.dordavex7.config.AppConfig;
import com.dordavex7.utils.rsa.SjDes3;
import com.dordavex7.utils.rsa.TimeStamp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/**
 * @ClassName ApiRequestFactory2
 * @Description:构建请求HttpUriRequest
 */
public class ApiRequestFactory2 {
	 
	public final static int DES_TYPE_1 = 1;// 二次加密值为 时间戳
	public final static int DES_TYPE_2 = 2;// 二次加密值为 token的值
	
    
	/**
	 * 按加密类型构建请求
	 *
	 * @param url      请求地址
	 * @param httpType 请求类型（get/post）
	 * @param param    请求参数
	 * @return 构建而出的请求
	 * @throws Exception
	 */
	public static HttpUriRequest getRequest(int desType, String url, String httpType, HashMap<String, Object> param, String rhappid) throws Exception {
		HttpUriRequest request = null;
		// Any desType other than 1 or 2 leaves request null, and that null is returned.
		switch (desType) {
			case DES_TYPE_1:
				request = getRequest(url, httpType, param,rhappid);
				break;
			case DES_TYPE_2:
				request = getRequestPAY2(url, httpType, param,rhappid);
				break;
		}
		return request;
	}
	
	/**
	 * 构建以时间戳二次加密的请求.
	 *
	 * @param url  请求地址
	 * @param httpType  请求类型（get/post）
	 * @param param  请求参数
	 * @return the request2
	 * @throws Exception the exception
	 */
	private static HttpUriRequest getRequest(String url, String httpType, HashMap<String, Object> param,String rhappid) throws Exception {
		HttpUriRequest request = null;
		// 第一步：将key排序
		Object[] calcKey = param.keySet().toArray();
		// Sorting the keys makes the data and sign independent of HashMap iteration order, so both
		// ends join the values in the same order.
		Arrays.sort(calcKey);
		// 第二步：获得验证sign与时间戳.
		// 取出des_key
		String appKey = AppConfig.appKey;
		// One timestamp serves as the encryption value and is also sent in the clear as
		// _timeStamp, so the receiver can decrypt.
		String timeStamp = TimeStamp.getTimeStampToString();
		// 第三步：构成data.
		String unEncodestr = buildData(calcKey, param, appKey);

		// 第四步：对data进行Des加密
		String data = SjDes3.encode(unEncodestr, timeStamp, appKey);
		// httpType is compared case-sensitively; any value other than exactly "get" or "post"
		// returns null. _type is "0" for GET and "1" for POST.
		if ("get".equals(httpType)) {
			// 第五步：构成get的请求参数url.
			StringBuilder paramSbuild = new StringBuilder(url);
			paramSbuild.append("?").
					append("_appId=").append(rhappid).append("&").
					append("_datas=").append(data).append("&").
					append("_timeStamp=").append(timeStamp).append("&").
					append("_sign=").append("1").append("&").
					append("_device=").append("0").append("&").
					append("_type=").append("0");

			request = new HttpGet(paramSbuild.toString());
		} else if ("post".equals(httpType)) {
			// 第五步：构成数据.
			List<NameValuePair> postParams = new ArrayList<NameValuePair>(); // 存放post请求参数
			postParams.add(new BasicNameValuePair("_appId",rhappid));
			postParams.add(new BasicNameValuePair("_datas", data));
			postParams.add(new BasicNameValuePair("_timeStamp",timeStamp));
			postParams.add(new BasicNameValuePair("_sign", "1"));
			postParams.add(new BasicNameValuePair("_device", "0"));
			postParams.add(new BasicNameValuePair("_type", "1"));
			request = new HttpPost(url);
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(postParams, HTTP.UTF_8));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return request;
	}

	/**
	 * 构建以token二次加密的请求
	 *
	 * @param url      请求地址
	 * @param httpType 请求类型（get/post）
	 * @param param    请求参数
	 * @return 构建而出的请求
	 * @throws Exception
	 */
	private static HttpUriRequest getRequestPAY2(String url, String httpType, HashMap<String, Object> param,String rhappid) throws Exception {
		HttpUriRequest request = null;
		// 第一步：将key排序.
		Object[] calcKey = param.keySet().toArray();
		Arrays.sort(calcKey);
		// 第二步：获得验证sj官方key与token .
		// 取出官方key
		String appKey = AppConfig.appKey;
		// This holds the last value stored by JSONParse.parseLogon, which is an empty string if
		// that reply had no Token.
		String token = WatchDog.paytoken;
		// The uid is sent beside the data as _uid; if param has no "uid" it is null.
		String uid = (String) param.get("uid");
		// 第三步：获得data.
		String unEncodestr = buildData(calcKey, param, appKey);
		// 第四步：对data进行Des加密
		String data = SjDes3.encode(unEncodestr, token, appKey);
		if ("get".equals(httpType)) {
			// 第五步：构成get的请求参数url.
			StringBuilder paramSbuild = new StringBuilder(url);
			paramSbuild.append("?")
					.append("_appId=").append(rhappid).append("&")
					.append("_datas=").append(data).append("&")
					.append("_uid=").append(uid).append("&")
					.append("_sign=").append("1").append("&")
					.append("_device=").append("0").append("&")
					.append("_type=").append("0");
			request = new HttpGet(paramSbuild.toString());
		} else if ("post".equals(httpType)) {
			// 第五步：构成数据.
			List<NameValuePair> postParams = new ArrayList<NameValuePair>(); // 存放post请求参数
			postParams.add(new BasicNameValuePair("_appId", rhappid));
			postParams.add(new BasicNameValuePair("_datas", data));
			postParams.add(new BasicNameValuePair("_uid", uid));
			postParams.add(new BasicNameValuePair("_sign", "1"));
			postParams.add(new BasicNameValuePair("_device", "0"));
			postParams.add(new BasicNameValuePair("_type", "1"));
			request = new HttpPost(url);
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(postParams, HTTP.UTF_8));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return request;

	}

	// 第三步：构成data.
	private static String buildData(Object[] calcKey, HashMap<String, Object> param, String appkey) {
		StringBuilder sbuild = new StringBuilder();
		StringBuilder md5Str = new StringBuilder();
		for (Object key : calcKey) {
			// Values must be Strings: any other type makes this cast throw ClassCastException.
			String value = (String) param.get(key);
			if (value == null) {
				// A null value still adds "key=&" to the data but adds nothing to the MD5 input.
				sbuild.append(key).append("=").append("").append("&");
				md5Str.append("");
			} else {
				try {
					sbuild.append(key).append("=").append(URLEncoder.encode(value, "UTF-8")).append("&");
					md5Str.append(value);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
		// The app key goes into the hash only; it is never sent, so only a holder of the same key
		// can recompute the sign.
		md5Str.append(appkey);
		String md5ResultString = SecurityUtils.getMD5Str(md5Str.toString());
		try {
			sbuild.append("sign").append("=").append(URLEncoder.encode(md5ResultString, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// The result always ends with the sign pair and has no trailing "&".
		return sbuild.toString().trim();
	}
}
