/*
 * Clickable span that holds one phone number; clicking it opens the dialer prefilled with that
 * number.
 */
package com.zensalio.drug.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zensalio.drug.ui.main.drug_circle.moments.ColoredClickableSpan;

final class PhoneClickListener extends ColoredClickableSpan {
    final String phoneNumber;

    PhoneClickListener(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // NEW_TASK lets startActivity work when the widget's context is not an Activity.
        // ACTION_DIAL only prefills the number, and the user still places the call.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
