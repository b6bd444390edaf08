/*
 * Lets the user pick images from one folder and keeps a running selection, which a horizontal
 * strip and a confirm button reflect. Launch extras supply a config and a folder index; the index
 * picks that folder's images out of a sticky FolderListEvent, and an ImageSelectedFragment in the
 * container shows them. Checkbox and camera changes are posted as ImagePositionEvent or
 * ImageSelectionEvent and come back to this activity's handlers, which sync the strip, the stored
 * list and the button. Leaving returns the config to the caller with RESULT_OK, RESULT_CANCELED or
 * result code 111, depending on the exit path.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.ActivityLauncher;
import com.android.customviews.widget.AppBar;
import com.android.imageselecter.entity.Folder;
import com.android.imageselecter.entity.Image;
import com.android.imageselecter.util.ImageSelectConfig;
import com.android.imageselecter.util.ImageUtil;
import com.base.BaseActivity;
import com.zensalio.drug.R;
import com.zensalio.drug.event.FolderListEvent;
import com.zensalio.drug.event.ImagePositionEvent;
import com.zensalio.drug.event.ImageSelectionEvent;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.ui.main.drug_circle.adapter.SelectedImageAdapters;
import com.zensalio.drug.ui.main.drug_circle.fragment.ImageSelectedFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.listener.ImageSelectListener;

public class YDImageSelectActivity extends BaseActivity implements ImageSelectListener {

  /**
   * This request code starts the camera capture and is matched again in onActivityResult.
   */
  private static final int REQUEST_CAMERA = 33;

  private static String EXTRA_CONFIG = "CONFIG";
  private static String EXTRA_POSITION = "POSITION";

  @BindView(R.id.app_navbar)
  AppBar mAppNavbar;

  private ArrayList<Image> folderImages; //文件夹图片列表
  private ArrayList<Image> selectedImages; // 已经选过的图片列表

  private ImageSelectConfig config;
  private YDImageSelectActivity activity;

  private Button confirmButton;

  private SelectedImageAdapters.SelectedImageAdapter adapter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image_selected_has_bottom);
    // Binding must come before initViews, which uses mAppNavbar. loadArguments must run before
    // initViews and showImageFragment, because both read config, selectedImages and folderImages.
    ButterKnife.bind(this);
    activity = this;
    loadArguments();
    initViews();
    showImageFragment();
  }

  private void loadArguments() {
    final Intent intent = getIntent();

    if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_CONFIG)) {
      config = intent.getParcelableExtra(EXTRA_CONFIG);
    }
    if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_POSITION)) {
      // The position indexes into the folders of the last sticky FolderListEvent; getStickyEvent
      // reads that event without removing it. If there is no such event, or its list is empty,
      // folderImages stays null.
      final int position = intent.getIntExtra(EXTRA_POSITION, 0);
      final FolderListEvent folderListEvent =
          EventBus.getDefault().getStickyEvent(FolderListEvent.class);
      if (folderListEvent != null) {
        final ArrayList<Folder> folders = folderListEvent.getFolders();
        if (folders != null && !folders.isEmpty()) {
          Folder folder = folders.get(position);
          folderImages = folder.images;
        }
      }
    }
    if (config != null) {
      final List<Image> checkedImages = config.getSelectedImages();
      // The new list is a copy, so adding to selectedImages leaves the list returned by config
      // untouched until updateConfig runs.
      this.selectedImages = new ArrayList<>(checkedImages);
    }
  }

  /**
   * Builds the launch intent with the two extras that loadArguments reads back.
   */
  public static Intent getIntent(Context context, ImageSelectConfig pickerConfig,
      int folderPosition) {
    Intent intent = new Intent(context, YDImageSelectActivity.class);
    intent.putExtra(EXTRA_CONFIG, pickerConfig);
    intent.putExtra(EXTRA_POSITION, folderPosition);
    return intent;
  }

  private void showImageFragment() {
    ImageSelectedFragment imageSelectedFragment = ImageSelectedFragment.newInstance(config, folderImages);
    ActivityLauncher.addFragment(activity.getSupportFragmentManager(), imageSelectedFragment, R.id.container);
  }

  private void initViews() {
    RecyclerView selectedRecycler = (RecyclerView) findViewById(R.id.selected_recycler);
    confirmButton = (Button) findViewById(R.id.confrim_image);
    mAppNavbar.setCenterText(getString(R.string.camera_images));
    mAppNavbar.setRightText(getString(R.string.cancel));
    // The right navbar text, set to the cancel string, and the confirm button each pass their
    // clicks to a subscriber that holds this activity.
    addSubscription(ViewClickObservables.clicks(mAppNavbar.getRightTextView())
        .subscribe(new ImageSelectDoneSubscriber(this)));
    addSubscription(ViewClickObservables.clicks(confirmButton)
        .subscribe(new ImageSelectRefreshSubscriber(this)));
    // setup adapter
    adapter = SelectedImageAdapters.createAdapter(config);
    // setup horizontalList
    SelectedImageAdapters.setupHorizontalList(activity, selectedRecycler, adapter);
    updateConfirmButton(selectedImages);
    adapter.setImages(selectedImages);
  }

  private void updateConfirmButton(ArrayList<Image> selectedImages) {
    if (selectedImages == null) {
      return;
    }
    final int size = selectedImages.size();
    // For example, an empty selection disables the button and shows the done string over "0/max".
    // A null list leaves the button unchanged.
    confirmButton.setEnabled(size > 0);
    final String confirmText = buildConfirmText(size);
    confirmButton.setText(confirmText);
  }

  // S: Listener Methods
  @Override
  public void onCameraClick() {
    ImageUtil.startCameraCapture(activity, REQUEST_CAMERA);
  }

  @Override
  public void onCheckBoxClick(ArrayList<Image> selectedImages, boolean isSelected, Image image) {
    this.selectedImages = selectedImages;
    if (isSelected) {
      // Selecting posts an ImagePositionEvent and deselecting posts an ImageSelectionEvent, both
      // tagged 101. Because 101 is not 102, the handlers below add the image to the strip or
      // remove it.
      ImagePositionEvent imagePositionEvent = new ImagePositionEvent(101).setSelection(image, selectedImages);
      EventBus.getDefault().post(imagePositionEvent);
    } else {
      ImageSelectionEvent imageSelectionEvent = new ImageSelectionEvent(101).setSelection(image, selectedImages);
      EventBus.getDefault().post(imageSelectionEvent);
    }
  }

  @Override
  public void onImageClick(Image image) {
    final boolean valid = isPathValid(image.path);
    if (valid) {
      ImageSelectedPreviewActivity.startSelect(activity, folderImages, image, this.selectedImages, config);
    }
  }

  //done
  final void finishWithResult() {
    // Folds the current selection and its count into a new config before both are returned.
    updateConfig();
    Intent data = new Intent();
    data.putParcelableArrayListExtra("EXTRA_RESULT", selectedImages);
    data.putExtra(YDFolderActivity.CONFIG, config);
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  private void updateConfig() {
    config = config.getBuilder()
                   .setSelectedImages(selectedImages)
                   .setSelectedCount(selectedImages.size())
                   .build();
  }

  @Override
  public void onBackPressed() {
    cancelAndFinish();
  }

  private void finishWithBackResult() {
    updateConfig();
    Intent data = new Intent();
    data.putParcelableArrayListExtra("EXTRA_RESULT", selectedImages);
    data.putExtra(YDFolderActivity.CONFIG, config);
    // Result code 111 marks the back-button exit. The caller still receives the selection and the
    // updated config, as with RESULT_OK.
    setResult(111, data);
    finish();
  }

  //cancel
  final void cancelAndFinish() {
    // Only the config is returned, unchanged since launch, and no EXTRA_RESULT list is included.
    Intent data = new Intent();
    data.putExtra(YDFolderActivity.CONFIG, config);
    setResult(Activity.RESULT_CANCELED, data);
    finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQUEST_CAMERA:
        if (resultCode == Activity.RESULT_OK) {
          final Image image = ImageUtil.createCameraImage();
          ImageUtil.scanMediaFile(activity, image);
          // The photo is appended to the selection. The ImagePositionEvent tagged 104 then reaches
          // onEvent below, which adds the photo to the strip and refreshes the button. Other
          // request codes fall through to default and are ignored.
          selectedImages.add(image);
          ImagePositionEvent imagePositionEvent =
              new ImagePositionEvent(104).setSelection(image,
                  selectedImages);
          EventBus.getDefault().post(imagePositionEvent);
        }
        break;
      default:
    }
  }

  // E: Listener Methods

  // S: Normal Methods
  private boolean isPathValid(String path) {
    final boolean pathInvalid = TextUtils.isEmpty(path);
    if (pathInvalid) {
      finish();
      return false;
    }
    return true;
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ImageSelectionEvent imageSelectionEvent) {
    // Events tagged 102 only replace the stored list and refresh the button. Any other code also
    // removes the image from the strip.
    if (imageSelectionEvent.getCode() != 102) {
      final Image image = imageSelectionEvent.getImage();
      adapter.removeImage(image);
    }

    selectedImages = imageSelectionEvent.getImages();

    updateConfirmButton(selectedImages);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ImagePositionEvent imagePositionEvent) {
    // This mirrors the handler above: any code other than 102 adds the image to the strip before
    // the list and the button are synced.
    if (imagePositionEvent.getCode() != 102) {
      final Image image = imagePositionEvent.getImage();
      adapter.addImage(image);
    }

    selectedImages = imagePositionEvent.getImages();

    updateConfirmButton(selectedImages);
  }

  private String buildConfirmText(int count) {
    String selectedStr = activity.getResources().getString(R.string.done);
    // For example, 3 selected with a maximum of 9 gives the done string, a line break, then "3/9".
    String selectedText = count + "/" + config.getMaxCount();
    selectedStr = selectedStr + "\n" + selectedText;
    return selectedStr;
  }

  // S: Override Methods
  @Override
  public void backClicked(View view) {
    // With no folder images it cancels; otherwise it returns the selection under result code 111.
    if (folderImages == null || folderImages.isEmpty()) {
      cancelAndFinish();
    } else {
      finishWithBackResult();
    }
  }

  @Override
  public String getFriendlyPageName() {
    return "图片选择";
  }
}
