/*
 * Turns the server's reply to a collect or uncollect request into UI state on NewsDetailActivity.
 * onNext hands each ParseJson result to handleCollectionResult, which maps errCode onto
 * Constants.eErrCode. Depending on the code, it updates the collection button, bookmarkType and a
 * toast and posts an EventBus event carrying currentUrl, or it opens the other-device-login
 * dialog.
 */
package com.zensalio.drug.ui.newslist;

import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CodedTextEvent;
import com.zensalio.drug.event.TextEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.Utility;

import org.greenrobot.eventbus.EventBus;

class CollectionResultSubscriber extends SimpleSubscriber<ParseJson<String>> {
    final NewsDetailActivity activity;

    CollectionResultSubscriber(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ParseJson<String> result) {
        handleCollectionResult(result);
    }

    public void handleCollectionResult(ParseJson<String> result) {
        Integer integer = Utility.parseIntOrDefault(result.errCode);
        // -1, or a code outside eErrCode, means no usable code, and the result is ignored.
        if (integer >= 901 && integer - 901 < Constants.eErrCode.values().length) {
            // error codes start at 901, mapped onto the enum's ordinals
            Integer test_int = integer - 901;
            // For example, errCode "903" gives index 2 and so eErrCode.values()[2]; the range
            // check above keeps the index inside the array.
            Constants.eErrCode status = Constants.eErrCode.values()[test_int];
            // Enum values other than these three cases leave the screen unchanged.
            switch (status) {
                case YD_MEDICINE_COLLECTION_SUCCESS:
                    activity.mBottomBar.getCollectionButton().setSelected(true);
                    // bookmarkType "0" goes with a selected button and "1" with an unselected one,
                    // the same pairing FavoriteStatusSubscriber uses.
                    activity.bookmarkType = "0";
                    AppToast.INSTANCE.showMessage(activity.activity, R.string.news_favorite);

                    EventBus.getDefault().post(new CodedTextEvent(0, activity.currentUrl));
                    break;
                case YD_MEDICINE_COLLECTION_DEL:
                    activity.mBottomBar.getCollectionButton().setSelected(false);
                    activity.bookmarkType = "1";
                    AppToast.INSTANCE.showMessage(activity.activity, R.string.news_cancel_favorite);
                    EventBus.getDefault().post(new TextEvent(activity.currentUrl));
                    break;
                case YD_USER_LOGOUT:
                    UserManager.getInstance().otherDeviceLoginDialog(activity.activity);
                    break;
            }
        }
    }
}
