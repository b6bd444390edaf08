/*
 * One Discover row with an icon, a title, an avatar, a red dot and a right-side image area, filled
 * from a DatalistBean. bindData sets the icon and title, while DiscoverFragment drives the red
 * dot, right image and avatar for the circle row.
 */
package com.zensalio.drug.ui.main.discover_tab.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.customviews.imageview.YDUserAvatarImageView;
import com.android.imageselecter.util.ImageUtil;
import com.zensalio.api.model.Discover;
import com.zensalio.drug.R;

public class ItemView extends RelativeLayout {


    @BindView(R.id.image_item) ImageView mImageItem;
    @BindView(R.id.nick_image) YDUserAvatarImageView mNickImage;
    @BindView(R.id.title_item) TextView mTitleItem;
    @BindView(R.id.red_dot) ImageView mRedDot;
    @BindView(R.id.rl_right_image)
    RelativeLayout mRlRightImage;
    private Context context;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        this.context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.discover_item_view_layout, this);
        ButterKnife.bind(this, view);
    }

    public void bindData(Discover.DiscoverBean.DatalistBean datalistBean) {
        String icon = datalistBean.getIcon();
        final String mTitle = datalistBean.getTitle();
        // Mock items carry the icon as a drawable resource id written as text, so it is parsed
        // with Integer.valueOf, which throws NumberFormatException for non-numeric text. Other
        // items pass the icon string to ImageUtil to load.
        if (datalistBean.isMock()) {
            mImageItem.setImageResource(Integer.valueOf(icon));
        } else {
            ImageUtil.displayPath(getContext(), icon, mImageItem);
        }
        mTitleItem.setText(mTitle);
    }

    public void setRightImageVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden area takes no space in the row.
        mRlRightImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRedDotVisible(boolean visible) {
        mRedDot.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Exposed so DiscoverFragment can load the circle user's avatar and VIP mark into it.
     */
    public YDUserAvatarImageView getNickImage() {
        return mNickImage;
    }
}
