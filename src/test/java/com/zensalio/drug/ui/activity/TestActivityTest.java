/*
 * Checks that TestActivity's showPDF, given a URL on a local stub server, ends by starting the PDF
 * viewer activity. The download runs on its own thread and is joined. The main looper is then
 * idled, so anything the download posted back runs before the started intent is read.
 */
package com.zensalio.drug.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.artifex.mupdf.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The debug screen's PDF button: the file is downloaded and then shown in the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /** The download ends on its own thread; the viewer still opens. */
    @Test
    public void aDownloadedPdfOpensInTheViewer() throws Exception {
        ReplacementServer server = ReplacementServer.start(0);
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        // The test fills the activity's progressDialog field itself before showPDF runs.
        activity.progressDialog = new ProgressDialog(activity);
        Thread download = new Thread(() -> {
            try {
                activity.showPDF(server.url() + "/zensalio-server/discoverlist");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        download.start();
        download.join();
        server.stop();
        // The join only ensures the thread has ended; anything it posted to the main thread runs
        // here.
        shadowOf(Looper.getMainLooper()).idle();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertNotNull(viewer);
        assertEquals(MyActivity.class.getName(), viewer.getComponent().getClassName());
    }
}
