/*
 * Draws an A to Z index strip and turns vertical touches into letter callbacks. Touch handling
 * maps the finger's height to a slot in LETTERS, keeps it in selectedIndex along with the pressed
 * flag, and invalidates so onDraw can highlight that slot and fill the background. The listener
 * hears each new letter while the finger is down, then one final letter, clamped to A or Z, when
 * it lifts.
 */
package com.android.customviews.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelroza.android.customviews.R;

public class SlideBar extends View{
    /**
     * 存储a-z
     */
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z"};
    private Paint paint;

    private boolean pressed = false; // 记录是否按下
    private int selectedIndex = -1; // 被选中的项 [0-25]

    /**
     * These are the defaults when the XML omits an attribute; a color of 0 makes onDraw skip it,
     * leaving the reused paint with its previous color.
     */
    private int selectColor = 0x55000000;
    private int unSelectColor = 0x55000000;
    private int bgColor = 0x00000000;

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initPaint();
    }

    public SlideBar(Context context) {
        this(context, null);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.SlideBar);

        selectColor = t.getColor(R.styleable.SlideBar_selectColor, selectColor);
        unSelectColor = t.getColor(R.styleable.SlideBar_unSelectColor, unSelectColor);
        bgColor = t.getColor(R.styleable.SlideBar_bgColor, bgColor);
        t.recycle();

    }

    private void initPaint() {
        paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
        paint.setTextSize(25);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Integer division leaves the remainder unused at the bottom: a 530 px bar gives 20 px
        // slots and 10 spare pixels.
        int itemHeight = getHeight() / LETTERS.length;


        if (pressed && bgColor != 0) {
            canvas.drawColor(bgColor);// 当SideBar被按下时改变背景,按下时其背景色将显示出来
        }

        for (int i = 0; i < LETTERS.length; i++) {
            if (i == selectedIndex) {

                if (selectColor != 0) paint.setColor(selectColor);

                paint.setFakeBoldText(true);
            } else {
                if (unSelectColor != 0) paint.setColor(unSelectColor);
                paint.setFakeBoldText(false);
            }

            float xPos = (width - paint.measureText(LETTERS[i])) / 2;
            // The baseline sits on the bottom edge of slot i: with 20 px slots, A's baseline is at
            // 20 and Z's at 520.
            float yPos = itemHeight * i + itemHeight;

            canvas.drawText(LETTERS[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int oldSelectedIndex = selectedIndex;

        // The index is computed in float math and then truncated toward zero. With height 520, y =
        // 130 gives 6.5, so index 6 (G). A touch less than one slot above the top still gives 0,
        // and one past the bottom gives 26 or more.
        final int index = (int) (event.getY() / getHeight() * LETTERS.length);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This stops ancestors such as scrolling lists from taking over the gesture once
                // it starts here.
                getParent().requestDisallowInterceptTouchEvent(true); // 禁止ListView等滑动其它控件
                pressed = true;
                // The selection updates only when the letter changes, a listener is set and the
                // index lies within LETTERS; without a listener no highlight ever shows.
                if (oldSelectedIndex != index && letterChangeListener != null && index >= 0 && index < LETTERS.length) {
                    selectedIndex = index;
                    letterChangeListener.onLetterChanged(pressed, LETTERS[index]);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldSelectedIndex != index && letterChangeListener != null && index >= 0 && index < LETTERS.length) {
                    selectedIndex = index;
                    letterChangeListener.onLetterChanged(pressed, LETTERS[index]);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                pressed = false;
                selectedIndex = -1;
                if (letterChangeListener != null) {
                    // Lifts out of range are clamped: above the top reports A and past the bottom
                    // reports Z, each with show false.
                    if (index <= 0) {
                        letterChangeListener.onLetterChanged(pressed, "A");

                    } else if (index > 0 && index < LETTERS.length) {
                        letterChangeListener.onLetterChanged(pressed, LETTERS[index]);

                    } else if (index >= LETTERS.length) {
                        letterChangeListener.onLetterChanged(pressed, "Z");
                    }
                }
                invalidate();

                break;
            default:
                break;
        }

        // Returning true without calling super consumes every event, so no touch listener or
        // onTouchEvent on this view runs.
        return true;
    }

    private OnLetterChangeListener letterChangeListener;

    public void setOnLetterChangeListener(OnLetterChangeListener l) {
        letterChangeListener = l;
    }

    public interface OnLetterChangeListener {

        /**
         * show carries the pressed flag: it is true for down and move, and false for the final
         * letter on lift.
         */
        void onLetterChanged(boolean show, String letter);
    }

}
