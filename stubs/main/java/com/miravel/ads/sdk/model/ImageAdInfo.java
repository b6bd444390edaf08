// Stand-in for the ad SDK's image ad content (not served): the ad's picture.
package com.miravel.ads.sdk.model;

import android.graphics.Bitmap;

public class ImageAdInfo {
    public Bitmap bitmap;
}
