// Stand-in for the ad SDK's pending app install (not served): which package, for which ad, with
// which install status once the package arrives.
package com.miravel.ads.sdk.model;

import com.miravel.ads.sdk.adcore.AdData;

public class PendingInstall {
    public String packageName;
    public AdData adData;
    public int status;
}
