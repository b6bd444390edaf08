/*
 * Download-confirmation dialog for a book taken from the "book" argument, stating its size and
 * offering a checkbox that remembers the choice. The checkbox state is written to the DOWNTYPE
 * preference: ticking it stores 0x18 at once, and on dismissal the value is stored again if the
 * box is still ticked or removed otherwise, so the saved setting follows the box's final state.
 * The positive button is handled by a PositiveClickListener holding this fragment; the negative
 * button just dismisses.
 */
package com.zensalio.drug.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.model.Book;
import com.zensalio.util.PreferenceHelper;
import com.android.common.util.ResourceUtil;

public class DownLoadTips extends BaseDialogFragment {

    Book book;
    private CheckBox checkBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null, in which case the size line keeps the layout's own text.
        book = (Book) getArguments().getSerializable("book");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the framework AlertDialog builder with the host activity, and the view is handed to
        // the builder rather than returned from createView.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_download_tips1, null);
        checkBox = (CheckBox) rootView.findViewById(R.id.check_dialog_yes);
        if (null != book) {
            TextView content = (TextView) rootView.findViewById(R.id.tv_content);
            String textContent = "您现在用流量下载书籍(" + book.SIZE + ")";
            content.setText(textContent);
        }
        checkBox.setOnCheckedChangeListener(this::onCheckedChanged);
        builder.setView(rootView)
                // Add action buttons
                .setPositiveButton(ResourceUtil.getString(R.string.yes)
                        , new PositiveClickListener(this))
                .setNegativeButton(ResourceUtil.getString(R.string.cancel)
                        , this::onNegativeClick)
        ;
        dialog = builder.create();
        return dialog;
    }

    /**
     * 勾选时保存下载方式
     */
    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unticking does nothing here; the stored value is only removed in onDismiss.
        if (isChecked) {
            PreferenceHelper.put(activity, "DOWNTYPE", 0X18);//24
        }
    }

    private void onNegativeClick(DialogInterface dialog, int id) {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including the negative button, so a box that was ticked and
        // then unticked clears the stored value.
        if (checkBox.isChecked()) {
            PreferenceHelper.put(activity, "DOWNTYPE", 0X18);
        } else {
            PreferenceHelper.remove(activity, "DOWNTYPE");
        }
    }
}
