package com.zensalio.drug.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * What the start keeps in preferences is read back by a later start: a once-only step (the
 * guide on first launch) runs once, and the saved install time replaces the default.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void onceOnlyStepsRunOnceAndTheInstallTimeIsKept() {
        final List<Boolean> firstRuns = new ArrayList<>();
        new AppPreferences().runOnce("firstLaunch", firstRuns::add);
        new AppPreferences().runOnce("firstLaunch", firstRuns::add);
        new AppPreferences().runOnce("otherStep", firstRuns::add);
        assertEquals("[true, false, true]", firstRuns.toString());

        String defaultTime = new AppPreferences().getInstallTime();
        new AppPreferences().saveInstallTime();
        assertNotEquals(defaultTime, new AppPreferences().getInstallTime());
    }
}
