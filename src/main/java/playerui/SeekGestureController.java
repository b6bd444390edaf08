/*
 * Lets a horizontal drag over a container seek playback. attachTo installs SeekTouchListener,
 * which reads and writes this object's package fields (downX, seekFraction, the popup views) and
 * finally calls seekTo; seekTo forwards to HtSdk and restarts a one-second ProgressTask schedule
 * that stopUpdating cancels.
 */
package playerui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalrerex.cloudlive.R;
import com.zalrerex.sdk.HtSdk;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 处理滑动事件的逻辑
 *
 */
public class SeekGestureController {

	/**
	 * Drag distance is divided by this width, so a full-width swipe equals the seek bar's whole
	 * range.
	 */
	public int screenWidth;

	/** 近似人为滑动事件的最小距离 */
	static float touchSlop = 10;

	/** popup窗体的宽和高 */
	int popupWidth;
	int popupHeight;

	/** 当前播放位置 */
	int position = 0;

	/** 弹出框显示的时间和  显示弹出框  popup */
	TextView detailTimeView;
	TextView timeView;
	PopupWindow popup;

	/** 前进或后退的背景图 */
	ImageView forwardIcon;

	/** 起始点 */
	float downX = 0;

	/** 移动的距离占全屏的比例，用于调节进度 */
	float seekFraction;

	Context context;

	/** 定时任务的线程池与任务 */
	private ScheduledExecutorService scheduler;
	private ScheduledFuture<?> progressTask;

	/** 播放进度条 */
	SeekBar seekBar;

	/**
	 * Constructs a new instance.
	 *
	 * @param context    the context
	 * @param seekBar    the playback seek bar
	 */
	public SeekGestureController(Context context,final SeekBar seekBar){
		this.screenWidth = DensityUtil.getScreenWidth(context);		//拿到宽度
		this.seekBar = seekBar;
		this.context = context;
	
		popupWidth = DensityUtil.dip2px(this.context,160.0F);
		popupHeight = DensityUtil.dip2px(this.context,100.0F);
		//最终该方法将返回系统所能识别的最短滑动距离。任何小于该距离的滑动都有可能被系统认为是手指的颤动而不是用户的真正意图。
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		// Must follow the size computation above, since initPopup builds the PopupWindow from
		// popupWidth and popupHeight.
		initPopup();
	}

	private void initPopup(){
		//加载view
		View popupContent = View.inflate(context, R.layout.popupwindow_forward, null);
		//界面上显示秒数时间的地方
		detailTimeView = (TextView) popupContent.findViewById(R.id.tv_forwardDetailTime);
		timeView = (TextView) popupContent.findViewById(R.id.tv_forwardTime);
		//箭头指示
		forwardIcon = (ImageView) popupContent.findViewById(R.id.iv_forward);
		//弹出窗体
		popup = new PopupWindow(popupContent, popupWidth, popupHeight);
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setOutsideTouchable(false);
	}

	//实现滑动监听 container
	public void attachTo(final ViewGroup content) {
		// Replaces any touch listener already set on content.
		content.setOnTouchListener(new SeekTouchListener(this,content));
	}

	/**
	 * 视频滑动播放
	 *  @param second 启始时间节点
	*/
	public void seekTo(long second){
		HtSdk.getInstance().playbackSeekTo(second);
		position = (int) second;
		startUpdating();
	}

	/**
	 * 重置进度
	 */
	public void reset() {
		position = 0;
		// With no seek bar only position is reset.
		if (seekBar != null)
			seekBar.setProgress(position);
	}

	public void startUpdating() {
		// A live schedule is stopped first so only one ProgressTask runs at a time.
		if(scheduler != null && !scheduler.isShutdown()) {
			stopUpdating();
		}

		ProgressTask task = new ProgressTask(this);
		scheduler = Executors. newSingleThreadScheduledExecutor();
		// First run after 1 second, then every second, on the scheduler's own thread rather than
		// the UI thread.
		progressTask = scheduler.scheduleAtFixedRate(task, 1, 1, TimeUnit.SECONDS);
	}

	public void stopUpdating() {
		if(progressTask != null) {
			// cancel(true) may interrupt a run in progress; nulling both fields lets startUpdating
			// build a fresh executor next time.
			progressTask.cancel(true);
		}
		progressTask = null;
		if(scheduler != null) {
			scheduler.shutdown();
		}
		scheduler = null;
	}

}
