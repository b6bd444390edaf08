/*
 * Opens a playback through PlaybackNativeActivity.start, whose album is loaded from the
 * CircleSession server, and follows a download from end to end. The seek bar is polled until its
 * maximum equals the first part's length. The download button starts PlayDownLoadActivity for a
 * result; choosing the second row and starting returns its title in EXTRA_DOWNLOADS. Passing that
 * result back to the playback hands the title to the PlaybackDownloader singleton and shows the
 * download tip.
 */
package com.zalrerex.cloudlive.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.zalrerex.cloudlive.R;
import com.zalrerex.sdk.offline.PlaybackDownloader;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A playback's album comes from the server (two parts, 30 and 25 minutes): the bar takes the
 * first part's length, the album tab lists both, the download button lists both parts, and a
 * chosen part is downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackDownloadTest {

    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void chosenAlbumPartIsDownloaded() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlaybackNativeActivity.start(caller, "pb703", "room-703", "a1", "playback");
        PlaybackNativeActivity playback = Robolectric.buildActivity(PlaybackNativeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Registers StatFs figures for the files directory (block count, free blocks and available
        // blocks) so that any free-space query on it has values to read.
        ShadowStatFs.registerStats(playback.getFilesDir(), 100000, 100000, 100000);
        long end = System.currentTimeMillis() + 10000;
        // The album reply arrives asynchronously, so the main looper is idled until the bar's
        // maximum is set; 1800 seconds is the first part's 30 minutes, shown as 30:00.
        while (playback.seekBar.getMax() != 1800 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1800, playback.seekBar.getMax());
        assertEquals("30:00", playback.totalTimeText.getText().toString());
        assertEquals(2, playback.albumFragment.albumList.getAdapter().getCount());

        playback.findViewById(R.id.tv_download).performClick();
        // The playback opens the download screen for a result; this intent is used to build that
        // screen and later to route the result back.
        Intent open = shadowOf(playback).getNextStartedActivityForResult().intent;
        PlayDownLoadActivity download = Robolectric.buildActivity(PlayDownLoadActivity.class, open).setup().get();
        ListView list = download.findViewById(R.id.lv_download);
        assertEquals(2, list.getAdapter().getCount());
        // getView builds a fresh row for position 1, the second part, and clicking it selects that
        // part.
        View second = list.getAdapter().getView(1, null, list);
        second.performClick();
        download.findViewById(R.id.tv_start_download).performClick();
        // Starting the download finishes the screen, with the chosen titles as its result.
        assertTrue(download.isFinishing());
        assertEquals(Arrays.asList("Antibiotic stewardship, part 2"), shadowOf(download).getResultIntent()
                .getStringArrayListExtra(PlayDownLoadActivity.EXTRA_DOWNLOADS));

        // The result is delivered to the playback with the same intent that opened the request, so
        // it is matched to that request.
        shadowOf(playback).receiveResult(open, Activity.RESULT_OK, shadowOf(download).getResultIntent());
        assertEquals(Arrays.<Object>asList("Antibiotic stewardship, part 2"), PlaybackDownloader.getInstance().getDownloads());
        assertEquals(playback.getString(R.string.ToDownload_tip), playback.tipView.getText().toString());
    }
}
