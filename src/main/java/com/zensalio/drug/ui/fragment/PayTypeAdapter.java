package com.zensalio.drug.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.model.PayType;
import com.zensalio.drug.widget.FlowLayout.FlowAdapter;
import com.zensalio.drug.widget.FlowLayout.TagFlowLayout;

import java.util.Arrays;

/**
 * The ways to pay as tags of a TagFlowLayout: each tag (the bean exchange's payment item) shows
 * the way's icon and name.
 */
public class PayTypeAdapter extends FlowAdapter<PayType> {

    private final LayoutInflater inflater;

    public PayTypeAdapter(PayType[] payTypes, LayoutInflater inflater) {
        super(Arrays.asList(payTypes));
        this.inflater = inflater;
    }

    @Override
    public View getView(TagFlowLayout parent, int position, PayType payType) {
        View tag = inflater.inflate(R.layout.method_of_payment_item, parent, false);
        ((ImageView) tag.findViewById(R.id.iv_payment_item)).setImageResource(payType.payicon);
        ((TextView) tag.findViewById(R.id.tv_payment_item)).setText(payType.payType);
        return tag;
    }
}
