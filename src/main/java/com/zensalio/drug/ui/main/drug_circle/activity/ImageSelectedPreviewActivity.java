/*
 * Previews a list of picker images one page at a time and lets the user check or uncheck the shown
 * image, capped by the config's maximum count. startSelect and startPost pass the same extras but
 * different TYPE values; readIntentExtras loads them, sets the pager adapter and start page, and
 * sets the checkbox. Each toggle changes both the Image's selected flag and the shared
 * checkedImages list, then posts an EventBus event with code 100 for the select flow or 105 for
 * the post flow. The back button just calls onBackPressed, and no result is set here.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.customviews.viewpager.ViewPagerFixed;
import com.android.imageselecter.entity.Image;
import com.android.imageselecter.util.ImageSelectConfig;
import com.android.imageselecter.util.ImageUtil;
import com.base.BaseActivity;
import com.zensalio.drug.R;
import com.zensalio.drug.event.ImageSelectedEvent;
import com.zensalio.drug.event.ImageUnselectedEvent;
import com.zensalio.drug.ui.main.drug_circle.adapter.ImageSelectedPagerDataProvider;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.ViewClickObservables;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class ImageSelectedPreviewActivity extends BaseActivity {


    public static final String TYPE = "TYPE";
    /**
     * 选择页面
     */
    public static final int TYPE_SELECT = 1;
    /**
     * 发帖页面
     */
    public static final int TYPE_POST = 2;
    public static final String SHOW_COUNT = "SHOW_COUNT";

    //================================================================================
    @BindView(R.id.viewpager)
    ViewPagerFixed mViewpager;
    @BindView(R.id.checkbox)
    ImageView mCheckbox;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.preview_text)
    TextView mPreviewText;
    //================================================================================
    private static final String IMAGE_LIST_KEY = "IMAGELISTS";
    private static final String IMAGE_KEY = "IMAGE";
    private static final String CHECK_IMAGES_KEY = "CHECKIMAGES";
    private static final String CONFIG_KEY = "CONFIG";

    //=======================================全部的图片===============================================
    ArrayList<Image> imageList;
    //=======================================被选中的图片===============================================
    ArrayList<Image> checkedImages;
    /**
     * Must be present before a toggle, since toggleChecked reads its maximum count.
     */
    ImageSelectConfig config;
    //=======================================当前的图片===============================================
    private Image image;
    //=======================================当前位置===============================================
    int position;
    /**
     * Stays 0 if the TYPE extra is missing, which is treated like the post flow when events are
     * built.
     */
    int type;
    /**
     * True only when launched through startPost.
     */
    boolean showCount;

    ImageSelectedPreviewActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_image_preview_layout);
        ButterKnife.bind(this);
        activity = this;
        readIntentExtras();
        setupBackButton();
        setupListeners();
    }
    //--inner-methods---------------------------------------------------------------||

    private void setupListeners() {
        mViewpager.addOnPageChangeListener(new SelectedPreviewPageListener(this));
        mCheckbox.setOnClickListener(SelectedPreviewClickListener.create(this));
    }

    static void onItemClick(ImageSelectedPreviewActivity activity, View view) {
        activity.toggleChecked();
    }

    /**
     * Acts on the image at position; does nothing when the image list is null or empty.
     */
    final void toggleChecked() {
        if (imageList != null && !imageList.isEmpty()) {
            Image current = imageList.get(position);
            boolean contains = checkedImages.contains(current);
            // 还能选择的最大数量 (the config carries no count of images used elsewhere)
            int limit = config.getMaxCount();
            // With a limit of 9 and 9 images checked, an unchecked image cannot be added, while a
            // checked one can still be removed.
            boolean reachedLimit = checkedImages.size() == limit;
            boolean cannotAdd = !contains && reachedLimit;
            // The branch follows the image's own selected flag, while cannotAdd is based on list
            // membership.
            if (current.isSelected()) {
                checkedImages.remove(current);
                current.setSelected(false);
                updateCheckbox(mCheckbox, false);
                // The event carries the removed image and the list after removal.
                ImageUnselectedEvent event = (type == TYPE_SELECT ? new ImageUnselectedEvent(100)
                        : new ImageUnselectedEvent(105)).withImages(current, checkedImages);
                EventBus.getDefault().post(event);
            } else if (!current.isSelected()) {
                if (cannotAdd) {
                    ImageUtil.showMaxCountToast(activity, limit);
                    // Resets the checkbox so it does not show checked after a refused add.
                    updateCheckbox(mCheckbox, false);
                } else {
                    current.setSelected(true);
                    checkedImages.add(current);
                    updateCheckbox(mCheckbox, true);
                    ImageSelectedEvent event = (type == TYPE_SELECT ? new ImageSelectedEvent(100)
                            : new ImageSelectedEvent(105)).withImages(current, checkedImages);
                    // Only selection events carry the page position.
                    event.setPosition(position);
                    EventBus.getDefault().post(event);
                }
            }
        }

    }

    private void setupBackButton() {
        ViewClickObservables.clicks(mBack).subscribe(SelectedPreviewConfirmAction.create(this));
    }

    /**
     * Back press ends the screen; the selection was already broadcast on each toggle.
     */
    static void confirmSelection(ImageSelectedPreviewActivity activity, Void v) {
        activity.onBackPressed();

    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (AppNetworkUtils.hasIntentExtra(intent, IMAGE_LIST_KEY)) {
            imageList = intent.getParcelableArrayListExtra(IMAGE_LIST_KEY);
        }

        if (AppNetworkUtils.hasIntentExtra(intent, IMAGE_KEY)) {
            image = intent.getParcelableExtra(IMAGE_KEY);
        }

        if (AppNetworkUtils.hasIntentExtra(intent, CHECK_IMAGES_KEY)) {
            checkedImages = intent.getParcelableArrayListExtra(CHECK_IMAGES_KEY);
        }

        if (AppNetworkUtils.hasIntentExtra(intent, CONFIG_KEY)) {
            config = intent.getParcelableExtra(CONFIG_KEY);
        }

        if (AppNetworkUtils.hasIntentExtra(intent, TYPE)) {
            // Read only when present; both start methods always put it.
            type = intent.getIntExtra(TYPE, TYPE_SELECT);
        }
        if (AppNetworkUtils.hasIntentExtra(intent, SHOW_COUNT)) {
            showCount = intent.getBooleanExtra(SHOW_COUNT, false);
        }
        if (imageList != null && !imageList.isEmpty()) {
            // indexOf relies on Image.equals and returns -1 if the image is not in the list, which
            // is handled below.
            position = imageList.indexOf(image);
        }
        ImageSelectedPagerDataProvider.SelectedImagePagerDataProvider adapter = ImageSelectedPagerDataProvider.create(imageList);
        mViewpager.setAdapter(adapter);
        // A missing image keeps the pager on its first page and resets position to 0 so
        // toggleChecked still indexes a valid item.
        if (-1 != position) {
            mViewpager.setCurrentItem(position);
        } else {
            position = 0;
        }
        // The image extra must be present; the checkbox starts from its selected flag, not from
        // checkedImages.
        updateCheckbox(mCheckbox, image.isSelected());
    }

    /**
     * Starts the picker-side preview; events from it use code 100.
     */
    public static void startSelect(Context context, ArrayList<Image> images, Image image, ArrayList<Image> checkedImages, ImageSelectConfig config) {
        Intent intent = new Intent(context, ImageSelectedPreviewActivity.class);
        intent.putParcelableArrayListExtra(IMAGE_LIST_KEY, images);
        intent.putParcelableArrayListExtra(CHECK_IMAGES_KEY, checkedImages);
        intent.putExtra(CONFIG_KEY, config);
        intent.putExtra(IMAGE_KEY, image);
        intent.putExtra(TYPE, TYPE_SELECT);
        context.startActivity(intent);
    }

    /**
     * Same extras as startSelect plus TYPE_POST and SHOW_COUNT; events from it use code 105.
     */
    public static void startPost(Context context, ArrayList<Image> images, Image image, ArrayList<Image> checkedImages, ImageSelectConfig config) {
        Intent intent = new Intent(context, ImageSelectedPreviewActivity.class);
        intent.putParcelableArrayListExtra(IMAGE_LIST_KEY, images);
        intent.putParcelableArrayListExtra(CHECK_IMAGES_KEY, checkedImages);
        intent.putExtra(CONFIG_KEY, config);
        intent.putExtra(IMAGE_KEY, image);
        intent.putExtra(TYPE, TYPE_POST);
        intent.putExtra(SHOW_COUNT, true);
        context.startActivity(intent);
    }

    /**
     * Sets both the icon and the view's selected state, so the two agree.
     */
    final void updateCheckbox(ImageView imageView, boolean isChecked) {
        if (isChecked) {
            imageView.setImageResource(R.drawable.pic_select);
        } else {
            imageView.setImageResource(R.drawable.pic_no_select);
        }
        imageView.setSelected(isChecked);
    }
}
