/*
 * A WebView that adds a thin progress bar and a fixed chrome client. It also provides a JavaScript
 * bridge for pages and a long-press flow for images. A long press on an image passes through
 * RxView, then the hit test result, then its URL. The image is loaded with Glide and decoded by
 * QrCodeDecodeAction, and the result drives an action sheet that offers saving and, when a QR code
 * was found, acting on it. Chrome clients set from outside become delegates, so the internal
 * client always keeps receiving callbacks.
 */
package com.zensalio.drug.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.android.common.manager.ThreadPoolManager;
import com.android.common.util.BitmapUtils;
import com.android.common.util.ScreenUtil;
import com.android.common.util.UiThreadUtils;
import com.android.common.util.WebViewUtils;
import com.android.customviews.alert.ActionSheetDialog;
import com.android.http.retrofit2.ServerInterceptor;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.zensalio.drug.R;
import com.zensalio.drug.webviews.DownloadStartListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class YDWebView extends WebView {
	DelegatingWebChromeClient mWebChromeClient;
	ProgressBar progressbar;

	/**
	 * Set only by enableImageLongClickEvent, which must run before showImageLongClickDialog or
	 * QrCodeAction read it.
	 */
	WeakReference<Activity> mActivityWeakReference;
	/**
	 * Pages reach the bridge under this global name, for example
	 * JsInterface.questionareComplete().
	 */
	public static final String JS_FUNC_NAME = "JsInterface";

	private Context mContext;
	Subscription mDecodeQRCodeSubscription;

	public YDWebView(@Nullable Context context) {
		// The view is built on UiThreadUtils.getContext(), while the context passed in is kept in
		// mContext for the progress bar, the download listener and the bridge.
		super(UiThreadUtils.getContext());
		init(context);
	}

	public YDWebView(Context context, AttributeSet attrs) {
		super(UiThreadUtils.getContext(), attrs);
		init(context);
	}

	public YDWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(UiThreadUtils.getContext(), attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public YDWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(UiThreadUtils.getContext(), attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	public YDWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
		// Unlike the other constructors, this one passes the given context straight to WebView.
		super(context, attrs, defStyleAttr, privateBrowsing);
		init(context);
	}

	private void init(@Nullable Context context) {
		mContext = context;
		progressbar = new ProgressBar(mContext != null ? mContext : getContext(), null, android.R.attr.progressBarStyleHorizontal);

		// The bar is 2.5 dp tall, full width, and placed at (0,0) in the web view's absolute
		// coordinates; onScrollChanged moves it later.
		AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(
				2.5f), 0, 0);

		progressbar.setLayoutParams(layoutParams);
		progressbar.setIndeterminate(false);
		progressbar.setProgressDrawable(UiThreadUtils.getDrawable(R.drawable.webview_progressbar));
		progressbar.setPadding(0, 0, 0, 0);
		addView(progressbar);

		mWebChromeClient = new ProgressChromeClient(this);
		// super is called because this class's own setWebChromeClient only sets a delegate.
		super.setWebChromeClient(mWebChromeClient);

		WebViewUtils.initSettings(this);
		// Downloads are handled only when the context is an AppCompatActivity; with any other
		// context the WebView's default download handling stays.
		if(mContext != null && mContext instanceof AppCompatActivity){
			WebViewUtils.setDownloadListener(this, new DownloadStartListener((AppCompatActivity) mContext));
		}

		addJavascriptInterface(new JsBridge(mContext), JS_FUNC_NAME);
	}

	private class JsBridge {

		private final Context mActivity;

		public JsBridge(Context activity) {
			mActivity = activity;

		}

		@JavascriptInterface
		public void questionareComplete() {
			// JavascriptInterface methods run off the UI thread, so finishing the activity is
			// posted back to it.
			if (mActivity != null && mActivity instanceof Activity) {
				Activity activity = (Activity) mActivity;
				activity.runOnUiThread(ActivityFinishRunnable.create(activity));
			}
		}
	}

	public Subscription enableImageLongClickEvent(Activity activity) {
		mActivityWeakReference = new WeakReference<>(activity);
		// The filter given to RxView.longClicks decides which long clicks are consumed, so only
		// image hits move on. throttleFirst then drops repeats: a second long press within 1000 ms
		// is ignored. The caller owns the returned Subscription.
		return RxView.longClicks(this, ImageLongClickFilter.create(this))
			.map(HitTestResultMapper.create(this))
			.map(ExtraExtractor.getInstance())
			.throttleFirst(1000L, TimeUnit.MILLISECONDS)
			.subscribe(new ImageLongClickSubscriber(this));

	}

	final void onWebImageLongClick(String url) {
		// Glide loads the image as a bitmap and passes it to QrCodeDecodeAction, which is created
		// for this view.
		Glide.with(getContext()).load(url).asBitmap().into(new QrCodeDecodeAction(this));
	}

	final void showImageLongClickDialog(Bitmap result, final String qrCode) {
		if (mActivityWeakReference.get() != null) {
			ActionSheetDialog sheetDialog = new ActionSheetDialog(mActivityWeakReference.get()).build();
			sheetDialog.addSheetItem(getResources().getString(R.string.save_image), ActionSheetDialog.SheetItemColor.Blue, SaveImageAction.create(result));
			// The save row is always offered, and the QR row is added only for a non-empty decoded
			// code.
			if (!TextUtils.isEmpty(qrCode)) {
				sheetDialog.addSheetItem(getResources().getString(R.string.catch_qrcode), ActionSheetDialog.SheetItemColor.Blue, QrCodeAction.create(this, qrCode));
			}
			sheetDialog.show();
		}
	}

	static void saveImage(Bitmap bitmap, int position) {
		// Writing the file happens on a pooled thread so the UI thread is not blocked.
		ThreadPoolManager.getInstance().execute(new SaveImageTask(bitmap));
	}

	private static class SaveImageTask implements Runnable {
		private final Bitmap bitmap;

		SaveImageTask(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		@Override public void run() {
			// The bitmap may be recycled before the task runs, and in that case nothing is saved.
			if (bitmap != null && !bitmap.isRecycled()) {
				BitmapUtils.saveBitmap(UiThreadUtils.getContext(), bitmap);
			}
		}
	}

	public void unsubscribe() {
		if(mDecodeQRCodeSubscription != null && !mDecodeQRCodeSubscription.isUnsubscribed()){
			mDecodeQRCodeSubscription.unsubscribe();
		}
	}

	@Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (progressbar != null) {
			// Moving the bar by the scroll offset keeps it pinned to the top of the visible area
			// instead of scrolling off with the page.
			LayoutParams layoutParams = (LayoutParams) progressbar.getLayoutParams();
			layoutParams.x = l;
			layoutParams.y = t;
			progressbar.setLayoutParams(layoutParams);
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public void setWebChromeClient(WebChromeClient client) {
		// External clients become the delegate, so ProgressChromeClient stays installed and keeps
		// getting callbacks.
		mWebChromeClient.setDelegate(client);
	}

	@Override
	public void loadUrl(String url) {
		// The setting that points the app's requests at another server points its pages there too.
		super.loadUrl(ServerInterceptor.redirect(url));
	}

	static void closeAd(YDWebView webView) {
		// Routed through loadUrl, so the javascript: URL also passes through
		// ServerInterceptor.redirect.
		webView.loadUrl("javascript:adclose()");
	}

	public void adClose() {
		// Posting queues the close on this view's UI thread, so adClose can be called from any
		// thread.
		post(AdCloseRunnable.create(this));
	}
}
