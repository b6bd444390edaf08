/*
 * Handles the avatar upload result. On success it stores the returned user through UserManager,
 * deletes the uploaded file and shows a success message; on error it only shows a failure message
 * and leaves the file and the stored user as they were.
 */
package app.user;

import android.support.v7.app.AppCompatActivity;

import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;

import java.io.File;

final class AvatarUploadSubscriber extends SimpleSubscriber {

    final AppCompatActivity activity;
    final File file;

    AvatarUploadSubscriber(AppCompatActivity activity,File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override public void onNext(Object user) {
        // The upload stream emits UserModel values, so this cast matches what uploadAvatar
        // subscribes with.
        onUploaded((UserModel) user);
    }

    public void onUploaded(UserModel model) {
        UserManager.getInstance().updateUser(activity, model);
        file.delete();
        AppToast.INSTANCE.showMessage(activity, R.string.change_photo_success);
    }

    @Override
    public void onError(Throwable e) {
        AppToast.INSTANCE.showMessage(activity, R.string.change_failure);
    }
}
