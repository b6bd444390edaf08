/*
 * Watches activity lifecycles to report page views and to set up touch tracking. On creation, a
 * VIEW intent whose URI contains a marker string either starts one accelerometer-fed
 * ScreenshotReporter or updates it with query values from that URI. On each resume, the decor
 * view's children are moved once into a TouchTrackingLayout, guarded by a static set of activity
 * hash codes that onActivityDestroyed clears. A page view is then counted with a title, topic and
 * extras looked up by class name in AppTrack's static maps.
 */
package com.renrovel.apptrack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import sdk.screenshot.ActivityTracker;
import sdk.screenshot.ScreenshotReporter;

public class PageVisibilityTracker implements Application.ActivityLifecycleCallbacks
{

    /**
     * Created at most once per tracker, and only when an accelerometer exists. Later matching
     * intents reuse it and only replace its session, component and upload query values.
     */
    private ScreenshotReporter sensorListener = null;

    //已接管触摸监听的 Activity 的 hashCode 列表
    public static Set<Integer> decoratedActivities = new HashSet<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {

        Intent intent = activity.getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action))
        {
            Uri uri = intent.getData();
            if (uri != null)
            {
                String uriString = uri.toString();

                if (uriString.contains("enableVisualCustom"))
                {
                    String paramName = "compid";

                    String sessionId = uri.getQueryParameter("sessionId");
                    String componentId = uri.getQueryParameter(paramName);
                    // uploadQuery is everything from the first ampersand after the component
                    // parameter onward; for example, "...compid=7&a=1&b=2" gives "&a=1&b=2". If
                    // the parameter is absent, or no ampersand follows it, the result is empty.
                    int paramIndex = uriString.indexOf(paramName + "=");
                    String sub = paramIndex >= 0 ? uriString.substring(paramIndex) : "";
                    String uploadQuery = sub.indexOf("&") > 0 ? sub.substring(sub.indexOf("&")) : "";
                    if (sensorListener == null)
                    {
                        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
                        if (sensorManager != null)
                        {
                            Sensor senser = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                            if (senser != null)
                            {
                                sensorListener = new ScreenshotReporter(sessionId, componentId, uploadQuery);
                                sensorManager.registerListener(sensorListener, senser, SensorManager.SENSOR_DELAY_UI);
                            }
                        }
                    } else
                    {
                        // Reusing the existing listener keeps a second matching deep link from
                        // registering another one; only its three fields change.
                        sensorListener.sessionId = sessionId;
                        sensorListener.componentId = componentId;
                        sensorListener.uploadQuery = uploadQuery;
                    }
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity)
    {

    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        ActivityTracker.getInstance().setActivity(activity);
        Class actType = activity.getClass();
        String pageName = actType.getName();

        //检查 有是否被 touch 监听过, 避免多次监听防止重复
        if (!decoratedActivities.contains(activity.hashCode()))
        {
            //将顶层 view 转移到 TouchTrackingLayout 中监听
            Window window = activity.getWindow();
            View rootView = window.getDecorView();
            if (rootView != null)
            {
                final ViewGroup rootGroup = (ViewGroup) rootView;
                int viewCount = rootGroup.getChildCount();
                TouchTrackingLayout newParentGroup = new TouchTrackingLayout(activity);
                // Always takes index 0, because each removal shifts the remaining children down.
                // The count is read before the loop, so every original child moves, in order, into
                // the new layout.
                for (int i = 0; i < viewCount; i++)
                {
                    View child = rootGroup.getChildAt(0);
                    if (child != null)
                    {
                        rootGroup.removeView(child);
                        newParentGroup.addView(child);
                    }
                }
                // The new layout becomes the decor view's only child and sits above all the
                // activity's content, so touches pass through its onInterceptTouchEvent.
                rootGroup.addView(newParentGroup);
            }

            //添加到 Touch Tracking activity ID 列表
            decoratedActivities.add(activity.hashCode());
        }

        // The topic defaults to the simple class name and the title to an empty string; entries in
        // AppTrack's maps, keyed by the full class name, override them.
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
        } else
        {
            // The registered extras are copied so that the keys added below do not alter the
            // shared map; oatitle and ozauto overwrite any extras with the same keys.
            extraParams = new HashMap<>(extraParams);
        }

        extraParams.put("oatitle", pageTitle);

        // ozfilter depends on the class name being in trackedPages, while ozignore below checks
        // the activity instance itself.
        if (AppTrack.trackedPages.contains(pageName))
        {
            extraParams.put("ozfilter", "1");
        }

        //在忽略列表中的页面标记为不跟踪
        if (AppTrack.activitySet.contains(activity))
        {
            extraParams.put("ozignore", "1");
        }

        extraParams.put("ozauto", AppTrack.adTag);

        AppTrack.countPageView(pageTopic, extraParams);
    }

    @Override
    public void onActivityPaused(Activity activity)
    {

    }

    @Override
    public void onActivityStopped(Activity activity)
    {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {

    }

    /**
     * Removing the hash code lets a later activity that happens to share it be decorated again on
     * resume.
     */
    @Override
    public void onActivityDestroyed(Activity activity)
    {
        //删除生命周期被销毁 activity ID
        decoratedActivities.remove(activity.hashCode());
    }

}
