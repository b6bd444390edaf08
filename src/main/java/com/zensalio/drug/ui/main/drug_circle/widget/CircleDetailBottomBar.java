/*
 * Bottom bar for a circle detail screen, holding approve, forward and comment actions plus a
 * comment input with a face panel. Construction inflates the layout into the bar, binds the views,
 * wires the click streams and makes the input multi-line. setCircleBean then supplies the bean
 * whose approved flag drives the approve icon and whose id notifyCircleUpdate reports. Each click
 * stream first adjusts visibility here and then hands the click to a separate subscriber that
 * receives this bar.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.cyan.android.sdk.ui.cmtpost.AtEditText;
import com.sohu.cyan.android.sdk.ui.cmtpost.FaceRelativeLayout;
import com.sohu.cyan.android.sdk.ui.cmtpost.ResizeLayout;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleEvent;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.TrackingEvents;
import com.zensalio.drug.util.ViewClickObservables;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子详情页底部Bar
 */
public class CircleDetailBottomBar extends LinearLayout {

    @BindView(R.id.image_approve)
    ImageView mImageApprove;
    @BindView(R.id.approve_container)
    RelativeLayout mApproveContainer;
    @BindView(R.id.forward_container)
    RelativeLayout mForwardContainer;
    @BindView(R.id.comment_container)
    RelativeLayout mCommentContainer;
    @BindView(R.id.edit_view)
    AtEditText mComment;
    @BindView(R.id.close_ll_layout)
    LinearLayout mCloseLlLayout;
    @BindView(R.id.main_view)
    LinearLayout mMainView;
    @BindView(R.id.notify_friends)
    ImageView mNotifyFriends;
    @BindView(R.id.face_btn)
    ImageView mFaceBtn;
    @BindView(R.id.open_ll_layout)
    LinearLayout mOpenLlLayout;
    @BindView(R.id.face_layout)
    FaceRelativeLayout mFaceLayout;
    @BindView(R.id.resize_layout)
    ResizeLayout mResizeLayout;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;
    /**
     * Bound as a plain View because only its visibility or position is needed by callers through
     * getAboveLayout.
     */
    @BindView(R.id.above_layout)
    View aboveLayout;

    /**
     * Cached from getContext in initViews and used for analytics logging.
     */
    Context context;
    /**
     * Set to this in initViews, which every constructor calls, and returned by getSelfRef.
     */
    private CircleDetailBottomBar selfRef;
    /**
     * Null until setCircleBean is called; notifyCircleUpdate dereferences it without a check.
     */
    CircleBean circleBean;

    public CircleDetailBottomBar(Context context) {
        this(context, null);
    }

    public CircleDetailBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDetailBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CircleDetailBottomBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }


    private void bindListeners() {
        // Tapping the input hides the approve icon and the forward and comment buttons. Tapping
        // the comment button does the same; either then asks the screen for the keyboard
        // (notifyCircleUpdate). They come back when approve is tapped or the face panel is
        // collapsed.
        ViewClickObservables.clicks(mComment).doOnNext(o -> {
            mImageApprove.setVisibility(GONE);
            mForwardContainer.setVisibility(GONE);
            mCommentContainer.setVisibility(GONE);
        }).subscribe(new BottomBarReloadSubscriber(this));
        ViewClickObservables.clicks(mCommentContainer).doOnNext(o -> {
            mImageApprove.setVisibility(GONE);
            mForwardContainer.setVisibility(GONE);
            mCommentContainer.setVisibility(GONE);
        }).subscribe(new BottomBarUpdateSubscriber(this));
        // Forwarding opens the post screen with this circle; the bar's own views stay unchanged.
        ViewClickObservables.clicks(mForwardContainer).subscribe(new ShareCircleSubscriber(this));
        // 点赞按钮5秒内只响应一次点击
        ViewClickObservables.clicks(mApproveContainer, 5000L).doOnNext(o -> {
            mCommentContainer.setVisibility(VISIBLE);
            mForwardContainer.setVisibility(VISIBLE);
            mImageApprove.setVisibility(VISIBLE);
            // The icon is marked approved right away, before the subscriber handles the click,
            // because doOnNext runs ahead of the subscriber.
            setApproved(true);
        }).subscribe(new ApproveActionSubscriber(this));

        ViewClickObservables.clicks(mFaceBtn).doOnNext(o -> {
            // The visibility of the open panel is the toggle state. Visible means collapse it and
            // restore the three action icons; anything else means expand. The screen then switches
            // between the face panel and the keyboard.
            if (mOpenLlLayout.getVisibility() == VISIBLE) {
                // Example: the open panel is visible, so setExpanded(false) hides it, shows the
                // close layout and restores the three icons. A second tap finds it GONE and
                // expands it again.
                setExpanded(false);
                mImageApprove.setVisibility(VISIBLE);
                mForwardContainer.setVisibility(VISIBLE);
                mCommentContainer.setVisibility(VISIBLE);
            } else {
                setExpanded(true);
            }
        }).subscribe(new PostEventSubscriber(this));
    }

    public View getMainView() {
        return mMainView;
    }

    public ImageView getNotifyFriendsView() {
        return mNotifyFriends;
    }

    /**
     * Logs the commend event to both analytics helpers with the bean id, then posts a CircleEvent
     * carrying the same bean on the default EventBus. With no bean set, this throws a
     * NullPointerException on its first line.
     */
    final void notifyCircleUpdate() {
        AnalyticsUtil.logCircleCommend(context, circleBean.mId);
        TrackingEvents.trackCircleCommend(circleBean.mId);
        CircleEvent circleEvent = new CircleEvent(circleBean);
        EventBus.getDefault().post(circleEvent);
    }

    private void initViews() {
        context = getContext();
        // Inflating with this as root attaches the layout to the bar and returns the bar, so the
        // views are bound from the bar's own tree.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.circle_detail_bottom_bar_layout, this));
        selfRef = this;
        // The listeners are wired only after binding, since they use the bound fields.
        bindListeners();

        setMultiLine(mComment);
    }


    public void setCircleBean(CircleBean bean) {
        this.circleBean = bean;
        // A null bean clears the field but leaves the approve icon in its previous state.
        if (this.circleBean != null) {
            setApproved(circleBean.isApproved());
        }
    }

    public CircleDetailBottomBar getSelfRef() {
        return selfRef;
    }

    /**
     * The input and the other getters below let the hosting screen work with the bar's inner views
     * directly.
     */
    public AtEditText getComment() {
        return mComment;
    }

    public ResizeLayout getResizeLayout() {
        return mResizeLayout;
    }

    public ImageView getFaceBtn() {
        return mFaceBtn;
    }

    public FaceRelativeLayout getFaceLayout() {
        return mFaceLayout;
    }


    /**
     * The open and close layouts are shown one at a time, and the face button reads the open
     * layout's visibility as the current state.
     */
    public void setExpanded(boolean isExpanded) {
        if (isExpanded) {
            mOpenLlLayout.setVisibility(VISIBLE);
            mCloseLlLayout.setVisibility(GONE);
        } else {
            mOpenLlLayout.setVisibility(GONE);
            mCloseLlLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Approval is shown through the icon's selected state, which setApproveEnabled does not
     * change.
     */
    public void setApproved(boolean approved) {
        mImageApprove.setSelected(approved);
    }

    public void setApproveEnabled(boolean enabled) {
        mImageApprove.setEnabled(enabled);
    }

    public Button getSubmitBtn() {
        return mSubmitBtn;
    }

    public View getAboveLayout() {
        return aboveLayout;
    }

    public static void setMultiLine(EditText editText) {
        // Combines the text class with the multi-line flag and turns off single-line mode and
        // horizontal scrolling, so long comments wrap over several lines instead of scrolling
        // sideways.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setSingleLine(false);
        editText.setHorizontallyScrolling(false);
    }

    public static void setSingleLine(EditText editText) {
        // Counterpart of setMultiLine for callers that need an input back on one line.
        editText.setSingleLine(true);
    }
}
