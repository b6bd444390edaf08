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
        if (event.count() == 1 && !TextUtils.isEmpty(content) && event.start() < content.length()) {
            // Only the character just inserted is examined; content is the live text, which may
            // have shrunk during the delay.
            String typed = content.subSequence(event.start(), event.start() + event.count()).toString();
            // Empty text is skipped, which keeps substring from running on
            // an empty string.
            // The trimmed text must end with it too: the picker's result strips only a trailing "@".
            if (!TextUtils.isEmpty(typed) && TextUtils.equals("@", typed.substring(typed.length() - 1))
                    && content.toString().trim().endsWith("@")) {
                activity.mentionPending = true;
                YDFriendsListActivity.start(activity, 112);
            }
        }
    }
}
