/*
 * Deferred second half of a folder click: when run it closes the popup, looks up the clicked
 * folder in the list's adapter at the saved position, and reports position and folder to the
 * popup's listener.
 */
package app.popup;

import android.widget.AdapterView;

import com.android.imageselecter.entity.Folder;

final class DelayedFolderSelect implements Runnable {
  private final FolderPopupWindow popup;
  private final AdapterView listView;
  private final int position;

  private DelayedFolderSelect(FolderPopupWindow popup, AdapterView listView, int position) {
    this.popup = popup;
    this.listView = listView;
    this.position = position;
  }

  public static Runnable create(FolderPopupWindow popup, AdapterView listView, int position) {
    return new DelayedFolderSelect(popup, listView, position);
  }

  @Override public void run() {
    popup.dismiss();
    Folder folder=(Folder)listView.getAdapter().getItem(position);
    popup.listener.onFolderSelected(position,folder);
  }
}
