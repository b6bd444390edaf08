/*
 * Static helpers for user network calls. An avatar change runs as a chain: loadAvatarBitmap
 * fetches the image with Glide, AvatarBitmapTarget saves it and calls uploadAvatar, and
 * AvatarUploadSubscriber updates the stored user. changeAlias and loginUser instead return
 * observables for the caller to subscribe to.
 */
package app.user;

import android.support.v7.app.AppCompatActivity;

import com.android.common.util.HashUtils;
import com.android.common.util.DeviceIdProvider;
import com.android.common.util.UiThreadUtils;
import com.bean.UserBean;
import com.bumptech.glide.Glide;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.UserModel;
import com.zensalio.api.request.Observables;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.AppNetworkUtils;

import java.io.File;

import rx.Observable;

/**
 * 用户相关的请求方法
 */
public final class UserRequests {

    public static void uploadAvatar(AppCompatActivity activity,File avatarFile) {
        String uid = UserManager.getInstance().getUid();
        // A null uid is sent as an empty string.
        Observable<UserModel> observable  = Observables.uploadfile(uid == null ? "" : uid, UserManager.getInstance().getName(), avatarFile);
        // The subscription is made here, so the upload starts at once, with progress shown on the
        // activity while it runs.
        observable.compose(new ProgressTransformer<>(activity))
               .subscribe(new AvatarUploadSubscriber(activity,avatarFile));
    }

    public static void loadAvatarBitmap(AppCompatActivity activity,String photoURL) {
        // Glide is bound to the context from UiThreadUtils, not to the activity; the activity is
        // only passed on for the upload and its messages.
        Glide.with(UiThreadUtils.getContext())
                .load(photoURL)
                .asBitmap()
                .into(new AvatarBitmapTarget(activity));
    }

    public static Observable<String> changeAlias(String newName) {
        Observable<String> observable = ZensalioService.INSTANCE.getZensalioApi()
                .change_alias(UserManager.getInstance().getUid(), newName,
                        UserManager.getInstance().getToken());

        return observable.compose(ApiTransformers.applySchedulers());
    }

    public static Observable<UserModel> loginUser(AppCompatActivity activity, UserBean user) {

        String userName = user.userName;
        String passWord = user.passWord;
        Observable<UserModel> emptyObservable = Observable.empty();
        // Without a network, an empty observable is returned, so subscribers get completion with
        // no user.
        if (!AppNetworkUtils.checkNetwork(activity)) {
            return emptyObservable;
        }

        // The password is sent as its hash, along with the device id.
        Observable<String> loginObservable = ZensalioService.INSTANCE.getZensalioApi().druglogin(userName,
                HashUtils.hash(passWord),
                DeviceIdProvider.getDeviceId());

        loginObservable = loginObservable.compose(ApiTransformers.<String>applySchedulers());

        // The raw string response is parsed into a UserModel after the progress step.
        return loginObservable.compose(new ProgressTransformer<String>(true, activity,false,false))
                .compose(ApiTransformers.parseUserJson(UserModel.class));
    }
}
