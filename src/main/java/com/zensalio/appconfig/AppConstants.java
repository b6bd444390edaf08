package com.zensalio.appconfig;

import com.zensalio.drug.R;

/**
 * Constants shared by the classes that implement it.
 */
public interface AppConstants {

    /**
     * The drug library's indications, in the order of R.array.INDICATOR_ARRAY: the id searched for
     * when an indication is picked.
     */
    String[] INDICATION_IDS = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"
    };

    /**
     * The indications' icons, in the same order as INDICATION_IDS.
     */
    int[] INDICATION_ICONS = {
            R.drawable.indication_icon_01, R.drawable.indication_icon_02, R.drawable.indication_icon_03,
            R.drawable.indication_icon_04, R.drawable.indication_icon_05, R.drawable.indication_icon_06,
            R.drawable.indication_icon_07, R.drawable.indication_icon_08, R.drawable.indication_icon_09,
            R.drawable.indication_icon_10, R.drawable.indication_icon_11, R.drawable.indication_icon_12,
            R.drawable.indication_icon_13, R.drawable.indication_icon_14, R.drawable.indication_icon_15,
            R.drawable.indication_icon_16, R.drawable.indication_icon_17, R.drawable.indication_icon_18,
            R.drawable.indication_icon_19, R.drawable.indication_icon_20
    };

    /**
     * The invite screen's share platforms, in the order of R.array.invite_friends.
     */
    int[] SHARE_ICONS = {
            R.drawable.share_wechat, R.drawable.share_wechat_friend, R.drawable.share_qq,
            R.drawable.share_qzone, R.drawable.share_weibo, R.drawable.share_message
    };
}
