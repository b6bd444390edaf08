package com.zensalio.drug.util;

import com.android.common.util.ResourceUtil;
import com.zensalio.drug.R;

/**
 * The book shelf's and book mall's shared steps: prices in beans.
 */
public class BookUtil {

    /** The unit a bean price or count is shown with. */
    public static String getPriceUnit(String count) {
        return ResourceUtil.getString(R.string.seed_geshu);
    }
}
