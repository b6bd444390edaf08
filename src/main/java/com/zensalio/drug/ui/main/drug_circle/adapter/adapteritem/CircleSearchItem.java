/*
 * A search entry row. Its data type SearchData is empty, and bindDataAt does nothing, so the row
 * looks the same at every position. Its only behaviour is set in bindView: a click anywhere on the
 * row is passed to SearchOpenSubscriber together with this holder and the view's context.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.base.BaseViewHolder;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;

/**
 * @Description: 圈子搜索
 */
public class CircleSearchItem extends BaseViewHolder<CircleSearchItem.SearchData> {
    @BindView(android.R.id.icon)
    ImageView mIcon;
    @BindView(R.id.textView)
    TextView mTextView;


    @Override
    public int getLayoutId() {
        return R.layout.item_circle_list_search;
    }

    @Override
    public void bindDataAt(CircleSearchItem.SearchData data, int position) {

    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        Context context = view.getContext();
        // The click subscription is made only when the view's context is a BaseActivity, and it is
        // then handed to that activity through addSubscription. With any other context, such as a
        // wrapped one, no click handler is attached at all.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).addSubscription(ViewClickObservables.clicks(view)
                    .subscribe(new SearchOpenSubscriber(this, context)));
        }
    }

    /**
     * An empty type used only as the holder's data parameter.
     */
    public static class SearchData {
    }
}
