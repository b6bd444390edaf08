/*
 * Exposes three methods to WebView JavaScript that forward page views, clicks and events to
 * AppTrack. The first two put the wt value in front of the extra query string as oawt.
 */
package com.renrovel.apptrack;

import android.webkit.JavascriptInterface;

/**
 * WebView拦截了OAT埋点JS
 *
 */
final class TrackJsInterface
{

    /**
     * 跟踪页面访问
     */
    @JavascriptInterface
    public void countView(String pageName, String pageTopic, String extraParam, String wt)
    {
        StringBuilder addParams = new StringBuilder();
        addParams.append("oawt=").append(wt);

        // Ensures that one ampersand joins oawt to the extras when they lack a leading one; for
        // example, wt "p" and extras "a=1" give "oawt=p&a=1". Empty extras still leave a trailing
        // ampersand.
        addParams.append(extraParam.startsWith("&") ? "" : "&");
        addParams.append(extraParam);

        AppTrack.sendPageView(pageName, pageTopic, addParams.toString());
    }

    /**
     * 跟踪点击
     */

    @JavascriptInterface
    public void countClick(String pageName, String pageTopic, String ozobjkey, String extraParam, String wt)
    {
        // wt may carry a URL and the clicked text joined by the literal separator @^_^@; for
        // example, "u@^_^@Buy" gives url "u" and ozobjtext "Buy". A wt without the separator
        // leaves ozobjtext empty.
        String[] wtParts = wt.split("@\\^_\\^@");
        String url = wtParts[0];
        String ozobjtext = "";
        if (wtParts.length > 1)
        {
            ozobjtext = wtParts[1];
        }

        StringBuilder addParams = new StringBuilder();
        addParams.append("oawt=").append(url);

        addParams.append(extraParam.startsWith("&") ? "" : "&");
        addParams.append(extraParam);

        AppTrack.countClick(pageName, pageTopic, addParams.toString(), ozobjkey, ozobjtext);
    }

    @JavascriptInterface
    public void countEvent(String eventName, String extraMap)
    {
        AppTrack.countEvent(eventName, extraMap);
    }

}
