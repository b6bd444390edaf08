/*
 * Handles the server reply after a new personal-center background image is uploaded. On success it
 * shows the picked image in the activity's background view, copies the file into the app cache,
 * and records that copy per user in preferences. Before saving, it deletes the copy recorded
 * earlier for that user. On failure it shows an error toast. Errors from the stream go to the base
 * subscriber first. A login-from-another-device error then also opens the matching dialog.
 */
package com.zensalio.drug.ui.main.drug_circle.personal_center;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.common.util.FileUtils;
import com.android.common.util.PreferencesHelper;
import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.bumptech.glide.Glide;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.BaseModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;

import java.io.File;

class BackgroundUploadSubscriber extends SimpleSubscriber<BaseModel> {
    /**
     * Uri of the picked image. Glide loads the new background from this uri, not from the cached
     * copy.
     */
    final Uri imageUri;
    /**
     * Local image file that was uploaded. Its name gives the extension for the cached copy.
     */
    final File imageFile;
    final YDCirclePersonalCenterActivity activity;
    BackgroundUploadSubscriber(YDCirclePersonalCenterActivity activity, Uri imageUri, File imageFile) {
        this.activity = activity;
        this.imageUri = imageUri;
        this.imageFile = imageFile;
    }
    @Override
    public void onNext(BaseModel baseModel) {
        onBackgroundUploaded(baseModel);
    }

    public void onBackgroundUploaded(BaseModel baseModel) {
        // The request can finish without throwing yet still report failure through success. That
        // case only shows the failure toast, and the stored background path is left unchanged.
        if (baseModel.success) {
            Glide.with(activity)
                    .load(imageUri)
                    .placeholder(R.drawable.bg_circle_personal_center)
                    .error(R.drawable.bg_circle_personal_center)
                    .into(activity.mBackground);
            ToastUtil.show(activity, "背景图片修改成功");
            String fileName = imageFile.getName();
            // Cached copy name: thread CPU millis, then "_bg", then the original extension. For
            // example, "photo.jpg" at 5230 ms gives cache/5230_bg.jpg under ZensalioApi.appPath.
            File saveFile = new File(ZensalioApi.appPath + File.separator + "cache" + File.separator + SystemClock.currentThreadTimeMillis()
                    + "_bg" + fileName.substring(fileName.lastIndexOf(".")));
            boolean copy = FileUtils.copyFile(imageFile, saveFile, false);
            String localBackgroundFile = PreferencesHelper.getPreferences(UiThreadUtils.getContext()).getString(UserManager.getInstance().getUid(), "");
            if (!TextUtils.isEmpty(localBackgroundFile)) {
                FileUtils.deleteFile(localBackgroundFile.startsWith("file://")
                        ? localBackgroundFile.substring("file://".length()) : localBackgroundFile);
            }
            // If the copy failed, an empty string is stored, so no stale path stays recorded.
            PreferencesHelper.getPreferences(UiThreadUtils.getContext())
                    .edit()
                    .putString(UserManager.getInstance().getUid(), copy ? "file://" + saveFile.getPath() : "")
                    .apply();
        } else {
            ToastUtil.show(activity, "背景图片修改失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base class handles the error first. The device-login check only adds the dialog on
        // top.
        super.onError(e);
        if (e instanceof OtherDeviceLoginException) {
            UserManager.getInstance().otherDeviceLoginDialog(activity);
        }
    }
}
