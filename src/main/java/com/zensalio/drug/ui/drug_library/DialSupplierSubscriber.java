package com.zensalio.drug.ui.drug_library;

import android.content.Intent;
import android.net.Uri;

import com.rx.transformer.SimpleSubscriber;

class DialSupplierSubscriber extends SimpleSubscriber<Void>{

    final GouMaiDetailFragment fragment;

    DialSupplierSubscriber(final GouMaiDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onNext(final Void aVoid) {
        this.dialSupplierPhone(aVoid);
    }

    // Opens the dialer with the first supplier's phone number
    public void dialSupplierPhone(final Void aVoid) {
        // Does nothing without a user entry. Throws if supplieralls is empty, since it is read at
        // index 0. A null countryTel is concatenated as the text "null".
        if (this.fragment.goumaiModel.user == null || this.fragment.goumaiModel.user.isEmpty()) return;
        final String s_countryTel = this.fragment.goumaiModel.user.get(0).chemistry.supplieralls.get(0).suppliers.countryTel;
        // ACTION_DIAL only fills in the dialer; the user still has to place the call.
        final Intent s_intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + s_countryTel));
        s_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.fragment.startActivity(s_intent);
    }
}
