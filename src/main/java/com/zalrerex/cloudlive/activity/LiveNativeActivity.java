/*
 * Live screen. It reads the class code and analysis extras written by start, binds its views, and
 * wires click and page listeners, each helper receiving this activity. It then puts a chat page
 * and a question page into the pager and starts the SDK with this activity as its player listener.
 * Player state drives the loading view. Rotation and the keyboard reshape or shift the video area
 * through updateLayout and adaptVideoPosition. onResume and onPause start and stop the orientation
 * listener, the network speed check, the player and the full-screen input bar together. onDestroy
 * cancels the roll-ad countdown and releases the input bar before the base class releases the SDK.
 */
package com.zalrerex.cloudlive.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.dialog.NetworkChoiceFragment;
import com.zalrerex.cloudlive.fragment.ChatFragment;
import com.zalrerex.cloudlive.view.FullScreenInputBarView;
import com.zalrerex.cloudlive.view.InputBarView;
import com.zalrerex.cloudlive.view.PageTabView;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.module.HtBaseMessageEntity;
import com.zalrerex.sdk.module.RollAdInfo;
import com.zalrerex.utils.checkNetUtil.CheckNetSpeed;

import java.util.ArrayList;
import java.util.List;

import playerui.OrientationManager;

/**
 * 直播界面：视频区（标题栏、弹幕、滚动广告、网速提示），下方聊天与提问页和输入栏
 */
public class LiveNativeActivity extends BasicHtActivity implements HtSdk.PlayerListener {
    /**
     * Keys written by start and read back in onCreate.
     */
    static final String EXTRA_CLASS_CODE = "classCode";
    static final String EXTRA_ANALYSIS_ID = "analysisId";
    static final String EXTRA_ANALYSIS_TYPE = "analysisType";

    View rootView;
    FrameLayout videoLayout;
    View fullScreenView;
    FullScreenInputBarView chatInputPanel;
    InputBarView inputPanel;
    View progressView;
    PageTabView pageIndicator;
    ViewPager viewPager;
    ImageView netTipArrow;
    PopupWindow netPopup;
    NetworkChoiceFragment networkChoiceFragment;
    String lastNetState;
    RelativeLayout rollAdLayout;
    FrameLayout rollAdContainer;
    ImageView rollAdImage;
    RollAdInfo rollAdInfo;
    /**
     * At most one countdown runs: startRollAdCountDown cancels the old one before replacing it,
     * and onDestroy cancels the last one.
     */
    RollAdCountDownTimer rollAdTimer;
    private ProfilePagerAdapter pagerAdapter;
    private CheckNetSpeed checkNetSpeed;
    /**
     * One instance, so onStateChanged can remove a post that has not yet run.
     */
    private final Runnable showProgress = new ShowProgressRunnable(this);
    String classCode;
    String analysisId;
    String analysisType;

    /**
     * A null argument is stored as a null extra, and onCreate reads it back as null.
     */
    public static void start(Context context, String classCode, String analysisId, String analysisType) {
        Intent intent = new Intent(context, LiveNativeActivity.class);
        intent.putExtra(EXTRA_CLASS_CODE, classCode);
        intent.putExtra(EXTRA_ANALYSIS_ID, analysisId);
        intent.putExtra(EXTRA_ANALYSIS_TYPE, analysisType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which search this layout.
        setContentView(R.layout.live_native_activity);
        classCode = getIntent().getStringExtra(EXTRA_CLASS_CODE);
        analysisId = getIntent().getStringExtra(EXTRA_ANALYSIS_ID);
        analysisType = getIntent().getStringExtra(EXTRA_ANALYSIS_TYPE);

        rootView = findViewById(R.id.root_view);
        videoLayout = (FrameLayout) findViewById(R.id.video_layout);
        fullScreenView = findViewById(R.id.full_screen_layout);
        chatInputPanel = (FullScreenInputBarView) findViewById(R.id.danmaku_bar);
        inputPanel = (InputBarView) findViewById(R.id.input_bar);
        progressView = findViewById(R.id.progress_view);
        // Assigns the base-class fields so that the title-bar and tip helpers act on this layout's
        // views.
        titleBar = findViewById(R.id.title_bar);
        tipView = (TextView) findViewById(R.id.tip_view);
        pageIndicator = (PageTabView) findViewById(R.id.page_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        netTipArrow = (ImageView) findViewById(R.id.net_tip_arrow);
        rollAdLayout = (RelativeLayout) findViewById(R.id.roll_layout);
        rollAdContainer = (FrameLayout) findViewById(R.id.roll_container);
        rollAdImage = (ImageView) findViewById(R.id.roll_image);

        ((TextView) findViewById(R.id.tv_title)).setText(classCode);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_network).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives this activity so it can show the lines the SDK returns.
                HtSdk.getInstance().getNetworkChoices(new NetworkChoicesListener(LiveNativeActivity.this));
            }
        });
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTitleBar();
            }
        });
        ((CheckBox) findViewById(R.id.cb_message)).setOnCheckedChangeListener(new MessageSwitchListener(this));
        // One listener instance handles taps on both the ad area and its stop button.
        RollAdClickListener rollAdClickListener = new RollAdClickListener(this);
        rollAdLayout.setOnClickListener(rollAdClickListener);
        findViewById(R.id.stop_roll).setOnClickListener(rollAdClickListener);

        TextView netTip = new TextView(this);
        netTip.setText(R.string.cloudlive_net_poor);
        netTip.setBackgroundResource(R.color.cloudlive_overlay);
        // Opaque white text on the overlay colour.
        netTip.setTextColor(0xFFFFFFFF);
        // The popup wraps the text in both directions.
        netPopup = new PopupWindow(netTip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        networkChoiceFragment = new NetworkChoiceFragment();
        checkNetSpeed = new CheckNetSpeed(new NetSpeedChangeListener(this));

        // Chat and question pages are separate ChatFragment instances, each with its own empty
        // list. Only the chat page gets a listener.
        ChatFragment chatFragment = ChatFragment.newInstance(new ArrayList<HtBaseMessageEntity>());
        chatFragment.setListener(new ChatListener(this));
        ChatFragment questionFragment = ChatFragment.newInstance(new ArrayList<HtBaseMessageEntity>());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(chatFragment);
        fragments.add(questionFragment);
        // getPageTitle indexes this array by page position, so it needs at least as many entries
        // as there are fragments.
        String[] titles = getResources().getStringArray(R.array.cloudlive_live_pages);
        pagerAdapter = new ProfilePagerAdapter(this, getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new LivePageChangeListener(this));
        pageIndicator.setTabs(titles, viewPager);

        inputPanel.setFullScreenCallback(new InputPanelListener(this));
        // updateLayout reads rootView.getWidth(), which is 0 until the first layout pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));

        // Runs last, after every view the callbacks touch has been found.
        HtSdk.getInstance().init(classCode, false, this);
        // Shows the bar and starts its five-second auto-hide.
        showTitleBar();
    }

    @Override
    public void onStateChanged(int state) {
        // Loading posts showProgress instead of acting at once. Any other state removes that post
        // if it has not run yet and hides progressView.
        if (state == HtSdk.STATE_LOADING) {
            handler.post(showProgress);
        } else {
            handler.removeCallbacks(showProgress);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * The live screen shows no position or length.
     */
    @Override
    public void onProgress(long positionSeconds, long durationSeconds) {
    }

    /** The video takes the full screen in landscape and a 16:9 band above the pages in portrait. */
    void updateLayout() {
        // In portrait with a 1080 px wide root, height = 1080 * 9 / 16 = 607, because integer
        // division drops the .5.
        ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = rootView.getWidth() * 9 / 16;
        }
        videoLayout.setLayoutParams(params);
    }

    /** Lifts the video so that it ends above the given view (the keyboard pushed it up). */
    void adaptVideoPosition(View anchor) {
        // overlap = video bottom − anchor top, both taken on screen. With the video at top 100 and
        // height 608 (bottom 708) and the anchor at 600, the overlap is 108 and the video moves up
        // by 108. A non-positive overlap leaves any earlier shift until resumeVideoPosition resets
        // it.
        int[] anchorLocation = new int[2];
        int[] videoLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        videoLayout.getLocationOnScreen(videoLocation);
        int overlap = videoLocation[1] + videoLayout.getHeight() - anchorLocation[1];
        if (overlap > 0) {
            videoLayout.setTranslationY(-overlap);
        }
    }

    void resumeVideoPosition() {
        videoLayout.setTranslationY(0);
    }

    void fullScreenInputOpen() {
        // Hiding also cancels the pending auto-hide, so the bar stays hidden while typing.
        hideTitleBar();
        pageIndicator.setVisibility(View.GONE);
    }

    void fullScreenInputClose() {
        showTitleBar();
        // Posted so the refresh runs in a later main-thread message, after the current one
        // finishes.
        handler.post(new ChatPanelRefreshRunnable(this));
    }

    void pageChanged(int position) {
        // Title-bar handling goes through the adapter first, then the tab indicator moves to the
        // new page.
        pagerAdapter.onPageSwitched();
        pageIndicator.updateIndicator(position);
    }

    void showRollAd(RollAdInfo info) {
        // Kept in a field; the helpers created with this activity can read it from there.
        rollAdInfo = info;
        rollAdLayout.setVisibility(View.VISIBLE);
        // Posted to the container so the animation starts in a later message, after the visibility
        // change above.
        rollAdContainer.post(new RollAnimationRunnable(this));
    }

    void startRollAdCountDown(long millis) {
        // With millis = 5000 the new timer ticks once a second for five seconds.
        if (rollAdTimer != null) {
            rollAdTimer.cancel();
        }
        rollAdTimer = new RollAdCountDownTimer(this, millis, 1000L);
        rollAdTimer.start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs when the activity handles the change itself instead of being recreated, so the
        // fields and the SDK session survive. Only the video height and the chat panel need
        // updating.
        super.onConfigurationChanged(newConfig);
        updateLayout();
        handler.post(new ChatPanelRefreshRunnable(this));
    }

    @Override
    public void onBackPressed() {
        // Replaces the base exit dialog with the live screen's own message and confirm listener.
        new android.app.AlertDialog.Builder(this)
                .setMessage(R.string.cloudlive_exit_live)
                .setPositiveButton(android.R.string.ok, new LiveExitDialogListener(this))
                .setNegativeButton(android.R.string.cancel, new DialogCancelListener(this))
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Orientation tracking and the speed check run only while the screen is resumed.
        OrientationManager.getInstance(this).register(this);
        checkNetSpeed.start();
        HtSdk.getInstance().resume();
        chatInputPanel.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        OrientationManager.getInstance(this).unregister();
        checkNetSpeed.stop();
        HtSdk.getInstance().pause();
        chatInputPanel.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelled first, so no tick arrives while the input bar and the SDK are being released.
        if (rollAdTimer != null) {
            rollAdTimer.cancel();
        }
        // Runs before super.onDestroy, which releases the SDK.
        chatInputPanel.release();
        super.onDestroy();
    }
}
