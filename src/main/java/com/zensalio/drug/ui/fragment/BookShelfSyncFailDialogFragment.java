/*
 * Shows the sync-failure image alone in a dialog with no title bar.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.zensalio.drug.R;

/**
 * 文 件 名: BookShelfSyncFailDialogFragment
 * 描    述: 同步失败dialog
 */
public class BookShelfSyncFailDialogFragment extends BaseDialogFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog's content is set, so it is called here
        // while the view is still being built.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView failImage = new ImageView(activity);
        failImage.setImageResource(R.drawable.sync_fail);
        return failImage;
    }
}
