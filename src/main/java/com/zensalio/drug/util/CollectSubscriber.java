/*
 * Handles the collect request's response. It parses errCode and maps it to a Constants.eErrCode
 * value. On success or removal it shows a toast on the activity and posts an EventBus event
 * carrying the id given at construction. A logout code instead opens the other-device-login dialog
 * through UserManager.
 */
package com.zensalio.drug.util;

import com.android.customviews.alert.AppToast;
import com.base.BaseActivity;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CodedTextEvent;
import com.zensalio.drug.event.TextEvent;
import com.zensalio.drug.manager.UserManager;

import org.greenrobot.eventbus.EventBus;

final class CollectSubscriber extends SimpleSubscriber {

        final BaseActivity activity;
        final String bookmarkId;

        CollectSubscriber(BaseActivity activity, String bookmarkId) {
            this.activity = activity;
            this.bookmarkId = bookmarkId;
        }

        @Override
        public void onNext(Object result) {
            // Unchecked cast: an item that is not a ParseJson throws ClassCastException.
            handleCollectResult((ParseJson<String>) result);
        }

        /**
         * errCode -1, or any code outside 901 to 900 + values().length, is ignored, because it
         * indexes eErrCode by declaration order (901 is values()[0]). Other enum values post
         * nothing.
         */
        public void handleCollectResult(ParseJson<String> result) {
            Integer errCode = Utility.parseIntOrDefault(result.errCode);
            if (errCode < 901 || errCode - 901 >= Constants.eErrCode.values().length){
                return;
            }
            // For example, errCode 903 gives index 2, the third declared constant.
            switch (Constants.eErrCode.values()[errCode - 901]) {
                case YD_MEDICINE_COLLECTION_SUCCESS:
                    AppToast.INSTANCE.showMessage(activity, R.string.news_favorite);
                    // Success posts a CodedTextEvent and removal posts a TextEvent. This mirrors
                    // the pairing BookmarkStatusSubscriber uses for informationFavorite 1 and 0.
                    EventBus.getDefault().post(new CodedTextEvent(0, bookmarkId));
                    break;
                case YD_MEDICINE_COLLECTION_DEL:
                    AppToast.INSTANCE.showMessage(activity, R.string.news_cancel_favorite);
                    EventBus.getDefault().post(new TextEvent(bookmarkId));
                    break;
                case YD_USER_LOGOUT:
                    // This branch shows no toast. It only hands the activity to UserManager's
                    // dialog.
                    UserManager.getInstance().otherDeviceLoginDialog(activity);
                    break;
            }
        }

}
