/*
 * Drives the favorite toggle for a drug. onFavoriteClick sends logged-out users to a login screen;
 * otherwise toggleFavorite either asks for confirmation before removing a favorite or calls
 * bookmarkDrug at once. bookmarkDrug posts the target state to the server, maps the reply to a
 * user status and hands it to BookmarkSubscriber, which calls postFavoriteEvent on success.
 * postFavoriteEvent mutates the passed DrugModel in place and publishes it on the default
 * EventBus, so every holder of that instance sees the new state.
 */
package com.zensalio.drug.util;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.DeviceIdProvider;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.DroidAlert;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.R;
import com.zensalio.drug.event.DrugEvent;
import com.zensalio.drug.event.DrugUpdateEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;
import com.zensalio.drug.ui.drug_library.PtrMyFilterListActivity;
import com.zensalio.drug.ui.favorite.YDFavoriteActivity;
import com.zensalio.drug.user.login.YDUserLoginActivity;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class FavoriteHelper {

    public static void onFavoriteClick(AppCompatActivity activity, DrugModel drugModel) {
        if (activity == null || drugModel == null) {
            return;
        }

        UserManager userManager = UserManager.getInstance();
        if (userManager.isUserLogin()) {
            toggleFavorite(activity, drugModel);
        } else {
            // When logged out, the login screen variant is chosen by activity type; a click from
            // any other activity gets no response.
            if (activity instanceof DrugDetailsActivity) {
                YDUserLoginActivity.actionFromDrugDetail(activity);
            } else if (activity instanceof PtrMyFilterListActivity) {
                YDUserLoginActivity.actionFromDrugList(activity);
            } else if (activity instanceof YDFavoriteActivity) {
                YDUserLoginActivity.actionFromFavorite(activity);
            }
        }
    }

    public static void toggleFavorite(AppCompatActivity activity, DrugModel drugModel) {
        if (activity == null || drugModel == null) {
            return;
        }

        // favorite must be non-null, and only the exact string "1" counts as favorited.
        if (drugModel.favorite.equals("1")) {
            DroidAlert.show(activity, new DroidAlert.Builder().setTitle(UiThreadUtils.getString(R.string.alert_title))
                    .setMessage(UiThreadUtils.getString(R.string.remove_fav))
                    .setPositiveButton(UiThreadUtils.getString(R.string.yes), FavoriteDialogClickListener.createListener(activity, drugModel))
                    .setNegativeButton(UiThreadUtils.getString(R.string.cancel), null).build());
        } else {
            bookmarkDrug(activity, drugModel);
        }
    }

    public static void bindFavoriteIcon(ImageView imageView, DrugModel drugModel) {
        imageView.setSelected(drugModel.favorite.length() > 0 && drugModel.favorite.equals("1"));
    }

    public static void bindFlagCounter(TextView textView, DrugModel drugModel) {
        textView.setText(drugModel.flagcounter);
    }

    /**
     * The model is flipped first, so "1" here means the drug was just added. Additions post
     * DrugUpdateEvent and removals post DrugEvent, each tagged with IntTypeUtil's id for the
     * activity class, or -1 when there is no activity.
     */
    public static void postFavoriteEvent(Activity activity, DrugModel drugModel) {
        DrugModel newDrug = flipFavorite(drugModel);
        if (newDrug.favorite.equals("1")) {
            EventBus.getDefault().post(new DrugUpdateEvent(activity != null ? IntTypeUtil.INSTANCE.toId(activity.getClass()) : -1, newDrug));
        } else {
            EventBus.getDefault().post(new DrugEvent(activity != null ? IntTypeUtil.INSTANCE.toId(activity.getClass()) : -1, newDrug));
        }
    }

    /**
     * Toggles favorite and moves the counter by one in the same direction. E.g. favorite "1" with
     * flagcounter "12" becomes "0" and "11", while any favorite other than "1" becomes "1" and the
     * counter goes up. flagcounter must parse as a decimal int, or Integer.parseInt throws.
     */
    private static DrugModel flipFavorite(DrugModel drugModel) {
        final boolean isFavorite = drugModel.favorite.equals("1");
        drugModel.favorite = isFavorite ? "0" : "1";
        int flagCount = Integer.parseInt(drugModel.flagcounter);
        flagCount = (isFavorite ? flagCount - 1 : flagCount + 1);
        drugModel.flagcounter = flagCount + "";
        return drugModel;
    }

    public static void showNoFavoritesDialog(AppCompatActivity activity) {
        DroidAlert.show(activity, new DroidAlert.Builder().setTitle(UiThreadUtils.getString(R.string.activirty_favorites_nodata_title))
                .setMessage(UiThreadUtils.getString(R.string.activirty_favorites_nodata_message))
                .setPositiveButton(UiThreadUtils.getString(R.string.yes), null).build());
    }

    /**
     * Sends the opposite of the current state ("0" to remove, "1" to add); the model itself is
     * flipped only when the reply arrives. Returns null with no request when logged out or when
     * the model is null; otherwise returns the Subscription.
     */
    static Subscription bookmarkDrug(AppCompatActivity activity, DrugModel drugModel) {
        UserManager userManager = UserManager.getInstance();
        if (userManager.isUserLogin() && drugModel != null) {
            final boolean isFavorite = drugModel.favorite.equals("1");
            return ZensalioService.INSTANCE.getDrugDataApi().bookmark(isFavorite ? "0" : "1", drugModel.nid,
                    userManager.getUid(), userManager.getToken(), DeviceIdProvider.getDeviceId())
                    .compose(ApiTransformers.applySchedulers())
                    .map(ParseJsonUserFunction.getInstance())
                    .subscribe(new BookmarkSubscriber(activity, drugModel));
        }

        return null;
    }


}
