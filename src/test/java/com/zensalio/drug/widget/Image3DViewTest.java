/*
 * Native graphics mode makes bitmaps hold real pixels. The test lays out an 80 by 60 page with a
 * red drawable, recycles its drawing cache, and prepares it again. It checks that the new cache is
 * usable and that drawing the page paints red at the centre.
 */
package com.zensalio.drug.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A carousel page: after its snapshot is recycled, the next prepareCache takes a new one that
 * draws.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Image3DViewTest {

    @Test
    public void aRecycledSnapshotIsTakenAgainAndDrawn() {
        Image3DView page = new Image3DView(RuntimeEnvironment.getApplication());
        page.layout(0, 0, 80, 60);
        page.setViewportWidth(100);
        page.setSlotAndScroll(2, 0);
        page.setImageDrawable(new ColorDrawable(Color.RED));

        // Recycling before prepareCache forces a new snapshot instead of reusing the old one.
        page.recycleCache();
        page.prepareCache();
        assertFalse(page.getDrawingCache().isRecycled());
        Bitmap screen = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(screen));

        // The pixel at (40, 30) is the centre of the 80 by 60 page.
        assertEquals(Color.RED, screen.getPixel(40, 30));
    }
}
