/*
 * Renders one row of a list of FindListBean.InformationNavBean entries: an image, a title and a
 * time label, with a divider above every row but the first. bindView, after the base
 * implementation runs, creates the date formatter and subscribes a FindItemClickSubscriber, built
 * around this holder, to clicks on the container. bindDataAt keeps the bound record in navBean and
 * fills the views. The time is formatted only once bindView has created the formatter.
 */
package com.zensalio.drug.ui.adapteritem;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.imageview.AutoMeasureHeightImageView;
import com.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.zensalio.api.model.FindListBean;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FindListItem extends BaseViewHolder<FindListBean.InformationNavBean> {
    @BindView(R.id.image)
    AutoMeasureHeightImageView mImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.divider)
    View mDivider;

    private SimpleDateFormat dateFormat;
    /**
     * Last record passed to bindDataAt, possibly null; it stays set after binding.
     */
    FindListBean.InformationNavBean navBean;
    /**
     * Activity handed in by whoever creates the holder, kept for the holder's lifetime.
     */
    Activity activity;
    public FindListItem(Activity activity){
        this.activity = activity;
    }
    @Override
    public void bindView(View itemView) {
        // The base implementation runs first; the subscription below reads mContainer, which must
        // already hold a view by then.
        super.bindView(itemView);
        // Each holder gets its own formatter, created per bindView call rather than per bound
        // record.
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        ViewClickObservables.clicks(mContainer).subscribe(new FindItemClickSubscriber(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_find;
    }

    @Override
    public void bindDataAt(FindListBean.InformationNavBean data, int position) {
        this.navBean = data;
        // A null record skips everything, leaving the views with whatever the previous bind set.
        if (this.navBean != null) {
            mDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            // The nested information object is used without a null check, so a non-null record
            // must carry one.
            FindListBean.InformationNavBean.InformationBean information = data.information;
            // Loads with the context from UiThreadUtils rather than the image view's own context;
            // the holder drawable shows while loading and on error.
            Glide.with(UiThreadUtils.getContext())
                    .load(information.informationImgPath)
                    .placeholder(R.drawable.find_list_holder)
                    .error(R.drawable.find_list_holder)
                    .into(mImage);

            mTitle.setText(information.informationTitle);
            // With no activeTime, mTime is cleared.
            if (information.activeTime != null && dateFormat != null) {
                // SimpleDateFormat.format(Object) accepts a Date or a Number of milliseconds and
                // throws IllegalArgumentException for anything else.
                String formatTime = dateFormat.format(information.activeTime);
                // The formatted date is shown after the label "时间：".
                mTime.setText(String.format("时间：%s", formatTime));
            } else if (information.activeTime == null) {
                mTime.setText("");
            }
        }
    }
}
