/*
 * A horizontally swipeable carousel of Image3DView children that lays out five of them around
 * currentPage. Each child draws itself in 3D from its slot and the shared scroll offset. onLayout
 * picks the five children with wrapIndex, places them one pageWidth apart and resets the scroll to
 * 0. A drag scrolls the group. On release, scrollToNext, scrollToPrevious or snapBack updates
 * currentPage, starts the scroller and posts a PageSnapRunnable with the mode. computeScroll feeds
 * each frame back to the children through updateChildren. Auto-play runs through the Handler: each
 * MSG_ID_AUTO_PLAY message moves one page and schedules the next, and a touch pauses it until
 * release.
 */
package com.zensalio.drug.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.zensalio.drug.R;

public class Image3DSwitchView extends ViewGroup implements Handler.Callback {

    private static final int STATE_IDLE = 0;
    private static final int STATE_ACTIVE = 1;
    public static final int SCROLL_NONE = 0;

    /**
     * Modes passed to updateCurrentPage and to the snap runnable. MODE_ZERO advances one page,
     * MODE_ONE goes back one, and MODE_TWO keeps the current page.
     */
    private static final int MODE_ZERO = 0;
    private static final int MODE_ONE = 1;
    private static final int MODE_TWO = 2;

    public static final int DEFAULT_INTERVAL = 1500;

    /**
     * Becomes STATE_ACTIVE once a move seen in onInterceptTouchEvent exceeds the touch slop. While
     * it is active, later moves are taken away from the children.
     */
    private int dragState = STATE_IDLE;

    private ImageScroller scroller;
    private VelocityTracker velocityTracker;
    private static final int MIN_FLING_VELOCITY = 600; // pixels per second
    private static final Interpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();
    private int touchSlop;

    private int pageWidth;
    private float lastTouchX;
    private int currentPage;
    /**
     * Child indices of the five laid-out pages, from left to right. It stays null until a layout
     * with at least five children, and while it is null updateChildren does nothing.
     */
    private int[] visibleChildIndices;
    private int childCount;

    private Handler handler;

    // custom attributes
    private int pageSpacing;
    private float pageScale;

    private long autoPlayInterval = DEFAULT_INTERVAL;

    public static final int DIRECTION_FORWARD = 0;
    public static final int DIRECTION_BACKWARD = 1;

    private int direction = DIRECTION_BACKWARD;
    private boolean touchEnabled;
    private int scrollDuration;
    private int snapDuration;
    /**
     * Makes onLayout rebuild the slots even when the bounds did not change, for example after
     * setCurrentItem.
     */
    boolean layoutPending;

    private boolean autoPlaying;
    /**
     * Records that a touch-down stopped auto-play, so that only the release of that touch restarts
     * it.
     */
    private boolean pausedByTouch;

    public Image3DSwitchView(Context context) {
        this(context, null);
    }

    public Image3DSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Image3DSwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pageSpacing = 10;
        pageScale = 0.8f;
        touchEnabled = true;
        scrollDuration = 450;
        snapDuration = 450;
        autoPlaying = false;
        pausedByTouch = false;
        initView(context);
        readAttributes(context, attrs, defStyle, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Image3DSwitchView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        pageSpacing = 10;
        pageScale = 0.8f;
        touchEnabled = true;
        scrollDuration = 450;
        snapDuration = 450;
        autoPlaying = false;
        pausedByTouch = false;
        initView(context);
        readAttributes(context, attrs, defStyle, defStyleRes);
    }

    private void initView(Context context) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        // The scroller is created with the default snapDuration of 450, before readAttributes
        // runs.
        scroller = new ImageScroller(context, INTERPOLATOR, snapDuration);
        handler = new Handler(this);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Image3DSwitchView, defStyle, defStyleRes);
        // Index 0 of the styleable gives the inset on each side of a page (10 px if absent,
        // truncated to int). Index 1 gives the page width as a fraction of this view's width.
        pageSpacing = (int)typedArray.getDimension(0, 10f);
        pageScale = typedArray.getFloat(1, pageScale);
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With fewer than five children nothing is placed and layoutPending stays set, so the next
        // layout pass tries again.
        if (changed || layoutPending) {
            childCount = getChildCount();
            if (childCount >= 5) {
                final int height = getMeasuredHeight();
                final int width = getMeasuredWidth();
                // Example: width 1000 and scale 0.8 give pageWidth 800, and xOffset starts at
                // -1600 + 100 = -1500. The slots then start at -1500, -700, 100, 900 and 1700, so
                // slot 2 is centred with 100 px on each side.
                pageWidth = (int) (width * pageScale);
                if (currentPage >= 0 && currentPage < childCount) {
                    scroller.abortAnimation();
                    // The slot positions assume scroll 0 is the resting point, so a running
                    // animation is dropped and the scroll is reset before the slots are rebuilt.
                    setScrollX(0);
                    int xOffset = -pageWidth * 2 + (width - pageWidth) / 2;
                    // Positions 1 to 5 map to currentPage-2 through currentPage+2, wrapped around,
                    // so position 3 is currentPage. With 6 children and currentPage 0 this gives
                    // 4, 5, 0, 1, 2.
                    int[] childIndices = new int[]{wrapIndex(1), wrapIndex(2), wrapIndex(3), wrapIndex(4), wrapIndex(5)};
                    visibleChildIndices = childIndices;

                    for (int i = 0; i < childIndices.length; i++) {
                        Image3DView childAt = (Image3DView) getChildAt(childIndices[i]);
                        childAt.layout(pageSpacing + xOffset, 0, pageWidth + xOffset - pageSpacing,  height);
                        childAt.setViewportWidth(width);
                        childAt.setSpacing(pageSpacing);
                        // The snapshot is taken once the child has its final bounds; this call
                        // also refreshes the child's spacedWidth.
                        childAt.prepareCache();
                        xOffset += pageWidth;
                    }
                    updateChildren();
                }

                layoutPending = false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While an animation runs, touches are still consumed (the method returns true) but
        // ignored, so a drag cannot interrupt a snap.
        if (scroller.isFinished()) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(ev);

            final int action = ev.getAction();
            final float touchX = ev.getX();
            switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = touchX;
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive delta, which scrolls toward the next page.
                final int deltaX = (int) (lastTouchX - touchX);
                lastTouchX = touchX;
                scrollBy(deltaX, 0);
                updateChildren();
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000); // velocity in pixels per second
                final int velocityX = (int) velocityTracker.getXVelocity();
                // A left flick faster than 600 px/s, or a drag past half a page, goes to the next
                // page. For example, with pageWidth 800 a scrollX of 450 is over 400 and goes
                // next. Right flicks and drags go to the previous page the same way, and anything
                // else snaps back.
                if (shouldSnapNext(velocityX)) {
                    scrollToNext();
                } else if (shouldSnapPrevious(velocityX)) {
                    scrollToPrevious();
                } else {
                    snapBack();
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            default:
                break;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // Once a drag has started, every later move is intercepted without checking the slop
        // again.
        if (action == MotionEvent.ACTION_MOVE && dragState != STATE_IDLE) {
            return true;
        }
        final float x = ev.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                dragState = STATE_IDLE;
                break;

            case MotionEvent.ACTION_MOVE:
                // The distance is measured from the down position, because lastTouchX changes only
                // on down here. After interception, onTouchEvent continues from that same value,
                // so its first move includes the slop distance.
                final int xDiff = (int) Math.abs(lastTouchX - x);
                if (xDiff > touchSlop) {
                    dragState = STATE_ACTIVE;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                dragState = STATE_IDLE;
                break;
        }

        return dragState != STATE_IDLE;
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame moves the scroll, refreshes the children's slots and
        // asks for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            updateChildren();
            postInvalidate();
        }
    }

    public static interface PageChangeListener {
        public void onPageSelected(int pageNum);
    }

    private PageChangeListener pageChangeListener;

    public void setOnPageChangeListener(PageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * The index is only stored here. The visible children change on the next layout, which
     * layoutPending forces.
     */
    public void setCurrentItem(int item) {
        currentPage = item;
        layoutPending = true;
        requestLayout();
    }

    public void scrollToNext() {
        if (scroller.isFinished()) {
            // dx takes the scroll to exactly one pageWidth, whatever the drag already covered.
            // With pageWidth 800 and scrollX 450, the animation covers the remaining 350. The page
            // index changes and the listener hears of it before the animation starts.
            int dx = pageWidth - getScrollX();
            updateCurrentPage(MODE_ZERO);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(currentPage);
            }
            animateScroll(getScrollX(), 0, dx, 0, MODE_ZERO);
        }
    }

    public void scrollToPrevious() {
        if (scroller.isFinished()) {
            // Mirror of scrollToNext: the target is -pageWidth, and the index steps back with
            // wrap-around.
            int dx = -pageWidth - getScrollX();
            updateCurrentPage(MODE_ONE);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(currentPage);
            }
            animateScroll(getScrollX(), 0, dx, 0, MODE_ONE);
        }
    }

    public void snapBack() {
        if (scroller.isFinished()) {
            int scrollX = getScrollX();
            // Animates the scroll back to 0 and leaves currentPage unchanged.
            animateScroll(scrollX, 0, -scrollX, 0, MODE_TWO);
        }
    }

    /**
     * Casts every child, not only the five visible ones, to Image3DView.
     */
    public void recycleBitmaps() {
        for (int i = 0; i < childCount; i++) {
            ((Image3DView) getChildAt(i)).recycleCache();
        }
    }

    private void animateScroll(int startX, int startY, int dx, int dy, int mode) {
        // The duration scales with distance, 700 ms for a full page. With pageWidth 800 and dx 350
        // it is 306 ms. The same value is used as the delay of the runnable, so the runnable fires
        // when the scroll should end.
        int duration = (int) (700f / pageWidth * Math.abs(dx));
        scroller.startScroll(startX, startY, dx, dy, duration);
        invalidate();
        postDelayed(new PageSnapRunnable(this, mode), duration);
    }

    private int wrapIndex(int pos) {
        // Loops wrap the position by childCount. With childCount 6, currentPage 5 and pos 5, the
        // position is 7, which wraps to 1.
        int positionInPages = currentPage + pos - 3;
        while (positionInPages < 0) {
            positionInPages += childCount;
        }
        while (positionInPages > childCount - 1) {
            positionInPages -= childCount;
        }
        return positionInPages;
    }

    private void updateChildren() {
        if (visibleChildIndices == null) {
            return;
        }
        for (int i = 0; i < visibleChildIndices.length; i++) {
            Image3DView childAt = (Image3DView) getChildAt(visibleChildIndices[i]);
            // Each child gets its slot (0 to 4) and the scroll offset they all share, which its
            // onDraw turns into a rotation and a depth.
            childAt.setSlotAndScroll(i, getScrollX());
            childAt.invalidate();
        }
    }

    private void updateCurrentPage(int mode) {
        // Next from the last page wraps to 0, and previous from 0 wraps to childCount - 1.
        // MODE_TWO matches neither branch.
        if (mode == MODE_ZERO && ++currentPage >= childCount) {
            currentPage = 0;
        } else if (mode == MODE_ONE && --currentPage < 0) {
            currentPage = childCount - 1;
        }
    }

    private boolean shouldSnapNext(int velocity) {
        // A negative velocity means the finger moved left.
        return velocity < -MIN_FLING_VELOCITY || getScrollX() > pageWidth / 2;
    }

    private boolean shouldSnapPrevious(int velocity) {
        return velocity > MIN_FLING_VELOCITY || getScrollX() < -pageWidth / 2;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case MSG_ID_AUTO_PLAY:
            // The auto-play step sets the scroller to scrollDuration, while a touch-down sets it
            // to snapDuration.
            if (autoPlaying) {
                scroller.setDuration(scrollDuration);
                autoPlayNext();
            }
            break;
        default:
            break;
        }
        return false;
    }

    public void autoPlayNext() {
        // DIRECTION_FORWARD scrolls to the previous page, and every other value scrolls to the
        // next. Each step schedules the next one after the interval plus the scroller's duration.
        if (direction == DIRECTION_FORWARD) {
            scrollToPrevious();
        } else {
            scrollToNext();
        }

        scheduleAutoPlay(autoPlayInterval + scroller.getDuration());
    }

    private static final int MSG_ID_AUTO_PLAY = 0;

    private float downX = 0;
    private float downY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        final int action = MotionEventCompat.getActionMasked(ev);
        final float x = ev.getX();
        final float y = ev.getY();

        // A touch-down during auto-play pauses it, but only while touch is enabled. Release or
        // cancel resumes it. touchEnabled is checked only here and does not block scrolling by
        // touch.
        if(action == MotionEvent.ACTION_DOWN){
            downX = x;
            downY = y;
            if(autoPlaying && touchEnabled){
                pausedByTouch = true;
                scroller.setDuration(snapDuration);
                stopAutoPlay();

            }
        }else if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL){
            if(pausedByTouch && touchEnabled){
                pausedByTouch = false;
                startAutoPlay();
            }
        }

        // If the finger has moved more horizontally than vertically since the down point, the
        // parent is told not to intercept, so the parent cannot take over a sideways swipe. On the
        // down event both distances are 0, so the parent is still allowed.
        float end = Math.abs(downX - x);
        float end2 = Math.abs(downY - y);
        if(end > end2){
            getParent().requestDisallowInterceptTouchEvent(true);
        }else{
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        return super.dispatchTouchEvent(ev);
    }




    public void startAutoPlay() {
        autoPlaying = true;
        scheduleAutoPlay(autoPlayInterval +  scroller.getDuration());
    }

    public void startAutoPlayDelayed(long delay){
        autoPlaying = true;
        scheduleAutoPlay(delay);
    }

    public void stopAutoPlay() {
        autoPlaying = false;
        handler.removeMessages(MSG_ID_AUTO_PLAY);
    }

    public void setScrollDuration(int scrollDuration){
        this.scrollDuration = scrollDuration;
    }

    public void setSnapDuration(int snapDuration){
        this.snapDuration = snapDuration;
    }

    private void scheduleAutoPlay(long interval) {
        // Removing pending messages first keeps at most one auto-play step queued.
        handler.removeMessages(MSG_ID_AUTO_PLAY);
        handler.sendEmptyMessageDelayed(MSG_ID_AUTO_PLAY, interval);
    }

    public long getAutoPlayInterval() {
        return autoPlayInterval;
    }

    public void setAutoPlayInterval(long autoPlayInterval) {
        this.autoPlayInterval = autoPlayInterval;
    }

    public int getDirection() {
        // Any stored value other than DIRECTION_FORWARD reads back as DIRECTION_BACKWARD.
        if (direction == DIRECTION_FORWARD) {
            return DIRECTION_FORWARD;
        } else {
            return DIRECTION_BACKWARD;
        }
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setLayoutPending(boolean layoutPending) {
        this.layoutPending = layoutPending;
        requestLayout();
    }

}
