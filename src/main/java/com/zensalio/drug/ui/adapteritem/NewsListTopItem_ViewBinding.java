/*
 * Connects the holder's view fields to the views in an inflated row and disconnects them again.
 * The constructor looks each field up by id under source; unbind nulls them and may be called only
 * once.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class NewsListTopItem_ViewBinding implements Unbinder {
  private NewsListTopItem target;

  @UiThread
  public NewsListTopItem_ViewBinding(NewsListTopItem target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException; the quoted field name
    // goes into that message.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListTopItem target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mIvCover = null;
    target.mTvTop = null;
    target.mTvType = null;
    target.mDivider = null;
  }
}
