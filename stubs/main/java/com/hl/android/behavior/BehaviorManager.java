// Stand-in for the hl book-component library (not served): a component's behaviours (shown,
// hidden, ...) go to the listeners registered for them; none are registered here, so it logs them.
package com.hl.android.behavior;

import android.util.Log;

import com.hl.android.model.ComponentModel;

public final class BehaviorManager {

    private static final BehaviorManager INSTANCE = new BehaviorManager();

    public static BehaviorManager getInstance() {
        return INSTANCE;
    }

    public void dispatch(ComponentModel source, String behavior) {
        Log.d("BehaviorManager", behavior + " " + (source == null ? null : source.id));
    }
}
