/*
 * An ImageView that shows one image at a time from the path list of an ImageListSource and steps
 * through it with horizontal drags. loadImages reads the paths, resets position and shows the
 * first image. Touch moves call showNext or showPrevious, which keep position within 0..count-1
 * and post message 0 to a handler built with this view. showImage recycles the current bitmap,
 * then decodes the path at the index, sized to the layout params. releaseImage detaches and
 * releases that bitmap.
 */
package com.hl.android.view.component.moudle.imageseq;

import com.hl.android.model.ComponentModel;

import com.hl.android.model.ImageListSource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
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

public class HL3DViewHorFlipper extends ImageView implements ComponentView,Lifecycle{

	/**
	 * Index of the current image; showNext and showPrevious move it one step at a time.
	 */
	int position = 0;
	private float touchStartX;
	private int count;
	private ArrayList<Bitmap> bitmaps;
	ComponentModel source;
	ArrayList<String> imagePaths = null;
	Bitmap currentBitmap = null;
	
	int  savedIndex = 0;
	/**
	 * Created with this view; showNext and showPrevious post to it after changing position.
	 */
	Handler handler = new HorFlipperHandler(this);
	
	public HL3DViewHorFlipper(Context context,ComponentModel source) {
		super(context);
		this.source = source;
		this.setBackgroundColor(Color.TRANSPARENT);
		this.setScaleType(ScaleType.FIT_XY);
		
	}
	/**
	 * This constructor leaves source null, so setSource must supply an ImageListSource before
	 * loadImages.
	 */
	public HL3DViewHorFlipper(Context context,AttributeSet attrs) {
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
		// Assumes the source is an ImageListSource. An empty list shows no image.
		imagePaths = ((ImageListSource)source).getImagePaths();
		count = imagePaths.size();
		position = 0;
		if(count > 0) {
			showImage(0);
		}
	}
	
	@Override
	public void setStream(InputStream is) {
	}	
	
	@Override
	public void onStart() {
	}
	
	@Override
	public void onStop() {
	}
	
	@Override
	public void hideView() {
		// GONE also removes the view from layout; the behavior event is dispatched for the source
		// model.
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
		
		// touchStartX changes only on DOWN, so every MOVE compares against the down point:
		// dragging right from x=100 sends several MOVEs, each calling showPrevious and stepping
		// back once per event. Returning true keeps MOVE and UP events coming.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: 		
			touchStartX = event.getX();
			break;
		case MotionEvent.ACTION_UP:		
			break;
		case MotionEvent.ACTION_MOVE: 			
			float currentX = event.getX();
			if(touchStartX < currentX) {
				showPrevious();
			} else if(touchStartX > currentX) {
				showNext();
			}
			break;				
		}
		return true;
	}
	
	public void showNext() {
		// With count 5, positions run 0..4 and a call at 4 does nothing; with count 0 the test is
		// 0 < -1, so nothing moves.
		if(position < (count -1)) {	
			position++;
			handler.sendEmptyMessage(0);
		}		
	}

	public void showPrevious() {
		if(position != 0) {
			position--;
			handler.sendEmptyMessage(0);
		}			
	}	
	
	public void showImage(int index) {
		if(currentBitmap != null && !currentBitmap.isRecycled()) {
			currentBitmap.recycle();
			currentBitmap = null;
		}
		// getLayoutParams() is dereferenced, so layout params must be set before any image is
		// shown.
		currentBitmap = BitmapLoader.load(imagePaths.get(index), getContext(), getLayoutParams().width, getLayoutParams().height);
		this.setImageBitmap(currentBitmap);
	}
	public ArrayList<Bitmap> getBitmaps() {
		return bitmaps;
	}
	public void setBitmaps(ArrayList<Bitmap> bitmaps) {
		this.bitmaps = bitmaps;
	}
	
	@Override
	public void releaseImage() {
		// Clears the view first, so it no longer holds the bitmap when BitmapLoader releases it.
		this.setImageBitmap(null);
		BitmapLoader.release(currentBitmap);
	}	
}
