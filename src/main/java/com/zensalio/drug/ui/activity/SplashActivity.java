/*
 * Splash screen that sends startup requests and then moves on to the guide, home or a full-screen
 * ad. initViews uploads device info and requests the bean tips, then either posts goToGuide on
 * first launch or asks for the start page. That reply reaches handleStartResponse through
 * StartPageCallback and opens HomeActivity or AdvertisementActivity. Stored download records are
 * pruned at the same time. Back is ignored, and analytics follow onResume and onPause.
 */
package com.zensalio.drug.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import cn.jpush.android.api.TagAliasCallback;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zensalio.drug.R;
import com.zensalio.drug.download.DownloadInfo;
import com.zensalio.drug.download.DownloadService;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.activity.AdvertisementActivity;
import com.zensalio.drug.activity.AliasHandler;
import com.zensalio.model.FloatMakMode;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.util.HttpHelper;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.util.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.PhoneInfoUtil;
import com.zensalio.util.JsonParserUtil;
import com.zensalio.util.PreferenceHelper;
import com.android.common.util.ResourceUtil;

public class SplashActivity extends BaseActivity {
	// Message
	private final int startMode = 1;

	private Handler handler;

	// 别名的回调接口
	TagAliasCallback aliasCallback;

	public SplashActivity() {
		// The lambda reads aliasCallback each time it is called, not now, so it sees the value
		// assigned on the next line.
		handler = new AliasHandler(() -> aliasCallback);

		// 这是别名的回调接口
		aliasCallback = this::onAliasSet;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This standard property turns off persistent HTTP connections for the whole process.
		System.setProperty("http.keepAlive", "false");
		setContentView(R.layout.appstart);
		initViews();
	}

	public void initViews() {
		uploadDeviceInfo();
		requestBeanTips();

		// This is the first time to go to Home page if the flag is true.
		boolean isFirst = (Boolean) PreferenceHelper.get(getApplicationContext(), "firststart",
				true);
		// The preference defaults to true, so a missing key counts as a first start.
		if (isFirst) {
			// The guide opens after a 2000 ms delay on ResourceUtil's handler.
			ResourceUtil.getHandler().postDelayed(this::goToGuide, 2000);
		} else {
			requestStartPage();
		}

		// Download pruning runs on both branches, right after the navigation step is started.
		resumeDownloads();
	}

	final void goToGuide() {
		// The flag is written before launching, so later starts go through requestStartPage
		// instead of the guide.
		PreferenceHelper.put(getApplicationContext(), "firststart", false);// 第一次
		ActivityLauncher.launch(SplashActivity.this, GuideActivity1.class);
	}

	private void requestBeanTips() {
		String url = Setting.getBeanExchangeTips();
		Request.httpSend(HttpRequest.HttpMethod.POST, url, null, null, 0);
	}

	@Override
	public void onBackPressed() {
		// Back is ignored on the splash screen.
	}

	public void setAlias() {
	}

	final void onAliasSet(int responseCode, String alias, Set tags) {
		String logs;
		// Code 0 reports success and 6002 a timeout. Any other code shows "Failed to set" followed
		// by the code, such as "Failed to set6003". Each case shows a long toast.
		switch (responseCode) {

		case 0:
			logs = "set alias and tags success "; // suc
			Toast.makeText(getApplicationContext(), logs, Toast.LENGTH_LONG).show();
			break;
		case 6002:
			logs = "Time out for fail";
			Toast.makeText(getApplicationContext(), logs, Toast.LENGTH_LONG).show();
			break;
		default:
			logs = "Failed to set" + responseCode;
			Toast.makeText(getApplicationContext(), logs, Toast.LENGTH_LONG).show();
		}
	}

	private void requestStartPage() {
		String url = Setting.getSearchStartPageUrl();
		RequestParams params = new RequestParams();
		HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST, url, params, new StartPageCallback(this));
	}

	final void handleStartResponse(String json) {
		// A failed check, a null parse or floatingEnable 0 all open HomeActivity. Only a non-zero
		// floatingEnable opens the ad.
		if (Utility.isLoginSuccess(json)) {
			FloatMakMode floatAd = JsonParserUtil.parse(json, FloatMakMode.class);
			if (floatAd != null) {
				// 浮标广告开关
				if (floatAd.user.floatingEnable == 0) {
					ActivityLauncher.launch(SplashActivity.this, HomeActivity.class);
				} else {
					// 浮标广告开关 开启
					openFloatAd(floatAd);
				}
			} else {
				ActivityLauncher.launch(SplashActivity.this, HomeActivity.class);
			}
		} else {// 数据访问错误,也直接进入Home界面
			ActivityLauncher.launch(SplashActivity.this, HomeActivity.class);
		}
	}

	private void openFloatAd(FloatMakMode floatAd) {
		// Jump to fullscreen Activity, which reads the ad from the "bundle" extra
		Intent intent = new Intent(this, AdvertisementActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("flaotMak", floatAd);
		// The ad is nested under "flaotMak" inside a Bundle stored as the "bundle" extra. Both
		// keys must match what the receiving activity reads.
		intent.putExtra("bundle", bundle);
		startActivity(intent);

		// The splash screen finishes so that back from the ad does not return to it.
		finish();
	}

	private void resumeDownloads() {
		try {
			for (DownloadInfo downloadInfo : DownloadService.getDownloadManager(SplashActivity.this)
					.getDownloadInfoList()) {

				File destFile = new File(downloadInfo.getUnZipPath());
				File destOriFile = new File(downloadInfo.getFileSavePath());

				// 已解压且原文件已删除或已下载完成的跳过
				if (destFile.exists() && (!destOriFile.exists()
						|| downloadInfo.getFileLength() == downloadInfo.getProgress())) {
					continue;
				}

				dbUtils.delete(downloadInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ---------------------Device Info ---------------------------------

	private void uploadDeviceInfo() {
		RequestParams params = new RequestParams();
		// The device fields go in the query string even though the request is a POST.
		params.addQueryStringParameter(generateDeviceInfoParams(this));
		String url = Setting.getDeviceInfoServiceUrl();
		// For upload device info, we could ignore the callback handler.
		HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST, url, params, null);
	}

	/**
	 * Builds nine name/value pairs. Each value is whatever PhoneInfoUtil returns for this device.
	 */
	public static List<NameValuePair> generateDeviceInfoParams(Context context) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String uuid = PhoneInfoUtil.getUuid(context);
		params.add(new BasicNameValuePair("uuid", uuid));
		String imsi = PhoneInfoUtil.getImsi(context);
		params.add(new BasicNameValuePair("imsi", imsi));
		String phoneNo = PhoneInfoUtil.getPhoneNumber(context);
		params.add(new BasicNameValuePair("phone_no", phoneNo));
		String imei = PhoneInfoUtil.getImei(context);
		params.add(new BasicNameValuePair("imei", imei));
		String phoneModel = PhoneInfoUtil.getModel();
		params.add(new BasicNameValuePair("phone_model", phoneModel));
		// phone_system is always "Android". phone_internal is the memory figure converted to a
		// string.
		params.add(new BasicNameValuePair("phone_system", "Android"));
		String phoneBrand = PhoneInfoUtil.getBrand();
		params.add(new BasicNameValuePair("phone_brand", phoneBrand));
		String phoneMac = PhoneInfoUtil.getMacAddress(context);
		params.add(new BasicNameValuePair("phone_mac", phoneMac));
		String phoneInter = String.valueOf(PhoneInfoUtil.getMemInfo());
		params.add(new BasicNameValuePair("phone_internal", phoneInter));
		return params;
	}

	// ----Statistics start
	@Override
	protected void onResume() {
		super.onResume();

		// AnalyticsUtil.onResume is paired with AnalyticsUtil.onPause in onPause.
		AnalyticsUtil.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		AnalyticsUtil.onPause(this);
	}
}
