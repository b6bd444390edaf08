/*
 * Shows the user's avatar and lets them replace it. Clicks on the change button, the avatar image
 * and the cancel button are routed through ViewClickObservables to separate subscriber classes. An
 * action sheet offers two sources, and both open the image picker with the same request code.
 * onActivityResult uploads the last picked image through UserRequests, and each DefaultCodedEvent
 * makes the avatar reload.
 */
package com.zensalio.drug.user.change;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.ActionSheetDialog;
import com.android.customviews.imageview.CircleImageView;
import com.android.customviews.widget.AppBar;
import com.android.imageselecter.entity.Image;
import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zensalio.drug.R;
import com.zensalio.drug.event.DefaultCodedEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.ImagePickerHelper;
import com.zensalio.drug.util.ViewClickObservables;

import app.user.UserRequests;
import com.bumptech.glide.signature.StringSignature;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YDUserChangePhotoActivity extends BaseActivity {

    @BindView(R.id.change_photo)
    Button mChangePhoto;
    @BindView(R.id.cancel)
    Button mCancel;
    /**
     * 顶部bar
     */
    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;
    /**
     * 个人头像
     */
    @BindView(R.id.circle_custom_image)
    CircleImageView mCircleImageView;
    @BindString(R.string.change_photo)
    String mTitle;
    /**
     * Self-reference set in onCreate, used when uploading from onActivityResult.
     */
    YDUserChangePhotoActivity activity;
    /**
     * Ties the picker launch to onActivityResult; results with any other request code are not
     * uploaded.
     */
    private static final int photoRequestCode = 222;

    public static void start(Context context) {
        Intent intent = new Intent(context, YDUserChangePhotoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_user_change_photo_layout);
        // Binding must come before initViews, which reads mAppNavbar, mTitle and mCircleImageView.
        ButterKnife.bind(this);
        activity = this;
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        ViewClickObservables.clicks(mChangePhoto).subscribe(new PhotoChangeSubscriber(this));
        ViewClickObservables.clicks(mCircleImageView).subscribe(new PhotoRefreshSubscriber(this));
        ViewClickObservables.clicks(mCancel).subscribe(new PhotoFinishSubscriber(this));
    }

    private void initViews() {
        mAppNavbar.setCenterText(mTitle);
        // A signature built from the current time gives each load a new cache key, so Glide never
        // reuses a cached avatar and a newly uploaded picture shows at once.
        Glide.with(UiThreadUtils.getContext())
                .load(UserManager.getInstance().getAvatar())
                .dontAnimate()
                .placeholder(R.drawable.person_default)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .error(R.drawable.person_default)
                .priority(Priority.HIGH)
                .centerCrop()
                .override(300, 300)
                .into(mCircleImageView);

    }

    /**
     * Builds a two-item action sheet; each item's listener receives this activity so it can start
     * the matching picker.
     */
    final void showPhotoSheet() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).build();
        dialog.addSheetItem(getResources().getString(R.string.setting_person_photo),
                ActionSheetDialog.SheetItemColor.Blue,
                PhotoSheetFirstListener.create(this));
        dialog.addSheetItem(getResources().getString(R.string.setting_person_picture),
                ActionSheetDialog.SheetItemColor.Blue,
                PhotoSheetSecondListener.create(this));
        dialog.show();
    }

    /**
     * Both sources make the same pickAvatar call; only the shared request code links the result
     * back to onActivityResult.
     */
    static void pickFromCamera(YDUserChangePhotoActivity activity, int which) {
        ImagePickerHelper.pickAvatar(activity, photoRequestCode);
    }

    static void pickFromAlbum(YDUserChangePhotoActivity activity, int which) {
        ImagePickerHelper.pickAvatar(activity, photoRequestCode);
    }

    /**
     * photo callback
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, other request codes and a null intent skip the upload, but super still
        // runs in every case.
        if (requestCode == photoRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("EXTRA_RESULT");
            if (images != null && images.size() > 0) {
                // Only the last image is uploaded: if three images come back, index 2 is used. A
                // null or empty list uploads nothing.
                Image image = images.get(images.size() - 1);
                File file = new File(image.path);
                UserRequests.uploadAvatar(activity, file);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread because Glide must load into the view there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DefaultCodedEvent event) {
        // mCircleImageView is null once the bindings are cleared, so events after that are
        // ignored.
        if (mCircleImageView != null) {
            Glide.with(UiThreadUtils.getContext())
                    .load(UserManager.getInstance().getAvatar())
                    .placeholder(R.drawable.person_default)
                    .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                    .error(R.drawable.person_default)
                    .dontAnimate()
                    .override(300, 300)
                    .priority(Priority.HIGH)
                    .into(mCircleImageView);
        }
    }

}
