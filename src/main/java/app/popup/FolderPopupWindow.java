/*
 * Full-width drop-down popup listing image folders. show loads the folders into a FolderAdapter
 * and drops the window below an anchor view; a row click first marks that row selected, then
 * shortly afterwards closes the popup and reports the folder to the OnFolderSelectedListener given
 * through setListener.
 */
package app.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.adapter.FolderAdapter;
import com.android.imageselecter.entity.Folder;
import com.android.imageselecter.util.ImageUtil;
import com.pelroza.android.imageselecter.R;

import java.util.ArrayList;

public class FolderPopupWindow extends PopupWindow {

    FolderAdapter adapter;
    /**
     * Read directly by DelayedFolderSelect without a null check, so setListener must be called
     * before any row can be clicked.
     */
    OnFolderSelectedListener listener;

    public void setListener(OnFolderSelectedListener listener) {
        this.listener = listener;
    }

    public FolderPopupWindow(final Activity activity) {
        super(activity);
        this.adapter = new FolderAdapter(activity);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int titleHeight = (int) activity.getResources().getDimension(R.dimen.actionBarSize);
        int statusHeight = ImageUtil.getStatusBarHeight(activity);

        setWidth(metrics.widthPixels);
        // Height is the screen height minus three action bar heights and the status bar, e.g. 1920
        // - 3 * 168 - 72 = 1344 px.
        setHeight(metrics.heightPixels - (titleHeight * 3) - statusHeight);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        final View view = LayoutInflater.from(activity).inflate(R.layout.popup_folder, null);
        setContentView(view);
        bindList(view);
    }

    private void bindList(View view) {
        final ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(PopupItemClickListener.create(this));
    }

    public void show(ArrayList<Folder> folders, View anchor) {
        adapter.replaceAll(folders);
        showAsDropDown(anchor);
    }

    public interface OnFolderSelectedListener {
        void onFolderSelected(int position, Folder folder);
    }
}
