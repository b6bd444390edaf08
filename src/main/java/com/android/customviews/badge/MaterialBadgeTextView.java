/*
 * Draws a count badge whose background depends on the text: one character gets a shadowed circle,
 * longer text a shadowed rounded rectangle, and showDot an 8 dp plain dot with no text. Sizes from
 * init (shadow radius, paddings, text inset) feed both background drawables. setCount, showDot and
 * clear change the text and layout, and onSizeChanged and setBackgroundColor rebuild the
 * background from the current size and color. The layoutPending flag links showDot to
 * onTextChanged so the next non-blank text returns the view to wrap-content size.
 */
package com.android.customviews.badge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelroza.android.customviews.R;

public class MaterialBadgeTextView extends TextView {
    private static final int DEFAULT_SHADOW_COLOR = 0x55000000;
    private static final float SHADOW_DX_DP = 0f;
    private static final float SHADOW_DY_DP = 0f;
    private static final float SHADOW_RADIUS_DP = 1.5f;
    private static final int SHADOW_COLOR = DEFAULT_SHADOW_COLOR;
    /**
     * Read from the mbtv_backgroundColor attribute, defaulting to opaque white, and replaced by
     * setBackgroundColor.
     */
    private int backgroundColor;
    private float density;
    /**
     * Set by showDot and cleared by clear or by the first non-blank text.
     */
    private boolean layoutPending;
    private int shadowDx;
    private int shadowDy;
    private int shadowRadius;
    private int textInset;
    private int verticalPadding;

    public MaterialBadgeTextView(final Context context) {
        this(context, null);
    }

    public MaterialBadgeTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialBadgeTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        setGravity(Gravity.CENTER);

        // Pixel sizes are truncated: density 3.0 gives a 1.5 dp shadow radius of 4 px (4.5 cut),
        // so vertical padding is 8 px.
        density = getContext().getResources().getDisplayMetrics().density;
        shadowRadius = (int) (density * SHADOW_RADIUS_DP);
        shadowDy = (int) (density * SHADOW_DY_DP);
        shadowDx = (int) (density * SHADOW_DX_DP);

        verticalPadding = shadowRadius * 2;

        final float textHeight = getTextSize();
        // The inset is three eighths of the text size: 42 px text gives 31.5, halved and truncated
        // to 15, so horizontal padding is 15 + 8 = 23 px.
        final float diff2 = Math.abs(textHeight - textHeight / 4);
        textInset = (int) (diff2 / 2);

        final int horizontalPadding = textInset + verticalPadding;
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaterialBadgeTextView);
        backgroundColor = ta.getColor(R.styleable.MaterialBadgeTextView_mbtv_backgroundColor, 0xffffffff);
        ta.recycle();
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        String txt = text == null ? "" : text.toString().trim();
        // Blank or whitespace-only text keeps the dot's 8 dp size; the first real text restores
        // wrap-content both ways and clears the flag.
        if (layoutPending && !"".equals(txt)) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(lp);
            layoutPending = false;
        }
    }

    @Override
    protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Every resize rebuilds the background for the new width and height.
        updateBackground(width, height);
    }

    private void updateBackground(final int width, final int height) {
        // Before layout the size is zero and nothing changes; empty text matches neither branch,
        // so a dot background set by showDot survives resizes.
        if ((width > 0) && (height > 0) && (getText() != null)) {
            if (getText().length() == 1) {
                // The circle fits the larger side less the shadow on both sides: 60 by 54 px with
                // a 4 px shadow radius gives 52.
                final int diameter = Math.max(width, height) - shadowRadius * 2;
                final OvalShape ovalShape = new BadgeOvalShape(shadowRadius, diameter);
                final ShapeDrawable shapeDrawable = new ShapeDrawable(ovalShape);
                // The software layer lets the paint's shadow layer show on the drawn shape.
                ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_SOFTWARE, shapeDrawable.getPaint());
                shapeDrawable.getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, SHADOW_COLOR);
                shapeDrawable.getPaint().setColor(backgroundColor);
                ViewCompat.setBackground(this, shapeDrawable);
            } else if (getText().length() > 1) {
                // Used for two or more characters, such as "99+".
                final TextBadgeDrawable badgeDrawable = new TextBadgeDrawable();
                ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_SOFTWARE, badgeDrawable.getPaint());
                badgeDrawable.getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, SHADOW_COLOR);
                badgeDrawable.getPaint().setColor(backgroundColor);
                ViewCompat.setBackground(this, badgeDrawable);
            }
        }
    }

    public void setCount(final String count) {
        setCount(count, false);
    }

    /**
     * Text that is not an integer leaves the view unchanged, and so does "-1", since -1 doubles as
     * the failure marker; the String forms default noHide to false, so zero stays visible.
     */
    public void setCount(final String count, final boolean noHide) {
        int n = -1;
        try {
            n = Integer.parseInt(count);
        } catch (Exception e) {
        }
        if (n != -1) {
            setCount(n, noHide);
        }
    }

    public void setCount(final int count) {
        // The int form defaults noHide to true, so zero or below hides the view.
        setCount(count, true);
    }

    /**
     * 1 to 99 show as digits, 150 shows "99+", and zero or negative shows "0", hidden only when
     * noHide is true.
     */
    public void setCount(final int count, final boolean noHide) {
        if ((count > 0) && (count <= 99)) {
            setText(String.valueOf(count));
            setVisibility(View.VISIBLE);
        } else if (count > 99) {
            setText("99+");
            setVisibility(View.VISIBLE);
        } else if (count <= 0) {
            setText("0");
            if (noHide) {
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
            }
        }
    }

    public void showDot() {
        showDot(false);
    }

    public void clear() {
        // Clearing the flag first means the "0" text does not trigger the wrap-content reset, so a
        // dot's 8 dp layout params stay in place.
        layoutPending = false;
        setCount(0);
    }

    /**
     * Requires layout params, so the view must already be in a parent; p also adds 8 dp top and
     * right margins when the parent is a FrameLayout.
     */
    public void showDot(final boolean p) {
        layoutPending = true;
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = dpToPx(getContext(), 8f);
        lp.height = lp.width;
        if (p && lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).topMargin = dpToPx(getContext(), 8f);
            ((FrameLayout.LayoutParams) lp).rightMargin = dpToPx(getContext(), 8f);
        }
        setLayoutParams(lp);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_SOFTWARE, shapeDrawable.getPaint());
        shapeDrawable.getPaint().setColor(backgroundColor);
        shapeDrawable.getPaint().setAntiAlias(true);
        ViewCompat.setBackground(this, shapeDrawable);
        // Empty text keeps updateBackground from replacing the dot and leaves layoutPending set.
        setText("");
        setVisibility(View.VISIBLE);
    }

    @Override
    public void setBackgroundColor(final int color) {
        // Overrides TextView's own behavior: the color is only stored and used to rebuild the
        // badge drawable, and before layout (zero size) it waits for onSizeChanged.
        backgroundColor = color;
        updateBackground(getWidth(), getHeight());
    }

    public static int dpToPx(final Context context, final float dp) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Rounds to nearest: 8 dp at density 2.625 gives 21.5, which becomes 21. If the
            // density lookup throws, density 1 is used.
            return (int) (dp * scale + 0.5f);
        } catch (Exception e) {
            return (int) (dp + 0.5f);
        }
    }

    /**
     * Rounded-rectangle background for multi-character text, using the view's text inset and
     * shadow radius.
     */
    class TextBadgeDrawable extends Drawable {
        private final Paint paint = new Paint();
        private RectF bounds;

        public Paint getPaint() {
            return paint;
        }

        public TextBadgeDrawable() {
            paint.setAntiAlias(true);
        }

        @Override
        public void setBounds(final int left, final int top, final int right, final int bottom) {
            super.setBounds(left, top, right, bottom);
            if (bounds == null) {
                // Insets by textInset at the sides and by shadowRadius plus 4 px at top and bottom
                // to leave room for the shadow; later calls reuse the RectF.
                bounds = new RectF(
                        left + textInset, top + shadowRadius + 4, right - textInset,
                        bottom - shadowRadius - 4);
            } else {
                bounds.set(
                        left + textInset, top + shadowRadius + 4, right - textInset,
                        bottom - shadowRadius - 4);
            }
        }

        @Override
        public void draw(@NonNull final Canvas canvas) {
            // The corner radius is 40 percent of the rectangle's bottom or right coordinate,
            // whichever is smaller. Example: 80 by 50 px bounds with inset 15 and shadow 4 give
            // (15, 8, 65, 42), so r is 0.4 times 42, or 16.8.
            float r = (float) (bounds.bottom * 0.4);
            if (bounds.right < bounds.bottom) {
                r = (float) (bounds.right * 0.4);
            }
            canvas.drawRoundRect(bounds, r, r, paint);
        }

        @Override
        public void setAlpha(final int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(final ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSPARENT;
        }
    }

    /**
     * Circle background for a single character: a gradient ring of width shadowRadius behind a
     * filled circle of the given diameter, both centered in the view.
     */
    private class BadgeOvalShape extends OvalShape {
        private Paint shadowPaint = new Paint();
        private int diameter;
        private RadialGradient gradient;

        public BadgeOvalShape(final int radius, final int diameter) {
            // Writes the enclosing view's shadowRadius field; setupBackground passes that same
            // value, so it stays unchanged.
            shadowRadius = radius;
            this.diameter = diameter;
            // The gradient fades from the shadow color at its center to transparent at
            // shadowRadius.
            gradient = new RadialGradient(
                    this.diameter / 2, this.diameter / 2,
                    shadowRadius, new int[]{DEFAULT_SHADOW_COLOR, Color.TRANSPARENT},
                    null, Shader.TileMode.CLAMP);
            shadowPaint.setShader(gradient);
        }

        @Override
        public void draw(final Canvas canvas, final Paint paint) {
            final int viewWidth = MaterialBadgeTextView.this.getWidth();
            final int viewHeight = MaterialBadgeTextView.this.getHeight();
            // The outer circle draws the gradient ring, then the inner circle is filled with the
            // drawable's paint, which carries the badge color and shadow layer.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (diameter / 2) + shadowRadius, shadowPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (diameter / 2), paint);
        }
    }

}
