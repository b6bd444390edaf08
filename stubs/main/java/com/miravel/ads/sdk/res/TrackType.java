// Stand-in for the ad SDK's tracked event kinds (not served).
package com.miravel.ads.sdk.res;

public enum TrackType { CLICK, INSTALL_APP }
