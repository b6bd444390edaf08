/*
 * Runs an image-picking flow configured by an ImageSelectConfig passed in the intent, and returns
 * the chosen images to the caller as a parcelable list under EXTRA_RESULT with RESULT_OK. onCreate
 * sets up views, then reads the config, then picks a mode; setupMode needs both btnComplete and
 * the config fields, so that order matters. Mode 100 opens the camera at once, while mode 101
 * shows an ImageFragment whose taps come back through the ImageSelectListener callbacks. A camera
 * result or a single pick may place a CropFragment in the same container. The static
 * completeCameraCrop and completeSelection helpers then check which fragment is showing before
 * they crop and return the shared selectedImages list.
 */
package com.zensalio.drug.user.change;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.common.util.ActivityLauncher;
import com.android.imageselecter.entity.Image;
import com.android.imageselecter.fragment.CropFragment;
import com.android.imageselecter.fragment.ImageFragment;
import com.android.imageselecter.util.ImageSelectConfig;
import com.android.imageselecter.util.ImageUtil;
import com.base.BaseActivity;
import com.zensalio.drug.R;

import app.listener.ImageSelectListener;

import java.util.ArrayList;

public class ImageActivity extends BaseActivity implements ImageSelectListener {

    private static final String LOG_TAG = "ImageActivity";
    private static String EXTRA_CONFIG = "CONFIG";
    public static final String EXTRA_RESULT = "EXTRA_RESULT";

    private ImageActivity self;
    /**
     * Package-private so the static helpers can edit it. onCheckBoxClick may replace it with the
     * list the fragment passes in.
     */
    ArrayList<Image> selectedImages;

    TextView toolbarTitle;

    private ImageSelectConfig config;
    /**
     * Only 100 (camera) and 101 (pick from list) are handled; any other value leaves the screen
     * empty and btnComplete without a listener.
     */
    private int selectMode;
    private boolean cropEnabled;
    private int maxCount;
    private boolean showCamera;

    private Button btnComplete;

    /**
     * Static factory with a different signature from Activity.getIntent(), so the no-argument call
     * in loadConfig still reads this activity's own intent.
     */
    public static Intent getIntent(Context context, ImageSelectConfig config) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        self = this;
        setupViews();
        loadConfig();
        setupMode();
    }

    /**
     * 设置视图
     */
    private void setupViews() {
        // The toolbar id is cast to a TextView because only its title text is set.
        toolbarTitle = (TextView) findViewById(R.id.toolbar);
        ImageButton ivBack = (ImageButton) findViewById(R.id.back);

        toolbarTitle.setText(getString(R.string.image));
        // The back button is optional in the layout; when present it only finishes the screen.
        if (ivBack != null) {
            ivBack.setOnClickListener(ChangePhotoClickListener.create(this));
        }
        btnComplete= (Button) findViewById(R.id.btn_complete);
    }

    /**
     * 读取配置
     */
    private void loadConfig() {
        Intent intent = getIntent();
        // Precondition: the intent carries a config under EXTRA_CONFIG, as getIntent(Context,
        // config) provides; without it this is null and the next line throws.
        config = intent.getParcelableExtra(EXTRA_CONFIG);

        selectMode = config.getSelectMode();
        cropEnabled = config.isNeedCrop();
        maxCount = config.getMaxCount();
        showCamera = config.isShowCamera();

        // Starts empty; mode 101 hands this same list to ImageFragment.
        selectedImages = new ArrayList<>();
    }

    // 100：拍照，101：从图片列表选择
    private void setupMode() {
        switch (selectMode) {
            case 100:
                // The result comes back in onActivityResult under REQUEST_CODE (33).
                ImageUtil.startCameraCapture(self, ImageActivity.REQUEST_CODE);
                btnComplete.setOnClickListener(ImageActivityClickListener.create(this));
                break;
            case 101:
                ImageFragment imageFragment = ImageFragment.newInstance(selectedImages, showCamera, maxCount);
                ActivityLauncher.showFragment(self.getSupportFragmentManager(), imageFragment, R.id.container);
                // Called with the empty list, so the button first shows "完成" and is disabled.
                updateCompleteButton();
                btnComplete.setOnClickListener(ImageActivityAltClickListener.create(this));
                break;
        }
    }

    /**
     * Finishes without setResult, so the caller gets the default RESULT_CANCELED.
     */
    static void handleClick(ImageActivity activity, View view) {
        activity.finish();
    }

    static void completeCameraCrop(ImageActivity activity, View view) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // If the container does not hold a CropFragment, the click does nothing.
        if (fragment instanceof CropFragment) {
            ((CropFragment) fragment).cropImage();
            // Cleared first so the result holds exactly the one cropped image.
            activity.selectedImages.clear();
            activity.selectedImages.add(ImageUtil.createCropImage());
            activity.returnResult();
        }
    }

    static void completeSelection(ImageActivity activity, View view) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // With the grid still showing, the current checked selection is returned as it is.
        if (fragment instanceof ImageFragment) {
            activity.returnResult();
        } else {
            ((CropFragment) fragment).cropImage();
            // Unlike completeCameraCrop, the cropped image is appended to whatever the list
            // already holds.
            activity.selectedImages.add(ImageUtil.createCropImage());
            activity.returnResult();
        }
    }

    /**
     * Package-private so the static helpers can call it; the result is set before finish so the
     * caller receives it.
     */
    final void returnResult() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(EXTRA_RESULT, selectedImages);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Unconditionally enabled, because a crop screen always has an image to confirm.
     */
    private void showCropConfirm() {
        btnComplete.setVisibility(View.VISIBLE);
        btnComplete.setText("完成");
        btnComplete.setEnabled(true);
    }

    /**
     * 更新 选择数量
     */
    private void updateCompleteButton() {
        // Example: 2 selected with maxCount 9 gives "完成(2/9)" and an enabled button; 0 selected
        // gives "完成" and a disabled one.
        btnComplete.setVisibility(View.VISIBLE);
        if (this.selectedImages.size() > 0) {
            btnComplete.setText("完成(" + this.selectedImages.size() + "/" + this.maxCount + ")");
        } else {
            btnComplete.setText("完成");
        }
        btnComplete.setEnabled(this.selectedImages.size() > 0);
    }

    private static final int REQUEST_CODE = 33;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes are ignored.
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    final Image image = ImageUtil.createCameraImage();
                    // With cropping on, the crop screen is shown and the flow waits for the
                    // complete button; the break skips the direct return below.
                    if (cropEnabled) {
                        CropFragment cropFragment = CropFragment.newInstance(image);
                        ActivityLauncher.showFragment(self.getSupportFragmentManager(), cropFragment, R.id.container);
                        showCropConfirm();
                        break;
                    }
                    // Cleared so a camera shot is always returned alone.
                    selectedImages.clear();
                    selectedImages.add(image);
                    returnResult();
                    break;
                }

                // A cancelled or failed capture closes the whole activity, even when the camera
                // was opened from the grid in mode 101.
                finish();
                break;
        }
    }

    @Override
    public void onCheckBoxClick(ArrayList<Image> selectedImages, boolean isChecked, Image image) {
        // Keeps the fragment's own list, not a copy, so later adds and the returned result use
        // that list; only the list argument is read.
        this.selectedImages = selectedImages;
        updateCompleteButton();
    }

    @Override
    public void onCameraClick() {
        ImageUtil.startCameraCapture(self, REQUEST_CODE);
    }

    @Override
    public void onImageClick(Image image) {
        // Only single-pick mode acts on a tap; with a higher maxCount a tap only logs.
        if (maxCount == 1) {
            if (validateImage(image)) {
                if (cropEnabled) {
                    CropFragment cropFragment = CropFragment.newInstance(image);
                    ActivityLauncher.showFragment(self.getSupportFragmentManager(), cropFragment, R.id.container);
                    showCropConfirm();
                } else {
                    // Single pick without cropping returns at once with that image.
                    selectedImages.add(image);
                    returnResult();
                }
            }
        } else {
            if (validateImage(image)) {
                Log.d(LOG_TAG, "onImageClick: 预览");
            }
        }
    }

    /**
     * A null image finishes the screen and returns false, so callers skip their work.
     */
    private boolean validateImage(Image image) {
        boolean isValid = true;

        if (image == null) {
            finish();
            isValid = false;
        }

        return isValid;
    }



}
