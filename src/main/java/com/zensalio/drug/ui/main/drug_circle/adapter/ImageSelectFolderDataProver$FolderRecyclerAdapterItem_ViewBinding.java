/*
 * Binds the folder row holder's three view fields to the views with ids cover, name and size found
 * under the given root view, and clears them again on unbind. Lookup throws, naming the field, if
 * a view is missing or has the wrong type.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class ImageSelectFolderDataProver$FolderRecyclerAdapterItem_ViewBinding implements Unbinder {
  private ImageSelectFolderDataProver.FolderRecyclerAdapterItem target;

  @UiThread
  public ImageSelectFolderDataProver$FolderRecyclerAdapterItem_ViewBinding(ImageSelectFolderDataProver.FolderRecyclerAdapterItem target,
      View source) {
    this.target = target;

    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSize = Utils.findRequiredViewAsType(source, R.id.size, "field 'mSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSelectFolderDataProver.FolderRecyclerAdapterItem target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCover = null;
    target.mName = null;
    target.mSize = null;
  }
}
