package com.zalrerex.cloudlive.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.adapter.PopupListAdapter;
import com.zalrerex.cloudlive.dialog.SwitchLineFragment;
import com.zalrerex.cloudlive.fragment.ChatFragment;
import com.zalrerex.cloudlive.fragment.PlaybackAlbumFragment;
import com.zalrerex.cloudlive.view.PageTabView;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.module.AlbumItemEntity;
import com.zalrerex.sdk.module.HtBaseMessageEntity;
import com.zalrerex.sdk.offline.http.PreDownLoad;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import playerui.SeekGestureController;
import playerui.TimeFormatter;

/**
 * 回放界面：视频区（标题栏、进度条、倍速、线路、下载），下方聊天与专辑页
 */
public class PlaybackNativeActivity extends BasicHtActivity implements HtSdk.PlayerListener {
    static final String EXTRA_VIDEO_CODE = "videoCode";
    static final String EXTRA_CLASSROOM_CODE = "classroomCode";
    static final String EXTRA_ANALYSIS_ID = "analysisId";
    static final String EXTRA_ANALYSIS_TYPE = "analysisType";
    static final int REQUEST_DOWNLOAD = 1;

    ProgressDialog progressDialog;
    PlaybackAlbumFragment albumFragment;
    String pendingDownload;
    TextView currentTimeText;
    TextView totalTimeText;
    TextView playButton;
    SeekBar seekBar;
    TextView speedText;
    String[] speedLabels;
    final float[] speedValues = {1.0F, 1.25F, 1.5F, 2.0F};
    PopupWindow speedPopup;
    private FrameLayout videoLayout;
    private PageTabView pageIndicator;
    private ViewPager viewPager;
    private ProfilePagerAdapter pagerAdapter;
    private SeekGestureController seekGestureController;
    String videoCode;
    String classroomCode;
    String analysisId;
    String analysisType;

    public static void start(Context context, String videoCode, String classroomCode, String analysisId, String analysisType) {
        Intent intent = new Intent(context, PlaybackNativeActivity.class);
        intent.putExtra(EXTRA_VIDEO_CODE, videoCode);
        intent.putExtra(EXTRA_CLASSROOM_CODE, classroomCode);
        intent.putExtra(EXTRA_ANALYSIS_ID, analysisId);
        intent.putExtra(EXTRA_ANALYSIS_TYPE, analysisType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playback_native_activity);
        videoCode = getIntent().getStringExtra(EXTRA_VIDEO_CODE);
        classroomCode = getIntent().getStringExtra(EXTRA_CLASSROOM_CODE);
        analysisId = getIntent().getStringExtra(EXTRA_ANALYSIS_ID);
        analysisType = getIntent().getStringExtra(EXTRA_ANALYSIS_TYPE);
        speedLabels = getResources().getStringArray(R.array.cloudlive_speed_labels);

        videoLayout = (FrameLayout) findViewById(R.id.video_layout);
        titleBar = findViewById(R.id.title_bar);
        tipView = (TextView) findViewById(R.id.tip_view);
        currentTimeText = (TextView) findViewById(R.id.tv_current_time);
        totalTimeText = (TextView) findViewById(R.id.tv_total_time);
        playButton = (TextView) findViewById(R.id.tv_play);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        speedText = (TextView) findViewById(R.id.tv_speed);
        pageIndicator = (PageTabView) findViewById(R.id.page_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        ((TextView) findViewById(R.id.tv_title)).setText(classroomCode);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTitleBar();
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HtSdk.getInstance().getState() == HtSdk.STATE_PLAYING) {
                    HtSdk.getInstance().pause();
                } else {
                    HtSdk.getInstance().resume();
                }
            }
        });
        speedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpeedPopup();
            }
        });
        findViewById(R.id.tv_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchLineFragment fragment = SwitchLineFragment.newInstance(getResources().getStringArray(R.array.cloudlive_playback_lines));
                fragment.setCallback(new PlaybackLineSwitchListener(PlaybackNativeActivity.this));
                fragment.show(getSupportFragmentManager(), "SwitchLineFragment");
            }
        });
        findViewById(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(PlayDownLoadActivity.createIntent(PlaybackNativeActivity.this, videoCode), REQUEST_DOWNLOAD);
            }
        });
        seekBar.setOnSeekBarChangeListener(new PlaybackSeekBarListener(this));
        seekGestureController = new SeekGestureController(this, seekBar);
        seekGestureController.attachTo(videoLayout);

        albumFragment = PlaybackAlbumFragment.newInstance(getString(R.string.cloudlive_album),
                new ArrayList<AlbumItemEntity>(PlaybackDataManage.getInstance().getAlbumList()));
        albumFragment.setListener(new PlaybackAlbumSelectListener(this));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ChatFragment.newInstance(new ArrayList<HtBaseMessageEntity>()));
        fragments.add(albumFragment);
        String[] titles = getResources().getStringArray(R.array.cloudlive_playback_pages);
        pagerAdapter = new ProfilePagerAdapter(this, getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PlaybackPageChangeListener(this));
        pageIndicator.setTabs(titles, viewPager);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.cloudlive_loading));
        HtSdk.getInstance().init(videoCode, true, this);
        showTitleBar();
    }

    /** Each part chosen on the download screen is checked for room, then downloaded. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DOWNLOAD && resultCode == RESULT_OK && data != null) {
            for (String download : data.getStringArrayListExtra(PlayDownLoadActivity.EXTRA_DOWNLOADS)) {
                pendingDownload = download;
                new PreDownLoad().appendDownload(this, videoCode, new PlaybackPreDownloadListener(this));
            }
        }
    }

    @Override
    public void onStateChanged(int state) {
        if (state == HtSdk.STATE_LOADING) {
            if (!isFinishing()) {
                progressDialog.show();
            }
        } else {
            handler.post(new DismissDialogRunnable(this));
        }
        playButton.setText(state == HtSdk.STATE_PLAYING ? R.string.cloudlive_pause : R.string.cloudlive_play);
    }

    @Override
    public void onProgress(long positionSeconds, long durationSeconds) {
        // A duration of 0 is not known yet: the bar keeps its range.
        if (durationSeconds > 0) {
            seekBar.setMax((int) durationSeconds);
            totalTimeText.setText(TimeFormatter.formatDuration(durationSeconds));
        }
        seekBar.setProgress((int) positionSeconds);
    }

    void seekTo(int progress) {
        seekGestureController.seekTo(progress);
    }

    void pagerSelected(int position) {
        pagerAdapter.onPageSwitched();
        pageIndicator.updateIndicator(position);
    }

    void showSpeedPopup() {
        if (speedPopup != null && speedPopup.isShowing()) {
            return;
        }
        stopDismissTitleBar();
        ListView list = new ListView(this);
        list.setAdapter(new PopupListAdapter(Arrays.asList(speedLabels), this));
        list.setOnItemClickListener(new PlaybackSpeedItemClickListener(this));
        speedPopup = new PopupWindow(list, speedText.getWidth() * 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        speedPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.cloudlive_overlay)));
        speedPopup.setOnDismissListener(new PlaybackPopupDismissListener(this));
        speedPopup.showAsDropDown(speedText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HtSdk.getInstance().resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        HtSdk.getInstance().pause();
        seekGestureController.stopUpdating();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
