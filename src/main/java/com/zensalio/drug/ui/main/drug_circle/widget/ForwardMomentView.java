/*
 * A forwarded-moment row that inflates its own layout, binds its views, and sends clicks on the
 * whole row to a ForwardMomentDetailSubscriber. bindCircle stores the item and shows text and a
 * thumbnail taken from the forwarded entity when the item is a forward, and otherwise from the
 * item itself. When there are no images, the icon shows an avatar and ignores taps. Otherwise it
 * shows the first image and opens a preview of all of them.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.imageselecter.util.ImageUtil;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.activity.ImagePostedPreviewActivity;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.ArrayList;

/**
 * 转发
 */
public class ForwardMomentView extends LinearLayout {
  
  @BindView(R.id.url_icon)
  ImageView mUrlIcon;

  @BindView(R.id.url_content)
  CircleCommentLinkTextView mUrlContent;

  @BindView(R.id.forward_content)
  LinearLayout mForwardContent;

  Context context;
  CircleBean bean;
  public ForwardMomentView(Context context) {
    this(context, null);
  }

  public ForwardMomentView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ForwardMomentView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init();
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public ForwardMomentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    context = getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.circle_forward_moment_layout, this);
    // Must come before subscribe and any bindCircle call, since both rely on the bound fields.
    ButterKnife.bind(this, view);
    subscribe();
  }

  private void subscribe() {
    ViewClickObservables.clicks(this).subscribe(new ForwardMomentDetailSubscriber(this));
  }

  public void bindCircle(CircleBean item) {
    bean = item;
    if (item != null) {

      if (item.isForward()) {
        // Assumes a forward always carries a non-null mWeiBoSolrEntity.
        CircleBean forward = item.mWeiBoSolrEntity;
        String content = forward.content;
        // Falls back to the title when the content is null or empty.
        content = TextUtils.isEmpty(content) ? forward.title : content;
        showUrlText(content);
        showImages(forward);
      } else {
        String content = item.content;
        content = TextUtils.isEmpty(content) ? item.title : content;
        showUrlText(content);
        showImages(item);
      }
    }
  }

  private void showImages(CircleBean bean){
    ArrayList<String> images = bean.getImages();
    showImageIcon(bean, images);
  }

  private void showUrlText(String content){
    // Empty text leaves the previous text in place, so a reused view can keep showing stale
    // content.
    if (!TextUtils.isEmpty(content)) {
      mUrlContent.setText(content);
    }
  }

  @Override
  public boolean hasFocusable() {
    // Reports no focusable children, so a containing list does not treat the row as holding
    // focusable children.
    return false;
  }

  public void showImageIcon(CircleBean bean, ArrayList<String> strings) {
    // strings must be non-null; an empty list means the avatar is shown instead of an image.
    if (strings.size() == 0) {
      // Uses the current user's own avatar when the moment is theirs, and the bean's avatar
      // otherwise.
      String url = UserManager.getInstance().isMySelf(bean.mMemberId) ? UserManager.getInstance().getAvatar(): bean.mAvatar;
      ImageUtil.displayPathWithHolder(context, url, mUrlIcon, R.drawable.person_default);
      mUrlIcon.setOnClickListener(null);
      // setOnClickListener marks the view clickable even when given null, so this follows it to
      // make taps pass through.
      mUrlIcon.setClickable(false);
    } else {
      String url = strings.get(0);
      ImageUtil.displayPath(context, url, mUrlIcon);
      mUrlIcon.setOnClickListener(ForwardMomentClickListener.create(this, strings));
    }
  }

  final void openPreview(ArrayList<String> strings, View v) {
    // Always opens at position 0 with the full path list.
    ImagePostedPreviewActivity.start(context, 0, strings);
  }

}
