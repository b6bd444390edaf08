/*
 * Subscriber for the popup's copy action. On each emission it copies the comment text to the
 * system clipboard when the clicked view is a TextView and shows a success toast. It then closes
 * the popup.
 */
package com.zensalio.drug.ui.newsdetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.common.util.UiThreadUtils;
import com.rx.transformer.SimpleSubscriber;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.zensalio.drug.R;

class CopyTextSubscriber extends SimpleSubscriber<Void> {

    final NewsDetailCommentItem item;
    final View view;
    final Comment comment;
    final PopupWindow window;

    CopyTextSubscriber(NewsDetailCommentItem item, View view, Comment comment, PopupWindow window) {
        this.item = item;
        this.view = view;
        this.comment = comment;
        this.window = window;
    }

    /**
     * 复制评论内容
     */
    @Override
    public void onNext(Void o) {
        // Copying happens only for TextView sources. For any other view, the popup is still
        // dismissed but nothing is copied.
        if (view instanceof TextView) {
            CharSequence content = comment.content;
            ClipboardManager clipboardM = (ClipboardManager)
                    view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardM.setText(content);
            UiThreadUtils.showToast(item.context.getString(R.string.copy_successed));
        }
        // Runs for every emission, so the popup closes whether or not text was copied.
        window.dismiss();
    }
}
