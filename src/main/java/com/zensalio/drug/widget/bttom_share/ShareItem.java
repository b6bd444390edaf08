/*
 * One share sheet entry made of a drawable resource id for its icon and a string resource id for
 * its title.
 */
package com.zensalio.drug.widget.bttom_share;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class ShareItem {

    public ShareItem(@DrawableRes int iconRes, @StringRes int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    @DrawableRes
    public int iconRes;
    @StringRes
    public int titleRes;
}
