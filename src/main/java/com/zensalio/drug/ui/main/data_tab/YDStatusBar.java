package com.zensalio.drug.ui.main.data_tab;

/**
 * The data page's status bar state for the process: when the page last set it up, and whether it
 * asked for the blue bar.
 */
public final class YDStatusBar {

    private static long locationTime;
    private static boolean blue;

    private YDStatusBar() {
    }

    public static void setLocationTime() {
        locationTime = System.currentTimeMillis();
    }

    public static void setBlueStatusBar() {
        blue = true;
    }
}
