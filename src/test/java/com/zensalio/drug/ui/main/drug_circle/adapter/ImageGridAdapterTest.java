/*
 * Checks that the picker's grid adapter enforces the config's maximum. It counts each checkbox
 * callback the adapter reports and clicks freshly built item views in a fixed order.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.content.Context;
import android.widget.FrameLayout;

import com.android.imageselecter.entity.Image;
import com.android.imageselecter.util.ImageSelectConfig;
import com.zensalio.drug.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listener.ImageSelectListener;

import static org.junit.Assert.assertEquals;

/**
 * The image picker's grid: a check beyond the config's maximum is refused, and unchecking frees
 * the place again.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageGridAdapterTest {

    @Test
    public void checksStopAtTheMaximumUntilOneIsUnchecked() {
        Context context = RuntimeEnvironment.getApplication();
        // A maximum of one means that, while the first image is checked, a second check must be
        // refused.
        ImageGridAdapter adapter = new ImageGridAdapter(context,
                ImageSelectConfig.newBuilder().setMaxCount(1).build());
        adapter.setSelectedImages(Arrays.asList(new Image("/sdcard/a.jpg", "a"), new Image("/sdcard/b.jpg", "b")));
        final List<String> checks = new ArrayList<>();
        adapter.setSelectListener(new ImageSelectListener() {
            @Override
            public void onImageClick(Image image) {
            }

            @Override
            public void onCheckBoxClick(ArrayList<Image> selectedImage, boolean isCheck, Image image) {
                // Records name, check state and selection size, for example "atrue1" for the first
                // image checked with one image selected.
                checks.add(image.name + isCheck + selectedImage.size());
            }

            @Override
            public void onCameraClick() {
            }
        });
        FrameLayout parent = new FrameLayout(context);

        // Each call builds a new item view, and the selection lives in the adapter, so the clicks
        // act on the same state.
        adapter.getView(0, null, parent).findViewById(R.id.checkmark).performClick();
        adapter.getView(1, null, parent).findViewById(R.id.checkmark).performClick();
        adapter.getView(0, null, parent).findViewById(R.id.checkmark).performClick();
        adapter.getView(1, null, parent).findViewById(R.id.checkmark).performClick();

        // Trace: the first image is checked (size 1), the second is refused with no callback, the
        // first is unchecked (size 0), and then the second fits (size 1).
        assertEquals(Arrays.asList("atrue1", "afalse0", "btrue1"), checks);
    }
}
