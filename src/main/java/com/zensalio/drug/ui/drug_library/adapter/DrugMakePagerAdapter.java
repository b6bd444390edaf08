/*
 * Pages through an array of DrugMakeData synthesis routes. For each it inflates a numbered route
 * label, a tappable image loaded with Glide and a WebView that renders the route's HTML. Links
 * tapped in that WebView go to DrugMakeWebViewClient, which may call checkPdfSize.
 * PdfDownloadCallback then reads the file size from a HEAD request and, through dialog listeners,
 * either opens a cached PDF with createOpenIntent or calls downloadPdf. setPrimaryItem keeps the
 * current page's ScrollView and WebView for callers to read.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.android.common.util.WebViewUtils;
import com.bean.DrugMakeData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zensalio.drug.R;
import com.zensalio.drug.download.DownloadClient;
import com.zensalio.drug.ui.adapter.ArrayPagerAdapter;
import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;
import com.zensalio.drug.ui.drug_library.DrugMakeDetailActivity;
import com.zensalio.drug.webviews.NotificationView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

public class DrugMakePagerAdapter extends ArrayPagerAdapter {

  private static final String TAG = "DrugMakeAdapter";
  private WebView webView;
  private ScrollView scrollView;
  final DrugDetailsActivity activity;

  /**
   * activity stays null when the context is not a DrugDetailsActivity, and DrugMakeWebViewClient
   * checks for that before tracking events.
   */
  public DrugMakePagerAdapter(Context context, Object[] items) {
    super(context, items);
    if (context instanceof DrugDetailsActivity) {
      activity = (DrugDetailsActivity) context;
    } else {
      activity = null;
    }
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    View itemView = LayoutInflater.from(context).inflate(R.layout.item_drug_make, container, false);
    if (itemView == null) {
      return null;
    }
    TextView textView = ButterKnife.findById(itemView, R.id.route);
    // Routes are numbered from 1, so position 0 reads as the route string followed by 1.
    textView.setText(UiThreadUtils.getString(R.string.search_synthesis_route) + (position + 1));
    TextView refrenceButton = ButterKnife.findById(itemView, R.id.refrence);
    refrenceButton.setText(R.string.search_synthesis_reference);

    // items must hold DrugMakeData, or this cast throws ClassCastException.
    DrugMakeData drugMakeData = (DrugMakeData) items[position];
    final String url = drugMakeData.imageUrl;
    ImageView drugMakeImageView = ButterKnife.findById(itemView, R.id.drugmake_image);
    drugMakeImageView.setVisibility(View.VISIBLE);
    // The URL is kept in the view's tag so goToImageDetail can read it back on click without
    // holding the model.
    drugMakeImageView.setTag(R.id.IMAGE_TAG, url);
    drugMakeImageView.setOnClickListener(DrugMakePagerClickListener.create(this));
    Glide.with(UiThreadUtils.getContext()).load(url).placeholder(R.drawable.news_list_holder).error(R.drawable.news_list_holder).fitCenter().priority(Priority.HIGH)
        .into(drugMakeImageView);
    WebView web = ButterKnife.findById(itemView, R.id.drugmake_webview);
    setupWebView(web);
    // webUrl is passed as the page data, so its text is rendered as HTML rather than fetched as an
    // address.
    web.loadDataWithBaseURL("", drugMakeData.webUrl, "text/html", "UTF-8", "");
    // The page must be added to the container here, since the pager only receives the returned
    // view.
    container.addView(itemView);
    return itemView;
  }

  void goToImageDetail(View view) {
    DrugMakeDetailActivity.actionStart(context, (String) view.getTag(R.id.IMAGE_TAG));
  }

  private void setupWebView(WebView webView) {
    WebViewUtils.initSettings(webView);
    webView.setWebViewClient(new DrugMakeWebViewClient(this));
  }

  /**
   * Sends only a HEAD request; PdfDownloadCallback decides from the reported size whether to offer
   * a download.
   */
  public void checkPdfSize(String url) {
    OkHttpUtils.head().url(url).build().execute(new PdfDownloadCallback(this, url));
  }

  final void showError() {
    ToastUtil.show(context, R.string.bookshelf_book_disap);
  }

  /**
   * Shows a started notification, then streams the file to fileName. NotificationProgressListener
   * receives progress and DownloadSubscriber handles the result.
   */
  final void downloadPdf(String url, String fileName) {
    Log.d(TAG, "url: " + url + "\n" + "path: " + fileName);
    NotificationView.INSTANCE.showDownloadStarted(fileName);
    DownloadClient client = new DownloadClient(new NotificationProgressListener(this), true);
    client.downloadFile(url, fileName).subscribe(new DownloadSubscriber(this));
  }

  /**
   * Builds a view intent for the PDF through a FileProvider content URI. NEW_TASK lets it start
   * from a non-activity context, and the read grant lets the viewer open the URI. The file must
   * lie under a path the provider exposes.
   */
  Intent createOpenIntent(File file) {
    Intent openIntent = new Intent(Intent.ACTION_VIEW);
    openIntent.addCategory(Intent.CATEGORY_DEFAULT);
    openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    Uri uriForFile = FileProvider.getUriForFile(UiThreadUtils.getContext(),
        "com.zensalio.drug.fileprovider", file);
    openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    openIntent.setDataAndType(uriForFile, "application/pdf");
    return openIntent;
  }

  @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);
    // The cast relies on item_drug_make having a ScrollView root, since instantiateItem returns
    // that inflated root as the page object.
    scrollView = (ScrollView) object;
    webView = (WebView) ButterKnife.findById(scrollView, R.id.drugmake_webview);
  }

  public WebView getWebView() {
    return webView;
  }

  public ScrollView getScrollView() {
    return scrollView;
  }
}
