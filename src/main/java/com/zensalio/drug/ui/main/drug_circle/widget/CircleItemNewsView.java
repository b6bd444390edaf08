/*
 * Circle list item for news posts, built from a header, a bottom bar and a forwarded-news link
 * view inflated from one layout. bindData gives the same bean to the header, the bottom and the
 * link view, in that order. The state setters forward flags to the header and the bottom only.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.R;

/**
 * 圈子新闻视图
 */
public class CircleItemNewsView extends LinearLayout {

    private Context context;
    @BindView(R.id.adapter_header_view)
    AdapterItemHeaderView mAdapterHeaderView;
    @BindView(R.id.adapter_bottom_view)
    AdapterItemBottomView mAdapterBottomView;
    @BindView(R.id.link_view)
    ForwardNewsView mLinkView;

    public CircleItemNewsView(Context context) {
        this(context, null);
    }

    public CircleItemNewsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleItemNewsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(21)
    public CircleItemNewsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        context = getContext();
        // Inflating with this as root puts the children directly under the item, and they are
        // bound from there.
        View rootView = LayoutInflater.from(context).inflate(R.layout.circle_recycler_news_view, this);
        ButterKnife.bind(this, rootView);
        // onInitialized is empty, so nothing runs after binding.
        onInitialized();
    }

    private void onInitialized() {

    }

    /**
     * 绑定adapter数据
     */
    public void bindData(CircleBean circleBean) {

        // There are no null checks here, so the children must already be bound when data arrives.
        mAdapterHeaderView.bind(circleBean);
        mAdapterBottomView.bind(circleBean);
        mLinkView.bindCircle(circleBean);
    }

    /**
     * 设置是否显示关注状态
     */
    public void setHeaderEnabled(boolean followShown) {
        mAdapterHeaderView.setFollowShown(followShown);
    }

    /**
     * true expands the header and hides the bottom comment control. Unlike the single and double
     * item views, there is no selectable content child to update.
     */
    public void setDetailState(boolean open){
        if (mAdapterHeaderView != null) {
            mAdapterHeaderView.setExpandState(open);
        }
        if (mAdapterBottomView != null) {
            mAdapterBottomView.setCommentHidden(open);
        }
    }

    public void setHeaderState(boolean open){
        // Only the header content's selectability changes; the other children keep their state.
        if (mAdapterHeaderView != null) {
            mAdapterHeaderView.setContentSelectable(open);
        }
    }
    public AdapterItemHeaderView getHeaderView() {
        return mAdapterHeaderView;
    }


}
