/*
 * Mutable public settings with no validation; placeholder starts as "-", items as an empty list,
 * and the other fields at Java defaults.
 */
package com.renrovel.apptrack;

import java.util.ArrayList;

public class TrackConfig
{
    public String placeholder = "-";

    public ArrayList<PushItem> items = new ArrayList<>();

    public String[] tags;

    public int retryCount;

    public int flushInterval;

    public int batchSize;

    public int maxRetries;

}
