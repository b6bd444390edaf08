/*
 * Handles a folder row click: it marks the row selected at once, then posts DelayedFolderSelect to
 * run 100 ms later on the current thread's Handler, so the check is shown before the popup closes.
 */
package app.popup;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

final class PopupItemClickListener implements AdapterView.OnItemClickListener {
  private final FolderPopupWindow popup;

  private PopupItemClickListener(FolderPopupWindow popup) {
    this.popup = popup;
  }

  public static AdapterView.OnItemClickListener create(FolderPopupWindow popup) {
    return new PopupItemClickListener(popup);
  }

  @Override public void onItemClick(AdapterView listView, View view, int i, long l) {
    popup.adapter.setSelectedPosition(i);

    new Handler().postDelayed(DelayedFolderSelect.create(popup, listView, i), 100);
  }
}
