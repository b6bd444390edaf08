/*
 * Builds the header of a circle list item: avatar, nickname, follow button, pinned marker and
 * expandable post text. bind stores the circle, picks the name and avatar (the signed-in user's
 * own profile for their own posts), sets the pinned marker and follow button, and passes the
 * content to setContent. setContent decides whether the text view shows, then posts a
 * HeaderRefreshRunnable to that view's queue; expand, collapse and setContentHighlight all go
 * through it. Click handlers for the avatar, name, follow button and more button are subscribed
 * once at construction, each receiving this view.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.ScreenUtil;
import com.android.customviews.imageview.YDUserAvatarImageView;
import com.android.imageselecter.util.ImageUtil;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.model.CircleBean;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.FriendsRepository;
import com.zensalio.drug.util.ViewClickObservables;

/**
 * 头部view
 */

public class AdapterItemHeaderView extends LinearLayout {

    Context context;
    /**
     * Caller-level switch for the follow button; while false, bindFollowButton keeps the button
     * hidden whatever the login and follow state.
     */
    private boolean followVisible = true;
    @BindView(R.id.nick_image)
    YDUserAvatarImageView mNickImage;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.btn_follow)
    Button mBtnFollow;
    @BindView(R.id.share_content)
    ExpandableCircleMomentTextview mShareContent;
    @BindView(R.id.circle_detail_content_more)
    TextView mTvCircleDetailContentMore;
    @BindView(R.id.rl_expand_tool)
    RelativeLayout mRlExpandTool;
    @BindView(R.id.ll_top)
    LinearLayout mTop;
    /**
     * Records the last argument given to setExpandState.
     */
    boolean expandToolVisible;
    CircleBean circleBean;
    View.OnClickListener clickListener;
    /**
     * Whether the text is currently fully expanded; toggleExpand reads it to pick the opposite
     * action.
     */
    private boolean expanded;
    private OnExpandListener expandListener;

    public AdapterItemHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdapterItemHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public AdapterItemHeaderView(Context context) {
        this(context, null);
    }

    public AdapterItemHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        context = getContext();
        // The inflated root is this view itself, so ButterKnife binds against this view's own
        // tree.
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_header_layout, this);
        ButterKnife.bind(this, view);
        initViews();
        initListeners();
    }

    /**
     * Subscribed once per view instance, so rebinding to another circle adds no new subscribers.
     */
    private void initListeners() {
        ViewClickObservables.clicks(mNickImage)
                .subscribe(new HeaderAvatarSubscriber(this));

        ViewClickObservables.clicks(mTvNickName)
                .subscribe(new HeaderNameSubscriber(this));

        ViewClickObservables.clicks(mBtnFollow)
                .subscribe(new HeaderFollowSubscriber(this));

        ViewClickObservables.clicks(mTvCircleDetailContentMore)
                .subscribe(new HeaderCollapseSubscriber(this));
    }

    private void initViews() {
    }

    private void checkIsMySelf(CircleBean circleBean) {
        boolean mySelf = UserManager.getInstance().isMySelf(circleBean.mMemberId);
    }

    public void setItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Runs the follow request through the shared scheduler transformer and hands the result to a
     * FollowResultSubscriber holding this view and the given context.
     */
    void followUser(Context context, CircleUserBean circleUserBean) {

        FriendsRepository.INSTANCE.follow(circleUserBean)
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new FollowResultSubscriber(this, context));
    }

    /**
     * Loads into the avatar's inner image view, with the default person drawable as the
     * placeholder.
     */
    public void loadAvatar(String avatarUrl) {
        ImageUtil.displayPathWithHolder(context, avatarUrl, mNickImage.getAvatarView(), R.drawable.person_default);
    }

    public void setNickName(CharSequence nickName) {
        mTvNickName.setText(nickName);
    }

    public void setUnusedFlag(boolean circleLine) {
    }

    public void setUnusedText(CharSequence circleLine) {
    }

    /**
     * Hides the text when it equals the bound circle's newsUrl, including when both are null, or
     * when it is empty; otherwise shows and sets it. For example, with circleBean.newsUrl "u",
     * setContent("u") hides the text even though it is not empty.
     */
    public void setContent(String content) {
        if (circleBean != null && TextUtils.equals(content, circleBean.newsUrl)) {
            mShareContent.setVisibility(GONE);
        } else {
            mShareContent.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(content)) {
                mShareContent.setVisibility(VISIBLE);
                mShareContent.setText(content);
            } else {
                mShareContent.setVisibility(GONE);
            }
        }

        // 内容显示不全时展示“全文”按钮
        mShareContent.post(HeaderRefreshRunnable.create(this));
    }

    /**
     * Shows the more button only while the text view reports its text as ellipsized, so the result
     * depends on the text having been laid out under the current line limit.
     */
    final void updateMoreButton() {
        boolean ellipsized = mShareContent.isEllipsized();
        mTvCircleDetailContentMore.setVisibility(ellipsized ? VISIBLE : GONE);
    }

    /**
     * When selected is true or there is no link, the text view gets a transparent, unselected,
     * unpadded look. Otherwise it gets the touchable background, selected state and small dp
     * padding, and its clicks go to a subscriber holding the link. The final setContent receives
     * the link itself, so the text is hidden whenever that link equals the bound circle's newsUrl.
     */
    public void setContentHighlight(String newsUrl, boolean selected) {
        if (selected || TextUtils.isEmpty(newsUrl)) {
            mShareContent.setBackgroundColor(Color.TRANSPARENT);
            mShareContent.setSelected(false);
            ScreenUtil.setPaddingDp(mShareContent, 0.0F, 0.0F, 0.0F, 0.0F);

            ViewClickObservables.clicks(mShareContent)
                    .subscribe(new EmptySubscriber(this));
        } else {
            mShareContent.setBackgroundDrawable(
                    context.getResources().getDrawable(R.drawable.touchable_background_circle_child_item));
            mShareContent.setSelected(true);
            ScreenUtil.setPaddingDp(mShareContent, 3.0F, 3.0F, 0.0F, 3.0F);

            ViewClickObservables.clicks(mShareContent)
                    .subscribe(new HeaderLoginToastSubscriber(this, newsUrl));
        }
        setContent(newsUrl);
    }

    /**
     * Always reports no focusable descendants to the parent, although this view holds a button and
     * clickable text.
     */
    @Override
    public boolean hasFocusable() {
        return false;
    }

    /**
     * Changes only the button's visibility and not followVisible, so the next bind may show the
     * button again.
     */
    public void setFollowVisible(boolean visible) {
        mBtnFollow.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Unlike setFollowVisible, this value is kept and checked by every later bind.
     */
    public void setFollowShown(boolean followShown) {
        this.followVisible = followShown;
        setFollowVisible(followVisible);
    }

    public void bind(CircleBean circle) {
        if (circle == null) {
            return;
        }
        this.circleBean = circle;

        String avatar = null;
        String nickName = null;

        // For the signed-in user's own circle, the alias and avatar come from UserManager rather
        // than from the circle's fields.
        boolean mySelf = UserManager.getInstance().isMySelf(circle.mMemberId);
        if (mySelf) {
            nickName = UserManager.getInstance().getAlias();
            avatar = UserManager.getInstance().getAvatar();
        } else {
            nickName = circle.getName();
            avatar = circle.mAvatar;
        }

        // A null avatar URL is passed on unchanged to ImageUtil.
        loadAvatar(avatar);

        mNickImage.setVip(circle.isVipUser());
        setNickName(nickName);

        //置顶图标展示
        mTop.setVisibility(circle.isTopCircle() ? VISIBLE : GONE);

        bindFollowButton(circle);

        setContent(circle.content);

        checkIsMySelf(circle);
    }


    /**
     * The button shows only when all four conditions hold: followVisible is true, a user is logged
     * in, the author is not followed, and the author is not the current user.
     */
    private void bindFollowButton(CircleBean circle) {
        // 已登录、尚未关注且不是自己发的圈时才展示关注按钮
        setFollowVisible(followVisible && UserManager.getInstance().isUserLogin() && !circle.isFollowed()
                && !UserManager.getInstance().isMySelf(circle.mMemberId));
    }


    /**
     * 设置圈的内容，是不是全部展示，或者展示一部分，需要全文的字样
     */
    public void setExpandState(boolean toolVisible) {
        // The tool row appears together with a 10-line limit; without it the text is capped at 3
        // lines.
        if (toolVisible) {
            mShareContent.setMaxLines(10);
            mRlExpandTool.setVisibility(VISIBLE);
        } else {
            mShareContent.setMaxLines(3);
            mRlExpandTool.setVisibility(GONE);
        }
        expandToolVisible = toolVisible;
    }

    /**
     * Set if header view's content text view should be selectable.
     * 当内容被选中的时候展示复制粘贴的菜单
     */
    public void setContentSelectable(boolean selectable) {
        // Returns early on a null view or empty text, leaving selectability unchanged.
        if (mShareContent == null || TextUtils.isEmpty(mShareContent.getText()))
            return;

        mShareContent.setTextIsSelectable(selectable);
    }

    /**
     * Collapsing returns to 10 lines, not the 3 used by setExpandState(false). Re-running
     * setContent posts a fresh refresh for the new limit, and the button label switches before the
     * listener hears false.
     */
    public void collapse() {
        expanded = false;
        mShareContent.setMaxLines(10);
        if (circleBean != null) {
            setContent(circleBean.content);
        }
        updateExpandText(false);

        if (expandListener != null) {
            expandListener.onExpandChanged(false);
        }
    }

    public void expand() {
        expanded = true;
        // Integer.MAX_VALUE lifts the line cap altogether.
        mShareContent.setMaxLines(Integer.MAX_VALUE);
        if (circleBean != null) {
            setContent(circleBean.content);
        }
        updateExpandText(true);

        if (expandListener != null) {
            expandListener.onExpandChanged(true);
        }
    }

    /**
     * On a new view expanded starts false, so the first call expands.
     */
    public void toggleExpand() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    private void updateExpandText(boolean expand) {
        // Expanded shows the collapse_header string; collapsed shows expand_header.
        mTvCircleDetailContentMore.setText(expand ? R.string.collapse_header : R.string.expand_header);
    }

    public void setExpandListener(OnExpandListener listener) {
        this.expandListener = listener;
    }

    /**
     * Called with the new state at the end of each expand or collapse, after the views have been
     * updated.
     */
    public interface OnExpandListener {
        void onExpandChanged(boolean expanded);
    }
}
