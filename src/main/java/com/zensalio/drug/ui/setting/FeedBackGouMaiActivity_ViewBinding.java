/*
 * Fills FeedBackGouMaiActivity's view fields by resource id and attaches click listeners to the
 * email and phone clear icons; unbind nulls the fields and detaches both listeners. A second
 * unbind throws.
 */
package com.zensalio.drug.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class FeedBackGouMaiActivity_ViewBinding implements Unbinder {
  private FeedBackGouMaiActivity target;

  private View emailClearView;

  private View phoneClearView;

  @UiThread
  public FeedBackGouMaiActivity_ViewBinding(FeedBackGouMaiActivity target) {
    // Looks views up from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackGouMaiActivity_ViewBinding(final FeedBackGouMaiActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes findRequiredViewAsType throw, so the shared layout
    // must contain the phone row and tip ids too.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'navigationBar'", AppBar.class);
    target._wordsCountHintTextView = Utils.findRequiredViewAsType(source, R.id.wordscounts_hint_textView, "field '_wordsCountHintTextView'", TextView.class);
    target._contentText = Utils.findRequiredViewAsType(source, R.id.feedContentEditText, "field '_contentText'", EditText.class);
    target._emailText = Utils.findRequiredViewAsType(source, R.id.email_editText, "field '_emailText'", EditText.class);
    target._phoneText = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field '_phoneText'", EditText.class);
    target.thanks_tips = Utils.findRequiredViewAsType(source, R.id.thanks_tips, "field 'thanks_tips'", TextView.class);
    target.ll_yourphone = Utils.findRequiredViewAsType(source, R.id.ll_yourphone, "field 'll_yourphone'", LinearLayout.class);
    target._feedDoneButton = Utils.findRequiredViewAsType(source, R.id.feedContentButton, "field '_feedDoneButton'", Button.class);
    // Each clear icon is fetched as a plain View because it serves both as a field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.ib_email_clear, "field 'mIbEmailClear' and method 'setIbEmailClear'");
    target.mIbEmailClear = Utils.castView(view, R.id.ib_email_clear, "field 'mIbEmailClear'", ImageView.class);
    // The local view variable is reused for the phone icon next, so the email view is kept here
    // for unbind.
    emailClearView = view;
    view.setOnClickListener(new FeedBackEmailClearClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ib_phone_clear, "field 'mIbPhoneClear' and method 'setIbPhoneClear'");
    target.mIbPhoneClear = Utils.castView(view, R.id.ib_phone_clear, "field 'mIbPhoneClear'", ImageView.class);
    // Stored for the same reason as emailClearView.
    phoneClearView = view;
    view.setOnClickListener(new FeedBackPhoneClearClickListener(this, target));
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackGouMaiActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target._wordsCountHintTextView = null;
    target._contentText = null;
    target._emailText = null;
    target._phoneText = null;
    target.thanks_tips = null;
    target.ll_yourphone = null;
    target._feedDoneButton = null;
    target.mIbEmailClear = null;
    target.mIbPhoneClear = null;
    target.mScrollView = null;

    // Both listeners are detached so the clear icons no longer reference this binding or the
    // activity.
    emailClearView.setOnClickListener(null);
    emailClearView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
  }
}
