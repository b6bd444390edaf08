/*
 * Builds a dialog from a fixed layout with a title, a message and two buttons, through chained
 * calls. builder() must run first, because it inflates the layout and creates the dialog that
 * every setter and show() reach through the fields. A title or button becomes visible when it is
 * set. A click on either button runs its listener, if there is one, and then dismisses the dialog.
 */
package com.zensalio.drug.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zensalio.drug.R;

/**
 * 应用统一样式的提示对话框：标题、内容、确定与取消按钮；点击任一按钮后关闭
 */
public class DialogBuilder {
    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Calling this again replaces the views and the dialog, and later setters then act only on the
     * new ones.
     */
    public DialogBuilder builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_builder, null);
        titleView = (TextView) view.findViewById(R.id.dialog_title);
        messageView = (TextView) view.findViewById(R.id.dialog_message);
        positiveButton = (Button) view.findViewById(R.id.dialog_positive);
        negativeButton = (Button) view.findViewById(R.id.dialog_negative);
        dialog = new Dialog(context, R.style.DialogBuilderStyle);
        dialog.setContentView(view);
        return this;
    }

    public DialogBuilder setTitle(int titleResId) {
        titleView.setText(titleResId);
        // The title is shown only once one is set; otherwise it keeps the layout's own visibility.
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogBuilder setMessage(int messageResId) {
        messageView.setText(messageResId);
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public DialogBuilder setPositiveButton(int textResId, View.OnClickListener listener) {
        bindButton(positiveButton, textResId, listener);
        return this;
    }

    public DialogBuilder setNegativeButton(int textResId, View.OnClickListener listener) {
        bindButton(negativeButton, textResId, listener);
        return this;
    }

    private void bindButton(Button button, int textResId, final View.OnClickListener listener) {
        button.setText(textResId);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and the button then only dismisses the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismissing after the listener means the listener runs while the dialog is still
                // showing.
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
