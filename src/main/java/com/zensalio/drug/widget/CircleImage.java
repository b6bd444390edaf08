/*
 * Supplies the shape for the mask image base class: a bitmap the size of the view holding a filled
 * black oval, which is a circle when width equals height.
 */
package com.zensalio.drug.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircleImage extends MaskImage {

	public CircleImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CircleImage(Context context) {
		super(context);
	}

	@Override
	public Bitmap createCircleBitmap() {
        // An ARGB_8888 bitmap starts fully transparent, so only the oval is opaque; createBitmap
        // throws on a zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.BLACK);       
        RectF circleRect = new RectF(0, 0, getWidth(), getHeight());       
        canvas.drawOval(circleRect, mPaint); //画椭圆，即圆
        return bitmap;
	}

}
