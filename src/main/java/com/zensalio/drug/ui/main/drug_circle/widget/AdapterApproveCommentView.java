/*
 * Compound view under a feed item that lists the users who praised it and its comments. bindItem
 * is the entry point: it checks the tag and item types, sets the divider and container visibility
 * from the item's praise and comment flags, then binds either the praise list or the comment list.
 * Each bind gives the list view a click listener built with this view and the current list;
 * openPraiser and openComment turn a click into starting a profile or detail activity. The view
 * must be created with a BaseActivity context.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.BaseActivity;
import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.CommentBean;
import com.zensalio.api.model.FavoriteUserBean;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.ui.main.drug_circle.moments.CommentListView;
import com.zensalio.drug.ui.main.drug_circle.moments.ClickableSpanMovementMethod;
import com.zensalio.drug.ui.main.drug_circle.moments.PraiseView;
import com.zensalio.drug.ui.main.drug_circle.personal_center.YDCirclePersonalCenterActivity;

import java.util.List;

public class AdapterApproveCommentView extends LinearLayout {

    /**
     * Tag values that bindItem compares with TextUtils.equals; any other tag binds no list.
     */
    public static final String PRAISE_TAG = "p_a";
    public static final String COMMENT_TAG = "p_c";
    @BindView(R.id.praiseListView)
    PraiseView mPraiseView;
    @BindView(R.id.lin_dig)
    View digLine;
    @BindView(R.id.commentList)
    CommentListView mCommentView;
    @BindView(R.id.digCommentBody)
    LinearLayout digCommentBody;
    /**
     * The context, cast once in initViews and used to start activities.
     */
    BaseActivity activity;


    public AdapterApproveCommentView(Context context) {
        this(context, null);
    }


    public AdapterApproveCommentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdapterApproveCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AdapterApproveCommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // Precondition: the view must be built with a BaseActivity context, or this cast throws
        // ClassCastException during construction.
        activity = (BaseActivity) getContext();

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Passing this as root attaches the layout directly under this LinearLayout, so inflate
        // returns this view and binding searches its children.
        View mView = inflater.inflate(R.layout.recycler_item_in_circle_comment_approve_layout, this);
        ButterKnife.bind(this, mView);
    }

    /**
     * When the item has praises, shows the praise list with a fresh listener over the current
     * list; otherwise sets it to GONE.
     */
    public void bindPraise(CircleBean mItem) {

        List<FavoriteUserBean> praiseList = mItem.getFavoriteUserBeanList();
        if (mItem.hasFavort()) {
            mPraiseView.setClickListener(PraiseClickListener.create(this, praiseList));
            mPraiseView.setPraisers(praiseList);
            mPraiseView.setVisibility(VISIBLE);
        } else {
            mPraiseView.setVisibility(GONE);
        }

    }

    final void openPraiser(List<FavoriteUserBean> praiseList, View view, int position) {
        // position must be within praiseList, or get throws.
        YDCirclePersonalCenterActivity.start(activity, praiseList.get(position).member_id);
    }

    final void openComment(List<CommentBean> commentList, CircleBean mItem, TextView textView, int position) {
        // 由评论的 MovementMethod 决定是否打开详情
        MovementMethod movementMethod = textView.getMovementMethod();
        // Only a ClickableSpanMovementMethod with selection enabled opens the detail screen; any
        // other movement method, including null, makes the click do nothing.
        if (movementMethod instanceof ClickableSpanMovementMethod
                && ((ClickableSpanMovementMethod) movementMethod).getSelectionEnabled()) {
            CommentBean comment = commentList.get(position);
            YDCircleDetailActivity.start(activity, mItem, comment);
        }
    }

    /**
     * Same pattern as bindPraise for comments: listener and list are replaced on every bind, and
     * the view is GONE when the item has no comments.
     */
    public void bindComments(CircleBean mItem) {

        List<CommentBean> commentList = mItem.getCommentBeanList();
        if(mItem.hasComment()){

            mCommentView.setClickListener(ApproveCommentListener.create(this, commentList, mItem));
            mCommentView.setComments(commentList);
            mCommentView.setVisibility(VISIBLE);

        }else{

            mCommentView.setVisibility(GONE);

        }
    }

    public void updateDividers(CircleBean mItem) {
        boolean hasPraise = mItem.hasFavort();
        boolean isCommentd = mItem.hasComment();

        // Example: praises and comments both present gives divider and body VISIBLE; only comments
        // gives divider GONE and body VISIBLE; neither gives both GONE.
        digLine.setVisibility(hasPraise && isCommentd ? VISIBLE : GONE);
        digCommentBody.setVisibility(hasPraise || isCommentd ? VISIBLE : GONE);
    }


    /**
     * @param args 标签类型
     * @param o 条目数据
     * @return true，已绑定；false，未绑定
     */
    public boolean bindItem(Object args, Object o) {
        if(args instanceof String && o instanceof CircleBean){
            String tag = (String) args;
            CircleBean mItem = (CircleBean) o;
            // Runs before the tag check, so the dividers update for any CircleBean even when the
            // tag matches neither constant and false is returned.
            updateDividers(mItem);

            if(TextUtils.equals(PRAISE_TAG, tag)){
                bindPraise(mItem);
                return true;
            } else if(TextUtils.equals(COMMENT_TAG, tag)){
                bindComments(mItem);
                return true;
            }
        }

        // Reached when args is not a String, o is not a CircleBean, or the tag matches neither
        // constant.
        return false;
    }
}
