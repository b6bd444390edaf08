/*
 * Carries an int type with the selected and recommended channel lists. Either list may be null, so
 * readers must check before use.
 */
package com.zensalio.drug.event;

import android.support.annotation.Nullable;

import com.zensalio.api.model.ChannelEntity;

import java.util.ArrayList;

public class ChannelListEvent {

    private int type;
    @Nullable
    private ArrayList<ChannelEntity> selectedChannels;

    @Nullable
    private ArrayList<ChannelEntity> recommendedChannels;

    /**
     * The lists are kept by reference, so later changes made by the sender show through the
     * getters.
     */
    public ChannelListEvent(int type, @Nullable ArrayList<ChannelEntity> selectedChannels
            , @Nullable ArrayList<ChannelEntity> recommendedChannels) {
        this.type = type;
        this.selectedChannels = selectedChannels;
        this.recommendedChannels = recommendedChannels;
    }

    public int getType() {
        return type;
    }

    @Nullable
    public ArrayList<ChannelEntity> getSelectedChannels() {
        return selectedChannels;
    }

    @Nullable
    public ArrayList<ChannelEntity> getRecommendedChannels() {
        return recommendedChannels;
    }
}
