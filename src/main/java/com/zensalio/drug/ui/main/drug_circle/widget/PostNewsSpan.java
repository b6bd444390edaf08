/*
 * Clickable span that, when tapped, posts a new PostNewsSpanClickEvent on the default EventBus.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zensalio.drug.event.PostNewsSpanClickEvent;

import org.greenrobot.eventbus.EventBus;

class PostNewsSpan extends ClickableSpan {
    final PostNewsView postNewsView;

    PostNewsSpan(PostNewsView postNewsView) {
        this.postNewsView = postNewsView;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        // The event is built with no arguments, so a subscriber cannot tell from it which view or
        // span was tapped.
        EventBus.getDefault().post(new PostNewsSpanClickEvent());
    }
}
