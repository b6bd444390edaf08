/*
 * Turns a horizontal drag on the container into a seek: down records the start x, move previews
 * the target time in the popup, and up commits it through seekTo. Offsets are a fraction of screen
 * width times the seek bar maximum.
 */
package playerui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class SeekTouchListener implements View.OnTouchListener{
    final SeekGestureController owner;
    final ViewGroup container;
    SeekTouchListener(SeekGestureController gestureController,ViewGroup content) {
        owner = gestureController;
        container = content;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float target = 0;
        switch (event.getAction()) {
            //接触屏幕的手指点
            case MotionEvent.ACTION_DOWN:
                owner.downX = event.getX();
                break;
            //上一点与整个事件的最后一点
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                // Example: screenWidth 1080 and a 216 px drag right give 0.2; with max 3600 and
                // progress 600 the target is 600 + 720 = 1320. A drag under 5% of the width, such
                // as 40 px, seeks nothing.
                owner.seekFraction = (x -  owner.downX) * 1.0F /  owner.screenWidth;
                if(Math.abs(owner.seekFraction) >= 0.05 ) {
                    target =  owner.seekBar.getProgress() +  owner.seekBar.getMax() * owner.seekFraction;

                    // Clamped to the range 0 to getMax(). Progress
                    // is treated as seconds, as seekTo() expects.
                    target = (target>0) ? target:0;
                    target = Math.min(target, owner.seekBar.getMax());
                    owner.seekBar.setProgress((int) target);

                    //滑动视频
                    owner.seekTo((int) target);
                }
                // The text reset and popup dismissal happen whether or not a seek was made.
                owner.timeView.setText("-0秒");
                if( owner.popup != null & owner. popup.isShowing()) {
                    owner.popup.dismiss();    //隐藏
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // The preview starts only once the finger has moved at least touchSlop from downX;
                // after the popup shows, every further move updates it.
                if(owner.popup != null && ( owner.popup.isShowing() || !(Math.abs(moveX - owner.downX) <  owner.touchSlop))) {
                    owner.seekFraction = (moveX -  owner.downX) * 1.0F /  owner.screenWidth;

                    if( owner.popup != null & !owner.popup.isShowing()) {
                        //根据横竖屏计算popup窗体显示的位置
                        if(OrientationManager.getInstance(owner.context).isPortrait()){
                            // Centres the popup horizontally and lifts it back over the container,
                            // using three quarters of the width as the height estimate in
                            // portrait.
                            owner.popup.showAsDropDown(
                                container,
                                    (container.getWidth() -  owner.popupWidth) / 2,
                                    - (container.getWidth() / 4*3 +  owner. popupHeight) / 2
                            );
                        }else{
                            // showAsDropDown places the popup below the anchor, so an offset of
                            // -(height + popupHeight)/2 centres it vertically in the container.
                            owner. popup.showAsDropDown(
                                container,
                                    (container.getWidth() -  owner.popupWidth) / 2,
                                    - (container.getHeight() +  owner.popupHeight) / 2
                            );
                        }
                    }
                    // Unlike the release path, this preview is clamped only at 0, not at the
                    // maximum.
                    target =  owner.seekBar.getProgress() +  owner.seekBar.getMax() * owner.seekFraction;
                    target = (target>0) ? target:0;

                    owner.detailTimeView.setText(TimeFormatter.format((int) target) +"/"+TimeFormatter.format( owner.seekBar.getMax()));
                    if((int) target>0){

                        // The shown delta is max × fraction truncated, e.g. +720秒 for 0.2 of 3600;
                        // forwardIcon is selected for backward drags.
                        if(owner.seekFraction >= 0) {
                            owner.timeView.setText("+" + (int) (owner.seekBar.getMax() * owner.seekFraction) + "秒");
                            owner.forwardIcon.setSelected(false);
                        } else {
                            owner.timeView.setText((int) (owner.seekBar.getMax() * owner.seekFraction) + "秒");
                            owner.forwardIcon.setSelected(true);
                        }
                    }

                }
                break;
        }
        // Returning false leaves each event for the container's own touch handling as well.
        return false;
    }
};
