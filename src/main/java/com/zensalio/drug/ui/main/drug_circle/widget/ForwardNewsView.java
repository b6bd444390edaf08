/*
 * A forwarded-news row that inflates its own layout, binds a title text and an icon, and sends
 * clicks on the whole row to a ForwardNewsClickSubscriber. bindCircle takes the title and image
 * path from the forwarded entity or from the item itself. bindShare takes them from a
 * ShareCollection's ShareBean, preferring imageUrl over imagePath. Both hide the icon when the
 * path is empty or NewsContentUtil flags it as the default icon; otherwise the icon is shown with
 * a placeholder.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.imageselecter.util.ImageUtil;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.webviews.NewsContentUtil;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

import com.zensalio.drug.model.ShareBean;

/**
 * 转发资讯
 */
public class ForwardNewsView extends RelativeLayout {

  @BindView(R.id.url_icon)
  ImageView mUrlIcon;

  @BindView(R.id.url_content)
  CircleCommentLinkTextView mUrlContent;

  Context context;
  CircleBean bean;
  ShareCollection share;
  public ForwardNewsView(Context context) {
    this(context, null);
  }

  public ForwardNewsView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ForwardNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init();
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public ForwardNewsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    context = getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.circle_forward_news_layout, this);
    // Binding must finish before subscribe or any bind call, since both use the bound fields.
    ButterKnife.bind(this, view);
    subscribe();
  }

  private void subscribe() {
    ViewClickObservables.clicks(this).subscribe(new ForwardNewsClickSubscriber(this));
  }

  public void bindCircle(CircleBean item) {
    bean = item;
    if (item != null) {

    String title = "";
    String url = "";
      if (item.isForward()) {
        // Assumes a forward always carries a non-null mWeiBoSolrEntity.
        CircleBean forward = item.mWeiBoSolrEntity;
        title = forward.title;
        url = forward.mImgPath;
      } else {
        title = item.title;
        url = item.mImgPath;
      }

      // An empty title keeps whatever text the view already had.
      if (!TextUtils.isEmpty(title)) {
        mUrlContent.setText(title);
      }
      if (!TextUtils.isEmpty(url)) {
        // A default icon is hidden rather than displayed.
        if (NewsContentUtil.INSTANCE.isDefaultIcon(url)) {
          mUrlIcon.setVisibility(GONE);
        } else {
          mUrlIcon.setVisibility(VISIBLE);
          ImageUtil.displayPreviewPathWithHolder(context, url, mUrlIcon, R.drawable.one_holder);
        }
      } else {
        mUrlIcon.setVisibility(GONE);
      }
    }
  }

  public void bindShare(ShareCollection item) {
    share = item;
    // item must be non-null. This method does not touch bean, and bindCircle does not touch share,
    // so each keeps its value from the last call that set it.
    ShareBean shareBean = item.shareBean;
    if (shareBean != null) {
      String title = "";
      String url = "";

      if (!TextUtils.isEmpty(shareBean.title)) {
        title = shareBean.title;
        mUrlContent.setText(title);
      }

      // Prefers the remote URL and falls back to the local path; when both are empty, the icon is
      // hidden below.
      if (!TextUtils.isEmpty(shareBean.imageUrl)) {
        url = shareBean.imageUrl;
      } else if (!TextUtils.isEmpty(shareBean.imagePath)) {
        url = shareBean.imagePath;
      }

      if (!TextUtils.isEmpty(url)) {
        if (NewsContentUtil.INSTANCE.isDefaultIcon(url)) {
          mUrlIcon.setVisibility(GONE);
        } else {
          mUrlIcon.setVisibility(VISIBLE);
          ImageUtil.displayPreviewPathWithHolder(context, url, mUrlIcon, R.drawable.one_holder);
        }
      } else {
        mUrlIcon.setVisibility(GONE);
      }
    }
  }

  @Override
  public boolean hasFocusable() {
    // Reports no focusable children, so a containing list does not treat the row as holding
    // focusable children.
    return false;
  }

}
