/*
 * An ImageView that, once it has a bitmap snapshot of itself, draws that snapshot through a Camera
 * rotation and depth shift instead of drawing normally. This gives a carousel page its 3D tilt.
 * The parent sets the viewport width and spacing, calls prepareCache, and on each scroll step sets
 * the slot (0 to 4) and the scroll offset. onDraw turns these into a pivot, a Y rotation and a
 * depth, and skips drawing when the slot is out of view. Setting a new image drops the snapshot
 * and takes a new one.
 */
package com.zensalio.drug.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class Image3DView extends ImageView {

    /**
     * EDGE_ANGLE is the rotation in degrees that one spacedWidth of distance from the centre adds.
     * TRANSLATE_FACTOR is the depth reached over half of the free viewport width.
     */
    private static final float EDGE_ANGLE = -30f;
    private static final float TRANSLATE_FACTOR = 100f;

    private Camera camera;
    private Matrix matrix;
    private Bitmap cachedBitmap;

    private int slotIndex;
    private int scrollOffset;
    private int viewportWidth;
    private int spacing = 10;
    /**
     * Page width plus spacing, set only in prepareCache. The transform is computed only when
     * cachedBitmap is set, and prepareCache is where it gets set, so spacedWidth is always
     * assigned before computeTransform divides by it.
     */
    private int spacedWidth;

    private float rotationY;
    private float pivotX;
    private float translateZ;

    public Image3DView(Context context) {
        this(context, null);
    }

    public Image3DView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Image3DView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCamera();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Image3DView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCamera();
    }

    private void initCamera() {
        camera = new Camera();
        matrix = new Matrix();
    }

    public void setViewportWidth(int viewportWidth) {
        this.viewportWidth = viewportWidth;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /**
     * The snapshot is taken only once per image (and again after recycleCache), but spacedWidth is
     * recomputed on every call, so it follows the current width.
     */
    public void prepareCache() {
        if (cachedBitmap == null) {
            setDrawingCacheEnabled(true);
            buildDrawingCache();
            cachedBitmap = getDrawingCache();
        }
        spacedWidth = getWidth() + spacing;
    }

    public void setSlotAndScroll(int slotIndex, int scrollOffset) {
        this.slotIndex = slotIndex;
        this.scrollOffset = scrollOffset;
    }

    public void recycleCache() {
        // Clearing the field makes the next prepareCache take a new snapshot. The guard makes
        // repeated calls harmless.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            destroyDrawingCache();
            cachedBitmap = null;
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // The field is cleared first so that prepareCache captures the new image instead of
        // keeping the old snapshot.
        cachedBitmap = null;
        prepareCache();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        cachedBitmap = null;
        prepareCache();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        cachedBitmap = null;
        prepareCache();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        cachedBitmap = null;
        prepareCache();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a snapshot the image is drawn flat, like a plain ImageView.
        if (cachedBitmap == null) {
            super.onDraw(canvas);
            return;
        }

        if (isVisibleInViewport()) {
            computeTransform();

            // save and restore keep the camera from building up transforms across frames, and
            // getMatrix overwrites the matrix on each draw.
            camera.save();
            camera.translate(0.0f, 0.0f, translateZ);
            camera.rotateY(rotationY);
            camera.getMatrix(matrix);
            camera.restore();

            // Moving to the pivot and back makes the rotation turn around (pivotX, mid-height)
            // rather than the top-left corner.
            matrix.preTranslate(-pivotX, -getHeight() / 2);
            matrix.postTranslate(pivotX, getHeight() / 2);

            canvas.drawBitmap(cachedBitmap, matrix, null);
        }
    }

    private void computeTransform() {
        // Example: spacedWidth 800 and viewport 1000 give rotateFactor -0.0375 degrees per px and
        // translateFactor 100 / 100 = 1. The values in the cases below use these numbers.
        final float rotateFactor = EDGE_ANGLE / spacedWidth;
        final float translateFactor = TRANSLATE_FACTOR / ((viewportWidth - spacedWidth) / 2);
        switch (slotIndex) {
            // At scroll 0: pivot on the right edge, rotation 360 + 60 = 420 (that is, 60°), depth
            // 800. The page is pushed back behind slot 1.
            case 0:
                pivotX = spacedWidth;
                rotationY = 360f - rotateFactor * (2 * spacedWidth + scrollOffset);
                if (scrollOffset < -spacedWidth) {
                    translateZ = 0.0f;
                } else {
                    translateZ = (spacedWidth + scrollOffset) * translateFactor;
                }
                break;

            // At scroll 0 the else branch applies, with the pivot on the right and rotation 360 +
            // 30 = 390 (30°) at depth 0.
            case 1:
                if (scrollOffset > 0) {
                    pivotX = spacedWidth;
                    rotationY = 390f - rotateFactor * scrollOffset;
                    translateZ = scrollOffset * translateFactor;
                } else {
                    if (scrollOffset < -spacedWidth) {
                        pivotX = -spacing * 2;
                        rotationY = rotateFactor * (-scrollOffset - spacedWidth);
                    } else {
                        pivotX = spacedWidth;
                        rotationY = 360f - rotateFactor * (spacedWidth + scrollOffset);
                    }
                    translateZ = 0.0f;
                }
                break;

            // At scroll 0 the page is flat, with rotation 0 and depth 0. At scroll 800 the
            // rotation reaches 390, the same angle slot 1 has at scroll 0, so a page keeps its
            // angle when it changes slot after a snap.
            case 2:
                if (scrollOffset > 0) {
                    pivotX = spacedWidth;
                    rotationY = 360f - rotateFactor * scrollOffset;
                    if (scrollOffset > spacedWidth) {
                        translateZ = (scrollOffset - spacedWidth) * translateFactor;
                    } else {
                        translateZ = 0.0f;
                    }
                } else {
                    pivotX = -spacing * 2;
                    rotationY = rotateFactor * -scrollOffset;
                    if (scrollOffset < -spacedWidth) {
                        translateZ = -(spacedWidth + scrollOffset) * translateFactor;
                    } else {
                        translateZ = 0.0f;
                    }
                }
                break;

            // Mirror of slot 1. At scroll 0 the pivot is on the left edge (-2 × spacing) and the
            // rotation is -30°, at depth 0.
            case 3:
                if (scrollOffset < 0) {
                    pivotX = -spacing * 2;
                    rotationY = EDGE_ANGLE - rotateFactor * scrollOffset;
                    translateZ = -scrollOffset * translateFactor;
                } else {
                    if (scrollOffset > spacedWidth) {
                        pivotX = spacedWidth;
                        rotationY = 360f - rotateFactor * (scrollOffset - spacedWidth);
                    } else {
                        pivotX = -spacing * 2;
                        rotationY = EDGE_ANGLE - rotateFactor * scrollOffset;
                    }
                    translateZ = 0.0f;
                }
                break;

            // At scroll 0 the rotation is -60° and the depth 800, mirroring slot 0.
            case 4:
                pivotX = -spacing * 2;
                rotationY = rotateFactor * (2 * spacedWidth - scrollOffset);

                if (scrollOffset > spacedWidth) {
                    translateZ = 0.0f;
                } else {
                    translateZ = (spacedWidth - scrollOffset) * translateFactor;
                }
                break;
        }
    }

    /**
     * Example with viewport 1000 and spacedWidth 800: slot 0 is drawn only while the scroll is
     * below -700, and slot 1 while it is at most 100. Slot 2 is drawn while the scroll is within
     * ±900.
     */
    private boolean isVisibleInViewport() {
        switch (slotIndex) {
            case 0:
                return scrollOffset < (viewportWidth - spacedWidth) / 2 - spacedWidth;

            case 1:
                return scrollOffset <= (viewportWidth - spacedWidth) / 2;

            case 2:
                return scrollOffset <= viewportWidth / 2 + spacedWidth / 2
                        && scrollOffset >= -viewportWidth / 2 - spacedWidth / 2;

            case 3:
                return scrollOffset >= -(viewportWidth - spacedWidth) / 2;

            case 4:
                return scrollOffset > spacedWidth - (viewportWidth - spacedWidth) / 2;

            default:
                return false;
        }
    }
}
