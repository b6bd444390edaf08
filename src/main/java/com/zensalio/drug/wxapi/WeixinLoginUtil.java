/*
 * Static helpers for WeChat OAuth login. Two builders assemble request URLs: one from the
 * configured app id and secret plus an authorization code, the other from an access token and
 * openid. Two fetchers then perform synchronous GETs with Apache HttpClient, so they must be
 * called off the Android main thread. WXGetAccessToken returns the raw body text, and
 * WXGetUserInfo parses the body into a WeixinInfoModel.
 */
package com.zensalio.drug.wxapi;

import com.android.thirdloginshare.config.AppConfig;
import com.zensalio.util.JsonParserUtil;
import com.zensalio.drug.model.WeixinInfoModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class WeixinLoginUtil {
	/**
	 * URL fragments that getCodeRequest joins in the order they are declared.
	 */
	public static String addAppId = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=";
	public static String addSECRET = "&secret=";
	public static String addCODE = "&code=";
	public static String end = "&grant_type=authorization_code&connect_redirect=1";
	
	/**
	 * 通过code获取access_token的请求地址
	 * @param code
	 * @return
	 */
	public static String getCodeRequest(String code) {
		String result = null;
		// Joins the app id, secret and code between the fragments unencoded, so the code must
		// already be URL-safe.
		result = addAppId+AppConfig.getInstance().getWechatAppId()+addSECRET+AppConfig.getInstance().getWechatAppSecret()+addCODE+code+end;
		return result;
	}
	
	public static String addAccess_ = "https://api.weixin.qq.com/sns/userinfo?access_token=";
	public static String addId = "&openid=";

	/**
	 * 获取用户infoacess_token与openid
	 * @param result
	 * @param openID
	 * @return
	 */
	public static String getUserInfo(String result, String openID) {
		// The parameter named result is placed where the access token goes, followed by the
		// openid.
		final String getUserInfo = addAccess_+result+addId+openID;
		return getUserInfo;
	}
	
	/**
	 * 获取acess_token的URL（微信）
	 * @return 获取后得到的数据
	 */
	public static String WXGetAccessToken(String getCodeRequest) {
		// Stays "" when the status is not 200 or any exception is thrown, so callers must check
		// for an empty string.
		String result = "";
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(getCodeRequest);
		HttpResponse response;
		try {
			response = client.execute(get);
			if(response.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
				HttpEntity entity = response.getEntity();
				InputStream is = entity.getContent();
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				StringBuffer strBuffer = new StringBuffer();
				String line = null;
                // Lines are appended without separators, so line breaks in the body are dropped.
                while ((line = reader.readLine()) != null) {
					strBuffer.append(line);
				}
				is.close();
				result = strBuffer.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Shutting down in finally releases the connection on success, on a non-200 status and
			// on exceptions alike.
			client.getConnectionManager().shutdown();
		}
		return result;
	}
	
	
	
	
	/**
	 * 拿取用户信息（微信）
	 */
	public static WeixinInfoModel WXGetUserInfo(String getUserInfo) {
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(getUserInfo);
		HttpResponse response;
		try {
			response = client.execute(get);
			if(response.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
				HttpEntity entity = response.getEntity();
				InputStream is = entity.getContent();
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				StringBuffer strBuffer = new StringBuffer();
				String line = null;
                while ((line = reader.readLine()) != null) {
					strBuffer.append(line);
				}
				is.close();
				// The parsed model is returned at once; a non-200 status or any exception falls
				// through to return null.
				WeixinInfoModel parser = JsonParserUtil.parse(strBuffer.toString(), WeixinInfoModel.class);
				return parser;
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		
		return null;
	}
}
