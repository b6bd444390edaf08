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
import com.zensalio.drug.model.FloatMakMode;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.util.HttpHelper;
import com.zensalio.drug.util.StatisticsHelper;
import com.zensalio.drug.util.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.android.common.util.ActivityLauncher;
import helper.DeviceInfo;
import com.zensalio.util.JsonParserUtil;
import com.zensalio.util.PreferenceHelper;
import com.android.common.util.ResourceUtil;

/**
 * Launch screen: uploads device info, then goes to the guide, the home screen or a full-screen ad.
 */
public class SplashActivity extends BaseActivity {
	// Message
	private final int startMode = 1;

	private Handler handler;

	// 别名的回调接口
	TagAliasCallback aliasCallback;

	public SplashActivity() {
		handler = new SplashHandler(this);

		// 这是别名的回调接口
		aliasCallback = this::onAliasSet;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turns off HTTP connection reuse for the whole process, not just for this screen.
		System.setProperty("http.keepAlive", "false");
		setContentView(R.layout.appstart);
		initViews();
	}

	public void initViews() {
		uploadDeviceInfo();
		requestBeanTips();

		// This is the first time to go to Home page if the flag is true.
		boolean isFirst = (Boolean) PreferenceReader.getValue(getApplicationContext(), "firststart",
				true);
		if (isFirst) {
			// On first start the guide opens after 2 seconds and the start page is never
			// requested.
			ResourceUtil.getHandler().postDelayed(this::goToGuide, 2000);
		} else {
			requestStartPage();
		}

		resumeDownloads();
	}

	final void goToGuide() {
		// The flag is written before launching, so later starts skip the guide.
		PreferenceReader.putValue(getApplicationContext(), "firststart", false);// 第一次
		ActivityLauncher.launch(SplashActivity.this, GuideActivity1.class);
	}

	private void requestBeanTips() {
		String url = Setting.getBeanExchangeTips();
		Request.httpSend(HttpRequest.HttpMethod.POST, url, null, new BeanTipsCallback(this), 0);
	}

	@Override
	public void onBackPressed() {
		// Back is ignored on the splash screen.
	}

	public void setAlias() {
	}

	/**
	 * Every result shows a long toast. Code 0 is treated as success and 6002 as a timeout.
	 */
	final void onAliasSet(int responseCode, String alias, Set tags) {
		String logs;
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

	private void handleStartResponse(String json) {
		if (Utility.isResponseOk(json)) {
			FloatMakMode floatAd = JsonParserUtil.parse(json, FloatMakMode.class);
			if (floatAd != null) {
				// 浮标广告开关
				if (floatAd.user.floatingEnable == 0) {
					ActivityLauncher.launch(SplashActivity.this, HomeActivity.class);
				} else {
					// 浮标广告开关 开启
					openFloatAd(floatAd);
				}
			}
		} else {// 数据访问错误,也直接进入Home界面
			ActivityLauncher.launch(SplashActivity.this, HomeActivity.class);
		}
	}

	private void openFloatAd(FloatMakMode floatAd) {
		// Jump to fullscreen Activity
		Intent intent = new Intent(this, AdWebViewImageActivity.class);
		intent.putExtra("flaotMak", floatAd);
		startActivity(intent);

		// Finishing here keeps back from the ad from returning to the splash screen.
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

				Utility.removeDownload(dbUtils, downloadInfo);
			}
		} catch (Exception e) {
			// Any failure is swallowed so that the splash screen still continues.
			e.printStackTrace();
		}
	}

	// ---------------------Device Info ---------------------------------

	private void uploadDeviceInfo() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter(generateDeviceInfoParams(this));
		String url = Setting.getDeviceInfoServiceUrl();
		// For upload device info, we could ignore the callback handler.
		HttpHelper.getInstance().send(HttpRequest.HttpMethod.POST, url, params, null);
	}

	/**
	 * Builds nine name/value pairs. Each value is whatever DeviceInfo returns for this device.
	 */
	public static List<NameValuePair> generateDeviceInfoParams(Context context) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String uuid = DeviceInfo.getUuid(context);
		params.add(new BasicNameValuePair("uuid", uuid));
		String imsi = DeviceInfo.getImsi(context);
		params.add(new BasicNameValuePair("imsi", imsi));
		String phoneNo = DeviceInfo.getPhoneNumber(context);
		params.add(new BasicNameValuePair("phone_no", phoneNo));
		String imei = DeviceInfo.getImei(context);
		params.add(new BasicNameValuePair("imei", imei));
		String phoneModel = DeviceInfo.getPhoneModel();
		params.add(new BasicNameValuePair("phone_model", phoneModel));
		params.add(new BasicNameValuePair("phone_system", "Android"));
		String phoneBrand = DeviceInfo.getPhoneBrand();
		params.add(new BasicNameValuePair("phone_brand", phoneBrand));
		String phoneMac = DeviceInfo.getMacAddress(context);
		params.add(new BasicNameValuePair("phone_mac", phoneMac));
		String phoneInter = DeviceInfo.getPhoneInternal();
		params.add(new BasicNameValuePair("phone_internal", phoneInter));
		return params;
	}

	// ----Statistics start
	@Override
	protected void onResume() {
		super.onResume();

		StatisticsHelper.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		StatisticsHelper.onPause(this);
	}
}
