/*
 * An ImageView that pages through the image paths of an ImageListSource with vertical drags. Touch
 * moves call showNext or showPrevious, which change position and send the new index as msg.what to
 * a handler built with this view. showImage checks the index, decodes the path sized to the layout
 * params and swaps it in only if decoding returned a bitmap, releasing the old one afterwards.
 * releaseImage clears the view and releases both the current and cached bitmaps. hideView and
 * showView toggle visibility and dispatch behavior events for the source.
 */
package com.hl.android.view.component.moudle.imageseq;

import com.hl.android.model.ComponentModel;

import com.hl.android.model.ImageListSource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.hl.android.util.BitmapLoader;

import com.hl.android.behavior.BehaviorManager;

import com.hl.android.view.component.ComponentView;
import com.hl.android.view.component.Lifecycle;

import java.io.InputStream;
import java.util.ArrayList;

public class HL3DViewVerFlipper extends ImageView implements ComponentView,Lifecycle{

	int position = 0;
	private float touchStartY;
	private int count;
	private ArrayList<Bitmap> bitmaps;
	private Bitmap currentBitmap = null;
	ComponentModel source;
	ArrayList<String> imagePaths = null;
	Bitmap cachedBitmap = null;

	/**
	 * Receives navigation messages whose what field holds the target index.
	 */
	Handler handler = new VerFlipperHandler(this);
		
	public HL3DViewVerFlipper(Context context,ComponentModel source) {
		super(context);
		this.source = source;
		this.setBackgroundColor(Color.TRANSPARENT);
		this.setScaleType(ScaleType.FIT_XY);
		
	}
	/**
	 * source stays null here until setSource is called; loadImages casts it to ImageListSource.
	 */
	public HL3DViewVerFlipper(Context context,AttributeSet attrs) {
		super(context,attrs);
	}
	
	@Override
	public ComponentModel getSource() {
		return source;
	}

	@Override
	public void setSource(ComponentModel source) {
		this.source = source;
	}
	
	@Override
	public void loadImages() {
		// There is no count check here: with an empty list showImage(0) returns at its bounds
		// test, since 0 > -1.
		imagePaths = ((ImageListSource)source).getImagePaths();
		count = imagePaths.size();
		position = 0;
		showImage(0);
	}
	
	@Override
	public void setStream(InputStream is) {
	}	
	
	@Override
	public void onStart() {
	}
	
	/**
	 * Same sizing as showImage, but it neither touches the view nor currentBitmap, so the caller
	 * owns the result.
	 */
	public Bitmap decodeImage(String imageFile) {
		return BitmapLoader.load(imageFile, getContext(), getLayoutParams().width, getLayoutParams().height);
	}

	@Override
	public void onStop() {
	}
	
	@Override
	public void hideView() {
		this.setVisibility(View.GONE);
		BehaviorManager.getInstance().dispatch(source, "BEHAVIOR_ON_HIDE");
	}
	
	@Override
	public void showView() {
		this.setVisibility(View.VISIBLE);
		BehaviorManager.getInstance().dispatch(source, "BEHAVIOR_ON_SHOW");
	}
	
	@Override
	public void resume() {
	}
	
	@Override
	public void pause() {
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// Dragging down (Y rising past the down point) goes to the previous image, dragging up to
		// the next; each MOVE event steps once.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: 		
			touchStartY = event.getY();
			break;
		case MotionEvent.ACTION_UP:		
			break;
		case MotionEvent.ACTION_MOVE: 			
			float currentY = event.getY();
			if(touchStartY < currentY) {
				showPrevious();
			} else if(touchStartY > currentY) {
				showNext();
			}
			break;				
		}
		return true;
	}
	
    public void showNext() {
    	if(position == 19) {
    		System.out.println();
    	}
		// With position 3 and count 5, msg.what and position both become 4; a further call at 4
		// sends nothing.
		if(position != (count -1)) {
			Message msg = handler.obtainMessage();
			msg.what = ++position;
			handler.sendMessage(msg);
		}		
	}

	public void showPrevious() {
		if(position != 0) {
			Message msg = handler.obtainMessage();
			// msg.what carries the index after the decrement.
			msg.what = --position;
			handler.sendMessage(msg);
		}			
	}	
	
	public void showImage(int index) {
		// With count 5, index 5 or -1 returns without changing the view.
		if(index < 0 || index > count -1)
			return;
		// Loads the new bitmap before releasing the old one. A null load keeps the previous image.
		Bitmap loaded = BitmapLoader.load(imagePaths.get(index), getContext(), getLayoutParams().width, getLayoutParams().height);
		if(loaded != null) {
			this.setImageBitmap(loaded);
			// The old bitmap is released only after the view shows the new one.
			BitmapLoader.release(currentBitmap);
			currentBitmap = loaded;
		}
	}
	
	public ArrayList<Bitmap> getBitmaps() {
		return bitmaps;
	}
	public void setBitmaps(ArrayList<Bitmap> bitmaps) {
		this.bitmaps = bitmaps;
	}
	
	@Override
	public void releaseImage() {
		// Detaching first means the view keeps no reference to a released bitmap.
		this.setImageBitmap(null);
		BitmapLoader.release(currentBitmap);
		BitmapLoader.release(cachedBitmap);
	}	
}
