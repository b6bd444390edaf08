/*
 * Shows the currently selected images in a horizontal list without an add placeholder. Each
 * SelectedImageItem marks its image selected and draws a preview. Its delete button removes the
 * image and posts an ImageSelectionEvent with code 102 and a copy of the remaining images. Taps on
 * the picture arrive through ViewClickObservables and go to a SelectedImageSubscriber, which opens
 * the preview in select mode.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.imageselecter.entity.Image;
import com.android.imageselecter.util.ImageSelectConfig;
import com.android.imageselecter.util.ImageUtil;
import com.zensalio.drug.R;
import com.zensalio.drug.event.ImageSelectionEvent;
import com.zensalio.drug.util.ViewClickObservables;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectedImageAdapters {
    public static void setupHorizontalList(Context context, RecyclerView listView, RecyclerView.Adapter adapter) {
        WrapContentLinearLayoutManager lm = new WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        listView.setLayoutManager(lm);
        listView.setAdapter(adapter);
    }

    public static SelectedImageAdapter createAdapter(ImageSelectConfig config) {
        return new SelectedImageAdapter(config);
    }

    public static class SelectedImageAdapter extends com.base.ItemAdapter<Image> {
        private final ImageSelectConfig config;

        public SelectedImageAdapter(ImageSelectConfig config) {
            this.config = config;
        }

        @NonNull
        @Override
        public com.base.AdapterItem<Image> createItem(int viewType) {
            return new SelectedImageItem(this, config);
        }

        public void setImages(List<Image> images) {
            // Wrapping in a new ArrayList means setItems never receives the caller's own list
            // object.
            setItems(new ArrayList<>(images));
        }

        public void addImage(Image image) {
            addItem(image);
        }

        public void removeImage(Image image) {
            removeItem(image);
        }
    }

    static class SelectedImageItem implements com.base.AdapterItem<Image> {
        View rootView;
        final SelectedImageAdapter adapter;
        final ImageSelectConfig config;

        private ImageView picView;
        private ImageView deleteView;

        public SelectedImageItem(SelectedImageAdapter adapter, ImageSelectConfig config) {
            this.adapter = adapter;
            this.config = config;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_selected_image_horizontal;
        }

        @Override
        public void bindView(View rootView) {
            this.rootView = rootView;
            bindViews();
        }

        @Override
        public void bindData(Image item) {

        }

        @Override
        public void bindDataAt(final Image image, int position) {
            // Marking the image selected on each bind keeps its state in step with its presence in
            // this list.
            image.setSelected(true);
            ImageUtil.displayPreview(rootView.getContext(), image, picView);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing first means the copy sent with the event holds only the remaining
                    // images.
                    adapter.removeItem(image);
                    image.setSelected(false);
                    ImageSelectionEvent evt = new ImageSelectionEvent(102)
                            .setSelection(image, copyImages(adapter));
                    EventBus.getDefault().post(evt);
                }
            });

            // The subscriber keeps this item and the bound image, so a tap opens the preview
            // starting at that image.
            ViewClickObservables.clicks(picView)
                    .subscribe(new SelectedImageSubscriber(this, image));
        }

        /**
         * Package-visible so SelectedImageSubscriber can use it; it returns a fresh list, so later
         * adapter changes do not alter what was sent.
         */
        static ArrayList<Image> copyImages(SelectedImageAdapter adapter) {
            return new ArrayList<>(adapter.getItems());
        }

        private void bindViews() {
            picView = rootView.findViewById(R.id.pic_selected);
            deleteView = rootView.findViewById(R.id.camera_delete);
        }
    }
}
