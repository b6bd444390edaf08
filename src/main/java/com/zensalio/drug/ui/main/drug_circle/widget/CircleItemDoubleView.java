/*
 * Circle list item built from a header, a two-item content view and a bottom bar, all inflated
 * from one layout. bindData passes the same bean to the three child views in order: header,
 * content, bottom. setDetailState and setHeaderState forward flags to them. handleEvent lets the
 * bottom view handle an update first and rebinds everything only when it declines and the update
 * is a CircleBean.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.R;

public class CircleItemDoubleView extends LinearLayout {
    private Context context;
    @BindView(R.id.adapter_double_item_view)
    AdapterDoubleItemView mAdapterDoubleItemView;
    @BindView(R.id.adapter_header_view)
    AdapterItemHeaderView mAdapterHeaderView;
    @BindView(R.id.adapter_bottom_view)
    AdapterItemBottomView mAdapterBottomView;

    public CircleItemDoubleView(Context context) {
        this(context, null);
    }

    public CircleItemDoubleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleItemDoubleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CircleItemDoubleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        context = getContext();
        // Inflating with this as root attaches the children to the item itself, so binding reads
        // the ids from this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.circle_double_view, this);
        ButterKnife.bind(this, rootView);
        // onInitialized is empty, so construction ends once binding is done.
        onInitialized();
    }

    private void onInitialized() {
    }

    /**
     * 设置是否显示关注
     */
    public void setHeaderEnabled(boolean followShown) {
        mAdapterHeaderView.setFollowShown(followShown);
    }

    /**
     * bind 内部子view
     */
    public void bindData(CircleBean circleBean) {
        // Unlike the state setters, this uses the child fields without null checks.
        mAdapterHeaderView.bind(circleBean);
        mAdapterDoubleItemView.bindCircle(circleBean);
        mAdapterBottomView.bind(circleBean);
    }

    /**
     * One flag drives all three children. true expands the header, makes the content selectable
     * and hides the bottom comment control; false reverses each of these.
     */
    public void setDetailState(boolean open){
        if (mAdapterHeaderView != null) {
            mAdapterHeaderView.setExpandState(open);
        }
        if (mAdapterDoubleItemView != null) {
            mAdapterDoubleItemView.setSelectable(open);
        }
        if (mAdapterBottomView != null) {
            mAdapterBottomView.setCommentHidden(open);
        }
    }

    public void setHeaderState(boolean open){
        if (mAdapterHeaderView != null) {
            mAdapterHeaderView.setContentSelectable(open);
        }
    }


    /**
     * 底部视图未处理时,用新的数据重新绑定一次
     */
    public void handleEvent(Object oldStatus, Object param) {
        // Example: when isSupportedType returns false and param is a CircleBean, the header,
        // content and bottom are all rebound from it. Any other param type, or an update the
        // bottom view supports, leaves the item untouched.
        if (!mAdapterBottomView.isSupportedType(oldStatus, param)) {
            if (param instanceof CircleBean) {
                CircleBean circleBean = (CircleBean) param;
                bindData(circleBean);
                return;
            }

        }
    }

    public AdapterItemHeaderView getHeaderView() {
        return mAdapterHeaderView;
    }

}
