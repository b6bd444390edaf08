/*
 * Builds the horizontal list of images picked for a post, with a placeholder item that acts as the
 * add-picture button. createAdapter seeds the placeholder, and PostedImageAdapterObserver calls
 * refreshAddItem on every change so the placeholder is shown or hidden by item count. Each
 * PostedImageItem draws either the placeholder or a picked image. A placeholder click hands an
 * updated config to OnImageItemClickListener. An image's delete button removes it and posts an
 * ImageSelectionEvent with code 106 on EventBus, and a tap on the picture opens
 * ImageSelectedPreviewActivity.startPost. The code finds the placeholder by comparing list entries
 * with a fresh createAddImage().
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.imageselecter.entity.Image;
import com.android.imageselecter.util.ImageSelectConfig;
import com.android.imageselecter.util.ImageUtil;
import com.bumptech.glide.Glide;
import com.zensalio.drug.R;
import com.zensalio.drug.event.ImageSelectionEvent;
import com.zensalio.drug.ui.main.drug_circle.activity.ImageSelectedPreviewActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PostedImageAdapters {

    public static void setupHorizontalList(Context context, RecyclerView listView, RecyclerView.Adapter adapter) {
        // Horizontal and not reversed, so position 0 is at the start edge.
        WrapContentLinearLayoutManager lm = new WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        listView.setLayoutManager(lm);
        listView.setAdapter(adapter);
    }

    // Placeholder item that is shown as the "add picture" button
    public static Image createAddImage() {
        // Each call makes a new object, so indexOf, contains and remove below find the placeholder
        // through Image equality rather than identity.
        return new Image("add", "add");
    }

    public static PostedImageAdapter createAdapter(ImageSelectConfig config, OnImageItemClickListener listener) {
        final PostedImageAdapter adapter = new PostedImageAdapter(config, listener);
        // Seeding the placeholder means even an empty selection shows the add button.
        adapter.addItem(createAddImage());
        return adapter;
    }

    public static class PostedImageAdapter extends com.base.ItemAdapter<Image> {
        final ImageSelectConfig config;
        private final OnImageItemClickListener listener;

        PostedImageAdapter(ImageSelectConfig config, OnImageItemClickListener listener) {
            this.config = config;
            this.listener = listener;
            // Registering here makes every later change to this adapter run refreshAddItem.
            registerAdapterDataObserver(new PostedImageAdapterObserver(this));
        }

        @NonNull
        @Override
        public com.base.AdapterItem<Image> createItem(int viewType) {
            // Every view type gets the same item class; bindDataAt tells the placeholder from a
            // picked image by isAddButton.
            return new PostedImageItem(this, config, listener);
        }

        public void removeImage(Image image) {
            final int index = items.indexOf(image);
            // Index 0 is never removed here, and -1 (not found) is skipped. Example: a list
            // holding only the placeholder at 0 keeps it.
            if (index > 0) {
                removeItem(index);
            }
        }

        /**
         * Shows the picked images in place of the current ones; the observer adds the add item.
         */
        public void setImages(List<Image> images) {
            // Wrapping in a new ArrayList means setItems never receives the caller's own list
            // object.
            setItems(new ArrayList<>(images));
        }

        /**
         * Adds an image that was selected in the preview, or removes one that was deselected there.
         */
        public void updateSelection(Image image) {
            if (image.isSelected()) {
                if (!items.contains(image)) {
                    // Inserting at the placeholder's index keeps the placeholder last. Example:
                    // [a, b, add] plus c gives index 2 and [a, b, c, add]. With no placeholder the
                    // image is appended.
                    int addIndex = items.indexOf(createAddImage());
                    items.add(addIndex < 0 ? items.size() : addIndex, image);
                    // The full-change notice reaches the observer's onChanged, which runs
                    // refreshAddItem.
                    notifyDataSetChanged();
                }
            } else {
                removeItem(image);
            }
        }

        /** Replaces the image at the position, e.g. with its edited copy. */
        public void updateImage(int position, Image image) {
            if (position >= 0 && position < items.size()) {
                // Positions outside the list are ignored silently.
                items.set(position, image);
                notifyItemChanged(position);
            }
        }

        private ArrayList<Image> getSelectedImages() {
            List<Image> items = getItems();
            // Drops the entry equal to the placeholder from the list getItems returned, then
            // copies what remains.
            items.remove(createAddImage());
            return new ArrayList<>(items);
        }

        // Shows the add item while fewer images than allowed are selected, hides it otherwise
        public void refreshAddItem(final ImageSelectConfig config) {
            // Example: with a span count of 3, expectedSize is 4. Five items post a removal, three
            // items post an insert (made only while the list holds no add item), and exactly four
            // remove at once.
            final int expectedSize = config.getSpanCount() + 1;
            List<Image> images = getItems();

            // The no-argument Handler posts to the current thread's looper, so the removal or
            // insert below runs in a later message, outside the notification that called this
            // method.
            Handler handler = new Handler();
            final int itemCount = images.size();
            if (itemCount > expectedSize) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        removeImage(createAddImage());
                    }
                });
            } else if (itemCount < expectedSize) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Re-checked when the message runs, because the list can change between
                        // post and run and several posts can be queued.
                        if (!items.contains(createAddImage())) {
                            insertItem(createAddImage());
                        }
                    }
                });
            } else {
                // Unlike the other two branches, this removal runs synchronously.
                removeImage(createAddImage());
            }
        }
    }

    public interface OnImageItemClickListener {
        void onItemClick(View view, ImageSelectConfig config);
    }

    /**
     * Binds one row. config is not final because a placeholder click replaces it with a rebuilt
     * copy.
     */
    static class PostedImageItem implements com.base.AdapterItem<Image> {
        final PostedImageAdapter adapter;
        ImageSelectConfig config;
        final OnImageItemClickListener listener;

        private View rootView;
        private ImageView picView;
        private ImageView deleteView;

        public PostedImageItem(PostedImageAdapter adapter, ImageSelectConfig config, OnImageItemClickListener listener) {
            this.adapter = adapter;
            this.config = config;
            this.listener = listener;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_posted_image_horizontal;
        }

        @Override
        public void bindView(View rootView) {
            this.rootView = rootView;
            bindViews();
        }

        @Override
        public void bindData(Image image) {

        }

        @Override
        public void bindDataAt(final Image image, int position) {
            final Context context = rootView.getContext();
            if (image.isAddButton()) {
                Glide.with(context)
                        .load(R.drawable.post_add_pic)
                        .error(R.drawable.one_holder)
                        .dontAnimate()
                        .centerCrop()
                        .into(picView);
                deleteView.setVisibility(View.GONE);
                picView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Subtracts one for the placeholder itself. Example: [a, b, add] gives
                        // imgNo 2.
                        int imgNo = adapter.getItems().size() - 1;
                        // The rebuilt config is stored in this item only, not in the adapter, and
                        // is then passed to the listener.
                        config = config.getBuilder()
                                .setSelectedCount(imgNo)
                                .setSelectedImages(adapter.getSelectedImages())
                                .build();
                        if (listener != null) {
                            listener.onItemClick(v, config);
                        }
                    }
                });
            } else {
                // Every bound image is marked selected, so a later deselect can be detected by
                // isSelected.
                image.setSelected(true);
                ImageUtil.displayPreview(context, image, picView);
                deleteView.setVisibility(View.VISIBLE);

                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing before reading getSelectedImages keeps the deleted image out of
                        // the list sent with the event; the removal also reaches the observer,
                        // which re-checks the placeholder.
                        adapter.removeItem(image);
                        image.setSelected(false);
                        ImageSelectionEvent evt = new ImageSelectionEvent(106)
                                .setSelection(image, adapter.getSelectedImages());
                        EventBus.getDefault().post(evt);
                    }
                });

                picView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<Image> selected = adapter.getSelectedImages();
                        // The same selection list goes in as both list arguments, with the tapped
                        // image between them.
                        ImageSelectedPreviewActivity.startPost(context, selected, image, selected, config);
                    }
                });
            }
        }

        private void bindViews() {
            // Called from bindView, so bindView must run before bindDataAt uses these views.
            picView = rootView.findViewById(R.id.pic_selected);
            deleteView = rootView.findViewById(R.id.camera_delete);
        }
    }
}
