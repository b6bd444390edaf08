/*
 * Settings screen that shows the app version and the saved language, and passes clicks on seven
 * rows to separate subscribers. onResume reads the cache size and sends it to
 * CacheSizeUpdateSubscriber. clearCache deletes the cache on the IO thread, then reads the new
 * size, and holds the result back for at least MIN_DURATION milliseconds. During that time a
 * progress dialog shows from subscribe until the stream ends. The static helpers take and return
 * the same values as the clearing chain's steps.
 */
package com.zensalio.drug.ui.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.CacheUtil;
import com.android.common.util.DeviceIdProvider;
import com.android.common.util.LocaleUtil;
import com.android.customviews.alert.ProgressMessageFragmentDialog;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.rx.transformer.ApiTransformers;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ObservableUtil;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class YDSettingActivity extends BaseActivity {

	YDSettingActivity activity;

	/**
	 * Minimum time in milliseconds that the clearing progress stays up, enforced by zipping with a
	 * timer.
	 */
	public static final int MIN_DURATION = 700;

	@BindView(R.id.app_navbar)
	AppBar mAppNavbar;
	@BindView(R.id.rl_info)
	RelativeLayout mRlInfo;
	@BindView(R.id.rl_safe)
	RelativeLayout mRlSafe;
	@BindView(R.id.rl_language)
	RelativeLayout mRlLanguage;
	@BindView(R.id.rl_clear)
	RelativeLayout mRlClear;
	@BindView(R.id.tv_clear)
	TextView mTvClear;
	@BindView(R.id.rl_score)
	RelativeLayout mRlScore;
	@BindView(R.id.rl_about)
	RelativeLayout mRlAbout;
	@BindView(R.id.rl_private)
	RelativeLayout mRlPrivate;
	@BindView(R.id.tv_version)
	TextView mTvVersion;
	@BindView(R.id.tv_language)
	TextView mTvLanguage;

	@BindString(R.string.activity_settings_nav_title_text)
	String mTitle;

	public static void start(Context context) {
		Intent intent = new Intent(context, YDSettingActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yd_setting_center_layout);
		// Binding must follow setContentView, since the views are looked up in the inflated
		// layout.
		ButterKnife.bind(this);
		// Set here, before onStart runs, because onStart passes it to LocaleUtil.
		activity = this;
		setupNavbar();
		bindClicks();
	}

	private void setupNavbar() {
		mAppNavbar.setCenterText(mTitle);
		mTvVersion.setText("V " + DeviceIdProvider.getVersionName());
	}

	@Override
	@SuppressLint("SetTextI18n")
	protected void onStart() {
		super.onStart();
		String languageCode = LocaleUtil.getSavedLocaleCode(activity);
		// An empty saved code or "cn" in any letter case shows Chinese; every other code shows
		// English.
		if (TextUtils.isEmpty(languageCode) || languageCode.equalsIgnoreCase("cn")) {
			mTvLanguage.setText("中文");
		} else {
			mTvLanguage.setText("English");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadCacheSize();
	}

	/**
	 * Each row gets its own subscriber instance holding this activity, registered with
	 * addSubscription.
	 */
	private void bindClicks() {
		//个人信息
		addSubscription(ViewClickObservables.clicks(mRlInfo)
				.subscribe(new PersonalInfoSubscriber(this)));
		//帐号安全
		addSubscription(ViewClickObservables.clicks(mRlSafe)
				.subscribe(new AccountSecuritySubscriber(this)));
		//语言选择
		addSubscription(ViewClickObservables.clicks(mRlLanguage)
				.subscribe(new LanguageSubscriber(this)));
		//清除缓存
		addSubscription(ViewClickObservables.clicks(mRlClear)
				.subscribe(new ClearCacheDialogSubscriber(this)));
		//给我打分
		addSubscription(ViewClickObservables.clicks(mRlScore)
				.subscribe(new ClearCacheSubscriber(this)));
		//关于
		addSubscription(ViewClickObservables.clicks(mRlAbout)
				.subscribe(new AboutSubscriber(this)));
		//隐私政策
		addSubscription(ViewClickObservables.clicks(mRlPrivate)
				.subscribe(new PrivacySubscriber(this)));

	}

	// 清除缓存,与计时器合并使进度框至少显示 MIN_DURATION 毫秒
	final void clearCache() {
		// Emits once after MIN_DURATION; zip waits for both sources, so a 100 ms clear is still
		// delivered at about 700 ms.
		Observable<Long> timer = Observable.timer(MIN_DURATION, TimeUnit.MILLISECONDS);
		// Starts from an empty-string placeholder: the clear runs on it, then it is replaced by
		// the new cache size, all on the IO thread.
		Observable<String> cacheSize = Observable.just("")
				.doOnNext(ClearCacheAction.instance())
				.map(CacheSizeFunc.instance())
				.compose(ApiTransformers.applyIoThread());
		// Only the cache size is passed on; the timer value just sets the wait.
		addSubscription(Observable.zip(
				cacheSize,
				timer,
				CacheSizeZipFunc.instance())
				.compose(ApiTransformers.applySchedulers())
				.doOnSubscribe(ClearSubscribeAction.of(this))
				.doOnTerminate(ClearTerminateAction.of(this))
				.doOnUnsubscribe(ClearUnsubscribeAction.of(this))
				.subscribe(new CacheSizeSubscriber(this)));
	}

	/**
	 * The argument is not used.
	 */
	static void clearCacheFiles(String s) {
		CacheUtil.clearCache();
	}

	static String mapCacheSize(String s) {
		return CacheUtil.getCacheSize();
	}

	/**
	 * Drops the timer value and returns the cache size unchanged.
	 */
	static String zipCacheSize(String s, Long l) {
		return s;
	}

	final void onClearSubscribe() {
		ProgressMessageFragmentDialog.showProgress(getSupportFragmentManager());
	}

	/**
	 * doOnTerminate runs this when the stream completes or errors.
	 */
	final void onClearTerminate() {
		ProgressMessageFragmentDialog.showClearSuccess(getSupportFragmentManager());
	}

	final void onClearUnsubscribe() {
		ProgressMessageFragmentDialog.showClearSuccess(getSupportFragmentManager());
	}

	// 加载缓存大小
	private void loadCacheSize() {
		// getCacheSize runs right here on the calling thread, before the observable is built; only
		// delivery to CacheSizeUpdateSubscriber goes through applySchedulers.
		addSubscription(ObservableUtil.justObservable(CacheUtil.getCacheSize())
				.compose(ApiTransformers.applySchedulers())
				.subscribe(new CacheSizeUpdateSubscriber(this)));
	}

	@Override
	public String getFriendlyPageName() {
		return "设置中心页面";
	}

}
