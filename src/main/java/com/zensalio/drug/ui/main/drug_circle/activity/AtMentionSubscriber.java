package com.zensalio.drug.ui.main.drug_circle.activity;

import android.text.TextUtils;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.main.drug_circle.friends_list.YDFriendsListActivity;

class AtMentionSubscriber extends SimpleSubscriber {
    final YDCircleDetailActivity activity;
    AtMentionSubscriber(YDCircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onNext(Object object) {
        TextViewTextChangeEvent event = (TextViewTextChangeEvent) object;
        handleComment(event);
    }

    public void handleComment(TextViewTextChangeEvent event) {
        CharSequence content = event.text();
        // open the friend picker when the text just typed ends with "@"
        if (event.count() == 1 && !TextUtils.isEmpty(content)) {
            // Trimming means "hi @ " still ends with "@".
            String typed = content.toString().trim();
            // Text that is empty after trimming is skipped, which keeps substring from running on
            // an empty string.
            if (!TextUtils.isEmpty(typed) && TextUtils.equals("@", typed.substring(typed.length() - 1))) {
                activity.mentionPending = true;
                YDFriendsListActivity.start(activity, 112);
            }
        }
    }
}
