/*
 * A vertical A–Z index bar. The view height is split into one band per letter, and onDraw centres
 * each letter in its band and highlights the selected one. dispatchTouchEvent maps the touch y to
 * a band and reports the letter to a listener. It returns true for every event, so the bar takes
 * the whole gesture, and on down it asks the parent not to intercept. Colours come from XML
 * attributes.
 */
package com.zensalio.drug.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zensalio.drug.R;

public class SlideBar extends View {


    /**
     * Public, static and mutable. The band count, drawing and touch mapping all follow its length.
     */
    public static String[] LETTERS = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z",
    };


    private Paint paint;

    private boolean touching = false;
    /**
     * -1 means no letter is selected; it is reset on each release.
     */
    private int selectedIndex = -1;
    private LetterChangeListener listener;


    /**
     * When drawing, a colour of 0 means "keep the paint's current colour" rather than
     * "transparent".
     */
    private int selectedColor = 0x55000000;
    private int normalColor = 0x55000000;
    private int backgroundColor = 0x00000000;


    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
        initPaint();
    }


    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideBar);
        selectedColor = typedArray.getColor(0, selectedColor);
        normalColor = typedArray.getColor(1, normalColor);
        backgroundColor = typedArray.getColor(2, backgroundColor);
        typedArray.recycle();
    }


    private void initPaint() {
        paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
        // The size is in raw pixels and is not scaled by screen density.
        paint.setTextSize(25);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Integer division: a height of 520 gives 20 px per band, and any leftover pixels stay
        // unused at the bottom.
        int sectionHeight = height / LETTERS.length;

        // draw background
        if (touching && backgroundColor != 0x00000000) {
            canvas.drawColor(backgroundColor);
        }

        for (int i = 0; i < LETTERS.length; i++) {
            if (i == selectedIndex) {
                if (selectedColor != 0) {
                    paint.setColor(selectedColor);
                }
                paint.setFakeBoldText(true);
            } else {
                if (normalColor != 0) {
                    paint.setColor(normalColor);
                }
                paint.setFakeBoldText(false);
            }

            float xOffset = (width - paint.measureText(LETTERS[i])) / 2;
            // The text baseline sits on the bottom of band i. With 20 px bands, "C" (i = 2) has
            // its baseline at y = 60.
            float yOffset = sectionHeight * i + sectionHeight;
            canvas.drawText(LETTERS[i], xOffset, yOffset, paint);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int height = getHeight();
        final float y = event.getY();

        // The float height is used here, not the rounded band height. With height 520 and y 45,
        // 45/520 × 26 = 2.25 gives index 2, "C". A y just above the top truncates toward 0, and a
        // y below the bottom gives 26 or more.
        int index = (int) (y / height * LETTERS.length);
        int previousIndex = selectedIndex;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                touching = true;
                // The selection changes only when a listener is set and the index is in range, so
                // without a listener nothing is highlighted.
                if (previousIndex != index) {
                    if (listener != null) {
                        if (index >= 0 && index < LETTERS.length) {
                            selectedIndex = index;
                            listener.onLetterChanged(touching, LETTERS[index]);
                            invalidate();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (previousIndex != index) {
                    if (listener != null) {

                        if (index >= 0 && index < LETTERS.length) {
                            selectedIndex = index;
                            listener.onLetterChanged(touching, LETTERS[index]);
                            invalidate();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                selectedIndex = -1;
                if (listener != null) {

                    // Release always reports a letter, with touching false. Out-of-range positions
                    // are clamped: at or above the top gives "A", and below the bottom gives "Z".
                    if (index <= 0) {
                        listener.onLetterChanged(touching, "A");
                    } else if (index > 0 && index < LETTERS.length) {
                        listener.onLetterChanged(touching, LETTERS[index]);
                    } else if (index >= LETTERS.length) {
                        listener.onLetterChanged(touching, "Z");
                    }
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    public static interface LetterChangeListener {
        public void onLetterChanged(boolean touching, String letter);
    }

    public void setOnLetterChangeListener(LetterChangeListener listener) {
        this.listener = listener;


    }


}
