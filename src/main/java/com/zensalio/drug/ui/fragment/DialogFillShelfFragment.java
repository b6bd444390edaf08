/*
 * Two-button dialog offering a jump to the bookshelf. Confirm posts
 * EVENT_CLOSE_DOWNLOAD_TIPS_DIALOG so listeners can close their tips dialog, then opens
 * BookShelfActivity and dismisses; cancel only dismisses.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.zensalio.drug.R;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.ui.activity.BookShelfActivity;
import com.android.common.util.ActivityLauncher;

public class DialogFillShelfFragment extends BaseDialogFragment implements View.OnClickListener {

    private Button cancelButton, confirmButton;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature is requested before the layout is inflated, since window features
        // must be requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_fillintoshelf_tips_fragment, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //绑定事件
        confirmButton = (Button) view.findViewById(R.id.confirm);
        cancelButton = (Button) view.findViewById(R.id.cancel);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm://返回书架
                EventManager.getInstance().post("EVENT_CLOSE_DOWNLOAD_TIPS_DIALOG", this, null);
                // The event is posted before the activity starts, so listeners react before the
                // screen changes.
                ActivityLauncher.startActivity((Context) activity, BookShelfActivity.class);
                dismiss();
                break;
            case R.id.cancel://取消按钮,直接关闭，不做任何操作
                dismiss();
                break;
        }
    }
}
