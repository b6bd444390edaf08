/*
 * Strips a count or qualifier suffix from a navigation bar title and writes the title back with a
 * fresh item count.
 */
package com.zensalio.drug.util;

import com.android.customviews.widget.CommonNavBarView;

/**
 * 将 获取NavBarTitle 和 设置数量值的地方 抽离出来
 */

public class NavBarTitleHelper {
    /**
     * Cuts at the first " (", then "/", "(" and ",", each only when found after position 0; e.g.
     * "Drugs/Targets (25)" becomes "Drugs/Targets" and then "Drugs". Null or empty input gives "".
     */
    public static String extractTitle(String barTitle) {
        String title = "";
        if (barTitle != null && barTitle.length() > 0) {
            title = barTitle;
            int firstIndex1 = title.indexOf(" (");
            if (firstIndex1 > 0) {
                title = title.substring(0, firstIndex1);
            }

            int firstIndex2 = title.indexOf("/");
            if (firstIndex2 > 0) {
                title = title.substring(0, firstIndex2);
            }

            int firstIndex3 = title.indexOf("(");
            if (firstIndex3 > 0) {
                title = title.substring(0, firstIndex3);
            }

            int firstIndex4 = title.indexOf(",");
            if (firstIndex4 > 0) {
                title = title.substring(0, firstIndex4);
            }
        }
        return title;
    }

    public static void setTitleWithCount(CommonNavBarView navBarView, int count) {
        String oldTitle = navBarView.getCenterText();
        String newTitle = NavBarTitleHelper.extractTitle(oldTitle);
        // A count of zero or less drops the suffix, so "Favorites (3)" with count 0 becomes
        // "Favorites".
        if (count > 0) {
            newTitle += " (" + count + ")";
        }
        navBarView.setCenterText(newTitle);
    }

}
