/*
 * Wraps an activity's content and watches its touches without consuming them, in order to report
 * clicks. Each event is matched to the first leaf view under the raw touch point by a recursive
 * search, which also builds a path of class names and per-type child indexes. A down remembers the
 * touched view's hash code, and a move onto another view or off every view forgets it. An up on
 * the same view counts a click with the view's key, class, screen position, text and a digest of
 * the activity name plus the path.
 */
package com.renrovel.apptrack;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import sdk.common.StringCodec;

public class TouchTrackingLayout extends FrameLayout
{

    /**
     * Hash code of the view under the finger at the last down; it is reset to -1 at each down and
     * after a move away from that view.
     */
    private long pressedViewId = -1;
    private Activity activity = null;

    public TouchTrackingLayout(Activity a)
    {
        super(a);
        this.activity = a;
    }

    public boolean dispatchTouchEvent(MotionEvent event)
    {
        return super.dispatchTouchEvent(event);
    }

    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Collects the path of the search, one segment per view entered; on a click it is hashed
        // into ozobjkey.
        StringBuffer startPos = new StringBuffer();
        View touchedView = this.findTouchedView(event, this, startPos, 0);
        switch (event.getAction())
        {
            case  MotionEvent.ACTION_DOWN:
                pressedViewId = -1;
                if(touchedView != null)
                {
                    pressedViewId = touchedView.hashCode();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A click counts only when the up lands on the view recorded at the down and no
                // move in between went elsewhere.
                if(touchedView != null && pressedViewId == touchedView.hashCode())
                {
                    String ozsource = getViewKey(touchedView);
                    String ozobjtext = "-";
                    if (touchedView instanceof TextView){
                        TextView tv = (TextView) touchedView;
                        if (tv.getText() != null){
                            ozobjtext = tv.getText().toString();
                            // Text longer than 50 characters is cut to its first 50; views that
                            // are not TextViews report "-".
                            if (ozobjtext.length() > 50){
                                ozobjtext = ozobjtext.substring(0, 50);
                            }
                        }
                    }
                    // Six fields separated by asterisks: the URL-encoded view key, the URL-encoded
                    // simple class name, integer raw X, integer raw Y, then two "-". For example,
                    // a Button tagged buy at raw (120.7, 840.2) yields buy*Button*120*840*-*- when
                    // encoding leaves those names unchanged.
                    StringBuffer ozobjpos = new StringBuffer();
                    ozobjpos.append(StringCodec.urlEncode(ozsource))
                            .append("*").append(StringCodec.urlEncode(touchedView.getClass().getSimpleName()))
                            .append("*").append((int)event.getRawX())
                            .append("*").append((int)event.getRawY())
                            .append("*").append("-*").append("-");


                    // The key combines the activity class name with the search path, so the same
                    // control at the same tree position gives the same key, while a change in
                    // layout structure changes it.
                    String ozobjkey = StringCodec.digestHex(activity.getClass().getName() + startPos);
                    String pageName = activity.getClass().getName();
                    String pageTopic = activity.getClass().getSimpleName();

                    String pageTitle = "";
                    if (AppTrack.activityTitles.containsKey(pageName))
                    {
                        pageTitle = AppTrack.activityTitles.get(pageName);
                    }
                    if (AppTrack.activityTopics.containsKey(pageName))
                    {
                        pageTopic = AppTrack.activityTopics.get(pageName);
                    }

                    Map<String, String> extraParams = AppTrack.activityExtras.get(pageName);
                    if (extraParams == null)
                    {
                        extraParams = new HashMap<>();
                    }
                    else
                    {
                        // The extras are copied so that the shared map is untouched; unlike the
                        // page view, no ozignore is added here.
                        extraParams = new HashMap<>(extraParams);
                    }

                    extraParams.put("oatitle", pageTitle);

                    if (AppTrack.trackedPages.contains(pageName))
                    {
                        extraParams.put("ozfilter", "1");
                    }

                    extraParams.put("ozobjkey", ozobjkey);
                    extraParams.put("ozobjtext", ozobjtext);
                    extraParams.put("ozauto", AppTrack.adTag);

                    //value 用于记录点击定位
                    AppTrack.countClickByMap(pageTopic, ozobjpos.toString(), extraParams);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(touchedView != null)
                {
                    if(pressedViewId != touchedView.hashCode())
                    {
                        pressedViewId = -1;
                    }
                }
                else
                {
                    pressedViewId = -1;
                }
                break;
        }
        // Returns FrameLayout's own decision, so the tracking above never changes how touches are
        // delivered to the children.
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Depth-first search that returns the first leaf, in child order, whose visible screen
     * rectangle contains the raw touch point, or null. Groups themselves are never returned, so a
     * touch on a group's empty area gives null.
     */
    private View findTouchedView(MotionEvent event, View view, StringBuffer viewPath, int clickId) {
        // Appends --className[index] for every view entered, including groups that end without a
        // match, so the path records the whole walk and not just the winning branch.
        viewPath.append("--" + view.getClass().getName() + "[" + clickId + "]");

        View touchedView = null;

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int viewCount = viewGroup.getChildCount();

            //记录 CHILD VIEW 中每个 TYPE 和 INDEX 对应位置
            Map<String, Integer> typeToIndex = new HashMap<>();
            String typeName;
            int index;
            View child;
            for (int i = 0; i < viewCount; i++) {

                child = viewGroup.getChildAt(i);

                typeName = child.getClass().getName();
                index = 0;

                if (typeToIndex.containsKey(typeName)) {
                    // index counts earlier siblings of the same class, including ones skipped
                    // below; for example, a third TextView after two others gets 2.
                    index = typeToIndex.get(typeName) + 1;
                }

                typeToIndex.put(typeName, index);

                //不需要分析内部跟踪的view
                if(child instanceof TouchTrackingLayout) {
                    continue;
                }

                //判读点击坐标是否在子view 范围，加快查找速度
                if (!isTouchInside(event, child)) {
                    continue;
                }

                //递归查找子 view
                touchedView = this.findTouchedView(event, child, viewPath, index);
                if (touchedView != null) {
                    // Stops at the first matching child, so where siblings overlap, the earlier
                    // one in child order wins.
                    break;
                }
            }

        } else {
            //判断是否在点击区域内
            if (isTouchInside(event, view)) {
                touchedView = view;
            }
        }

        //返回点击 view
        return touchedView;
    }

    /**
     * 判断点击坐标是否在 View 内
     */
    private boolean isTouchInside(MotionEvent event, View view) {
        Rect visiableRect = new Rect();
        // A view with no visible part on screen never matches, because getGlobalVisibleRect
        // returns false for it.
        if (view.getGlobalVisibleRect(visiableRect)) {
            RectF rect = new RectF(visiableRect);
            if (rect.contains(event.getRawX(), event.getRawY())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uses the tag's text first, then the id when it is not negative, and otherwise "-".
     * View.NO_ID is -1, so views without an id fall through. The result is capped at 50
     * characters, and an empty tag text becomes "-".
     */
    private String getViewKey(View view) {
        String retCode = "-";
        if (view.getTag() != null) {
            retCode = view.getTag().toString();
        } else if (view.getId() > -1) {
            retCode = view.getId() + "";
        }

        if (retCode.length() > 50) {
            retCode = retCode.substring(0, 50);
        }
        if (retCode.length() == 0) {
            retCode = "-";
        }

        return retCode;
    }

}
