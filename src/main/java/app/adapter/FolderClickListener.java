/*
 * Holds an ImageGridAdapter and, on each click, hands it and the clicked view to a static method
 * of ImageGridAdapter.
 */
package app.adapter;

import android.view.View;

final class FolderClickListener implements View.OnClickListener {
  private final ImageGridAdapter owner;

  private FolderClickListener(ImageGridAdapter owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(ImageGridAdapter owner) {
    return new FolderClickListener(owner);
  }

  @Override public void onClick(View view) {
    ImageGridAdapter.access$1800(owner, view);
  }
}
