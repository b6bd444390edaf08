/*
 * Link-preview card with three panels, for loading, preview content and failure, of which
 * showState makes at most one visible. setLinkData records whether the link changed, and
 * showSuccess or showFailure rebuild their panel's contents only when it did, so the data must be
 * set before they are called. The child views are bound when the layout is inflated into this view
 * during construction.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.IntDef;
import android.support.annotation.RequiresApi;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.imageselecter.util.ImageUtil;
import com.bumptech.glide.Glide;
import com.zensalio.api.model.LinkData;
import com.zensalio.drug.R;
import com.zensalio.drug.webviews.NewsContentUtil;

import app.html.LinkTouchListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PostNewsView extends RelativeLayout {

    /**
     * The values are distinct bits (1, 2, 4), and the STATE annotation restricts showState callers
     * to these three at lint time only.
     */
    private static final int STATE_LOADING = 1;
    private static final int STATE_SUCCESS = 1 << 1;
    private static final int STATE_FAILURE = 1 << 2;

    @BindView(R.id.url_icon)
    ImageView mUrlIcon;
    @BindView(R.id.url_content)
    CircleCommentLinkTextView mUrlContent;
    @BindView(R.id.news_layout)
    LinearLayout mNewsLayout;
    @BindView(R.id.progressview)
    ImageView mProgressView;
    @BindView(R.id.progress_layout)
    FrameLayout mProgressLayout;
    @BindView(R.id.failure_icon)
    ImageView mFailureIcon;
    @BindView(R.id.failure_content)
    TextView mFailureContent;
    @BindView(R.id.failure_layout)
    LinearLayout mFailureLayout;

    private Context context;
    private int state = STATE_LOADING;
    private LinkData linkData;
    /**
     * True after setLinkData received a different link and false after an equal one. It is not
     * reset by the show methods, so each show call redraws while it stays true.
     */
    private boolean changed;

    @IntDef(value = {STATE_LOADING, STATE_SUCCESS, STATE_FAILURE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATE {
    }

    public PostNewsView(Context context) {
        this(context, null);
    }

    public PostNewsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PostNewsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        context = getContext();
        // Inflating with this as root attaches the layout's children to this view, and bind then
        // fills the annotated fields; they are null until this returns.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.circle_post_news_layout, this));
        afterInit();
    }

    private void afterInit() {

    }

    private void showState(@STATE int state) {
        setState(state);
        hideAllLayouts();
        // A value outside the three constants leaves every panel hidden.
        switch (state) {
            case STATE_LOADING:
                mProgressLayout.setVisibility(VISIBLE);
                break;
            case STATE_SUCCESS:
                mNewsLayout.setVisibility(VISIBLE);
                break;
            case STATE_FAILURE:
                mFailureLayout.setVisibility(VISIBLE);
                break;
        }
    }

    public void showSuccess() {
        Log.d("YDPostShareActivity", "success: ");
        showState(STATE_SUCCESS);
        // With unchanged data the panel is only made visible, and the title and icon from the
        // previous call stay as they were; an empty title also leaves the old text in place.
        if (changed) {
            String title = linkData.getTitle();
            String img = linkData.getImg();
            if (!TextUtils.isEmpty(title)) {
                mUrlContent.setText(title);
            }
            if (!TextUtils.isEmpty(img)) {
                // Icons that NewsContentUtil reports as default are hidden. Any other image is
                // shown with a placeholder and is also requested from Glide as a center-cropped,
                // unanimated bitmap delivered to a PostNewsIconTarget holding this view.
                if (NewsContentUtil.INSTANCE.isDefaultIcon(img)) {
                    mUrlIcon.setVisibility(GONE);
                } else {
                    mUrlIcon.setVisibility(VISIBLE);
                    ImageUtil.displayPreviewPathWithHolder(context, img, mUrlIcon, R.drawable.one_holder);
                    Glide.with(context).load(img).asBitmap().placeholder(R.drawable.one_holder).dontAnimate().centerCrop().into(new PostNewsIconTarget(this));
                }
            } else {
                mUrlIcon.setVisibility(GONE);
            }
        }
    }

    public void showLoading() {
        Log.d("YDPostShareActivity", "loading: ");
        showState(STATE_LOADING);
    }

    public void showFailure() {
        Log.d("YDPostShareActivity", "failure: ");
        showState(STATE_FAILURE);
        if (changed) {
            String text = "未找到链接内容信息，请点击取消";
            SpannableString spannableString = new SpannableString(text);
            int length = text.length();

            // only the trailing "取消" is clickable
            spannableString.setSpan(new PostNewsSpan(this), 13, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mFailureContent.setText(spannableString);
            mFailureContent.setOnTouchListener(new LinkTouchListener());
        }
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setLinkData(LinkData linkData) {
        // linkData must not be null, since equals is called on it. Change is judged by
        // LinkData.equals, so an equal but distinct instance counts as unchanged.
        if (!linkData.equals(this.linkData)) {
            changed = true;
            this.linkData = linkData;
        } else {
            changed = false;
        }
    }

    public void hideAllLayouts() {
        mNewsLayout.setVisibility(GONE);
        mProgressLayout.setVisibility(GONE);
        mFailureLayout.setVisibility(GONE);
    }

    @Override
    public boolean hasFocusable() {
        return false;
    }
}
