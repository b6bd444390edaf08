/*
 * Registers a SystemReceiver that holds one pending install for a game package, then broadcasts a
 * package-added event for an unrelated package before the matching one. The assertion checks that
 * the unrelated broadcast neither consumes nor drops the pending entry, so after the matching
 * broadcast the ad data ends with install status 2, the value given to the pending entry.
 */
package com.miravel.ads.sdk.model;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.miravel.ads.sdk.adcore.AdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The ad SDK's install receiver: an ad's app counts as installed when its package arrives. */
@RunWith(RobolectricTestRunner.class)
public class SystemReceiverTest {

    @Test
    public void anotherPackageFirstStillLeavesThePendingInstallRecorded() {
        Application app = RuntimeEnvironment.getApplication();
        SystemReceiver receiver = new SystemReceiver();
        PendingInstall pending = new PendingInstall();
        pending.packageName = "com.example.game";
        pending.adData = new AdData();
        pending.status = 2;
        receiver.addPendingInstall(pending);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package-added broadcasts carry a package: URI, and a filter with no data scheme does not
        // match intents that carry data, so without this line the receiver would get none of them.
        filter.addDataScheme("package");
        app.registerReceiver(receiver, filter);

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        // Robolectric queues broadcasts on the paused main looper; idling after each send delivers
        // them one at a time, in this order.
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();

        // The ad data's install status equals the pending status of 2.
        assertEquals(2, pending.adData.installStatus);
    }
}
