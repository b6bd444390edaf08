/*
 * Builds the bottom bar of a circle list item: a more icon, a report-or-delete label and a post
 * time, all inflated into this view. Construction inflates the layout, binds the child views, and
 * subscribes one click handler to the more icon and one to the label, each handed this view. bind
 * then fills the label and time from a CircleBean and keeps that bean in a field. Binding null
 * leaves whatever was shown before, which matters when the view is reused for another item.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.ScreenUtil;
import com.android.common.util.UiThreadUtils;
import com.android.common.util.ViewUtils;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.Utility;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.widget.SnsPopupWindow;

public class AdapterItemBottomView extends LinearLayout {
    /**
     * Item type keys accepted by isSupportedType; any other string is rejected there.
     */
    public static final String TYPE_FORWARD = "f";
    public static final String TYPE_COMMENT = "c";
    public static final String TYPE_ACTION = "a";


    @BindView(R.id.iv_more)
    ImageView mIvComment;
    @BindView(R.id.circle_detail_report_delete)
    TextView mCircleDetailReportDelete;
    @BindView(R.id.ll_report_delete)
    LinearLayout mLlReportDelete;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    Context context;
    CircleBean circleBean;

    boolean commentHidden;
    SnsPopupWindow popupWindow;

    public AdapterItemBottomView(Context context) {
        this(context, null);
    }

    public AdapterItemBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdapterItemBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdapterItemBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        context = getContext();

        // Inflating with this view as root attaches the layout's children to this LinearLayout, so
        // the view fields can only be bound afterwards.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_in_circle_bottom_layout, this);
        // inflate returns the root it was given, so the view passed here is this view itself and
        // ButterKnife searches its own tree.
        ButterKnife.bind(this, view);
        initListeners();
    }

    private void initListeners() {
        // Both lengths are given in dp and converted to pixels, so the enlarged tap area around
        // the small icon scales with screen density.
        int expand = ScreenUtil.dpToPx(15.0F);
        int size = ScreenUtil.dpToPx(18.0F);
        ViewUtils.expandTouchArea(mIvComment, size, size, expand, expand);

        // Subscriptions are made once per view instance; later bind calls do not add more.
        ViewClickObservables.clicks(mIvComment)
                .subscribe(new ItemBottomPopupSubscriber(this));

        ViewClickObservables.clicks(mCircleDetailReportDelete)
                .subscribe(new ItemBottomCommentSubscriber(this));
    }

    public void bind(CircleBean circle) {
        if (circle == null) return;
        this.circleBean = circle;
        bindDeleteText(circle);
        bindTime(circle);
    }

    private void bindTime(CircleBean circleBean) {
        String time = CircleTimeText.format(circleBean.mCreateTime);
        mTvTime.setText(time);
    }

    private void bindDeleteText(CircleBean circle) {

        boolean isMyCircle = UserManager.getInstance().isMySelf(circle.mMemberId);
        // The current user's own circle gets the delete text; anyone else's gets the report text.
        String string = isMyCircle ? UiThreadUtils.getString(R.string.bottom_delete_item_string) : UiThreadUtils.getString(R.string.report);

        mCircleDetailReportDelete.setText(string);
    }

    private void checkPermissions(CircleBean circle) {
        UserManager.getInstance().isUserLogin();
        UserManager.getInstance().isMySelf(circle.mMemberId);
    }

    /**
     * Values below ten thousand print as plain numbers, and larger ones are cut to whole
     * ten-thousands followed by the unit character. For example, "25000" gives 2 plus that
     * character, and "9999" gives "9999". A parse result of -1 is shown as 0.
     */
    private static String formatCount(String count) {
        int count1 = Utility.parseIntOrDefault(count);

        if (count1 == -1) count1 = 0;

        String result;
        if (count1 >= 10000) {
            result = count1 / 10000 + "万";
        } else {
            result = String.valueOf(count1);
        }
        return result;
    }


    /**
     * True only when type is a String equal to one of the three type keys and header is a
     * CircleBean. A null argument fails the instanceof checks and gives false.
     */
    public boolean isSupportedType(Object type, Object header) {
        return ((type instanceof String &&
                header instanceof CircleBean) &&
                (TextUtils.equals(TYPE_ACTION, (String) type)
                        || TextUtils.equals(TYPE_COMMENT, (String) type)
                        || TextUtils.equals(TYPE_FORWARD, (String) type)));

    }

    /**
     * GONE removes the icon from layout so the row reflows, unlike INVISIBLE.
     */
    public void setCommentHidden(boolean hidden) {
        this.commentHidden = hidden;
        mIvComment.setVisibility(hidden ? GONE : VISIBLE);
    }
}
