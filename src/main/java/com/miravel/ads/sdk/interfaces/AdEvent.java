package com.miravel.ads.sdk.interfaces;

import com.miravel.ads.sdk.adcore.AdData;
import com.miravel.ads.sdk.adcore.MiravelAdView;

import java.io.Serializable;

/**
 * Ad event encapsulation
 *
 */
public class AdEvent implements Serializable {

    private static final long serialVersionUID = -5053412967314724078L;

    private AdData adData;
    private MiravelAdView adView;
    private String slotId;

    public AdEvent(AdData adData, MiravelAdView adView, String slotId) {
        this.adData = adData;
        this.adView = adView;
        this.slotId = slotId;
    }

    /**
     * Ad data the event relates to
     */
    public AdData getAdData() {
        return adData;
    }

    /**
     * Ad view the event relates to
     */
    public MiravelAdView getAdView() {
        return adView;
    }

    /**
     * Ad slot ID
     */
    public String getSlotId() {
        return slotId;
    }
}
