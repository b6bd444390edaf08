/*
 * Circle list item with a header, a single-item content view and a bottom bar, inflated from one
 * layout. bindData passes one bean to the header, content and bottom, in that order.
 * setDetailState and setHeaderState forward flags to the children. handleEvent rebinds the whole
 * item only when the bottom view declines an update whose param is a CircleBean.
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

public class CircleItemSingleView extends LinearLayout {
    private Context context;
    @BindView(R.id.adapter_single_item_view)
    AdapterSingleItemView mAdapterSingleItemView;
    @BindView(R.id.adapter_header_view)
    AdapterItemHeaderView mAdapterHeaderView;
    @BindView(R.id.adapter_bottom_view)
    AdapterItemBottomView mAdapterBottomView;

    public CircleItemSingleView(Context context) {
        this(context, null);
    }

    public CircleItemSingleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleItemSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CircleItemSingleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        context = getContext();
        // Inflating with this as root attaches the children to the item, so binding finds them in
        // its own tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.circle_single_view, this);
        // Unlike the double and news views, there is no post-bind hook here.
        ButterKnife.bind(this, rootView);
    }


    public void bindData(CircleBean circleBean) {
        mAdapterHeaderView.bind(circleBean);
        // The content child here takes bind, whereas the double view's content takes bindCircle.
        mAdapterSingleItemView.bind(circleBean);
        mAdapterBottomView.bind(circleBean);
    }

    /**
     * Only toggles the follow control in the header.
     */
    public void setHeaderEnabled(boolean followShown) {
        mAdapterHeaderView.setFollowShown(followShown);
    }




    /**
     * One flag drives all three children. true expands the header, makes the content selectable
     * and hides the bottom comment control; false reverses each of these.
     */
    public void setDetailState(boolean open){
        if (mAdapterHeaderView != null) {
            mAdapterHeaderView.setExpandState(open);
        }
        if (mAdapterSingleItemView != null) {
            mAdapterSingleItemView.setSelectable(open);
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
        // Example: when the bottom view returns false for a CircleBean param, all three children
        // are rebound from that bean. A non-CircleBean param, or an update the bottom view
        // supports, changes nothing here.
        if (!mAdapterBottomView.isSupportedType(oldStatus, param)) {
            if (param instanceof CircleBean) {
                CircleBean circleBean = (CircleBean) param;
                bindData(circleBean);
                return;
            }

        }
    }

    /**
     * Gives callers direct access to the header for changes the item's own setters do not forward.
     */
    public AdapterItemHeaderView getHeaderView() {
        return mAdapterHeaderView;
    }

}
