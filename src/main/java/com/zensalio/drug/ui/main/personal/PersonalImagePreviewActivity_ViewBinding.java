/*
 * Butter Knife binding for the preview activity. The constructor finds the zoom view and the save
 * button in the given root and wires the button's click listener, and unbind clears both so the
 * activity's views can be released. It may be unbound only once.
 */
package com.zensalio.drug.ui.main.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.ZoomImageView;
import com.zensalio.drug.R;

public class PersonalImagePreviewActivity_ViewBinding implements Unbinder {
  private PersonalImagePreviewActivity target;

  private View imageSaveView;

  @UiThread
  public PersonalImagePreviewActivity_ViewBinding(PersonalImagePreviewActivity target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalImagePreviewActivity_ViewBinding(final PersonalImagePreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout.
    target.mZoomImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mZoomImage'", ZoomImageView.class);
    view = Utils.findRequiredView(source, R.id.image_save, "method 'onViewClicked'");
    imageSaveView = view;
    view.setOnClickListener(new ImagePreviewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalImagePreviewActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZoomImage = null;

    imageSaveView.setOnClickListener(null);
    imageSaveView = null;
  }
}
