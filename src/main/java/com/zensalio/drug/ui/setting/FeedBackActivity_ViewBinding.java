/*
 * Fills FeedBackActivity's view fields from a root view by resource id and attaches the email
 * clear icon's click listener; unbind reverses both. Constructing it binds once, and a second
 * unbind throws.
 */
package com.zensalio.drug.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View emailClearView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout without any of these ids fails at bind time.
    target._wordsCountHintTextView = Utils.findRequiredViewAsType(source, R.id.wordscounts_hint_textView, "field '_wordsCountHintTextView'", TextView.class);
    target._contentText = Utils.findRequiredViewAsType(source, R.id.feedContentEditText, "field '_contentText'", EditText.class);
    target._emailText = Utils.findRequiredViewAsType(source, R.id.email_editText, "field '_emailText'", EditText.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'navigationBar'", AppBar.class);
    target._feedDoneButton = Utils.findRequiredViewAsType(source, R.id.feedContentButton, "field '_feedDoneButton'", Button.class);
    // The clear icon is looked up as a plain View first, because both the field and the click
    // listener need it.
    view = Utils.findRequiredView(source, R.id.ib_email_clear, "field 'mIbEmailClear' and method 'setIbEmailClear'");
    target.mIbEmailClear = Utils.castView(view, R.id.ib_email_clear, "field 'mIbEmailClear'", ImageView.class);
    // Kept so unbind can detach the listener after the target's field has been cleared.
    emailClearView = view;
    view.setOnClickListener(new EmailClearClickListener(this, target));
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so a repeated unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._wordsCountHintTextView = null;
    target._contentText = null;
    target._emailText = null;
    target.navigationBar = null;
    target._feedDoneButton = null;
    target.mIbEmailClear = null;
    target.mScrollView = null;

    // Detaching the listener drops the listener's references to this binding and the activity.
    emailClearView.setOnClickListener(null);
    emailClearView = null;
  }
}
