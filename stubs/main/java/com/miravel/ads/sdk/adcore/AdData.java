// Stand-in for the ad SDK's ad record (not served): install state and times, and the click that
// the stand-in counts instead of opening the ad's target.
package com.miravel.ads.sdk.adcore;

import com.miravel.ads.sdk.model.AdManager;
import com.miravel.ads.sdk.res.TrackType;

import java.io.Serializable;

public class AdData implements Serializable {

    public int installStatus;
    public long installTime;
    public long updateTime;

    public void handleClick(MiravelAdView adView) {
        AdManager.getInstance().getTracker().track(this, TrackType.CLICK);
    }
}
