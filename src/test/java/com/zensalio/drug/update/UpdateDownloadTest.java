/*
 * Covers the app-update flow. The main screen offers a newer edition, confirming the offer
 * downloads the server's file and hands it to the installer, and a file the server lacks ends the
 * download as failed. The first test raises the server's edition number, prepares storage and
 * permissions, starts MainActivity, and waits first for the offer dialog and then for an install
 * Intent. waitFor idles the main looper and sleeps 20 ms of real time in each round, so work on
 * other threads can go on. updateOffer has package visibility so UpdateVersionTest can reuse it.
 */
package com.zensalio.drug.update;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.zensalio.api.ZensalioApi;
import com.zensalio.drug.ui.main.MainActivity;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.zip.ZipFile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A newer edition offered at the main screen's start: confirming downloads the edition's file the server serves. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpdateDownloadTest {
    /**
     * Set up and torn down around each test method.
     */
    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void confirmingTheUpdateDownloadsTheEditionsFile() throws Exception {
        // The server now reports edition 9.9; the final assert finds this same value in the
        // downloaded file, which ties the file to the edition served.
        session.server.data().object("edition").addProperty("editionNo", "9.9");
        // A device whose external storage (where the app keeps its downloads) is mounted.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // commit writes "first_2940" into the "once" preferences synchronously, so the value is
        // stored before MainActivity starts.
        app.getSharedPreferences("once", Context.MODE_PRIVATE).edit().putBoolean("first_2940", true).commit();
        // The activity itself is not needed; only what it shows and starts is checked.
        Robolectric.buildActivity(MainActivity.class).setup();

        // A lambda can capture only effectively final locals, so it stores the found dialog in
        // this one-slot array.
        AlertDialog[] offer = new AlertDialog[1];
        waitFor(() -> (offer[0] = updateOffer()) != null);
        // The positive button is the one updateOffer matched by its update_confirm label.
        offer[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The downloaded file is handed to the installer.
        waitFor(() -> {
            // Each call removes the next started Intent, so Intents for other screens are
            // discarded while waiting for the install one.
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && Intent.ACTION_INSTALL_PACKAGE.equals(started.getAction());
        });
        // The file is read from ZensalioApi.appDownloadPath under the name the download is saved
        // as.
        File apk = new File(ZensalioApi.appDownloadPath, "DrugA-Z.apk");
        try (ZipFile zip = new ZipFile(apk)) {
            // getEntry returns null when the archive has no assets/edition.json, and
            // getInputStream then throws, which fails the test.
            String edition = new String(readAll(zip.getInputStream(zip.getEntry("assets/edition.json"))), StandardCharsets.UTF_8);
            assertTrue(edition, edition.contains("\"editionNo\":\"9.9\""));
        }
    }

    /** A download the server answers with an error status is reported as failed, so nothing is installed. */
    @Test
    public void aFileTheServerDoesNotHaveIsAFailedDownload() throws Exception {
        // Boolean rather than boolean: null means onFinished has not been called yet.
        Boolean[] success = new Boolean[1];
        new ApkDownloader(new ApkDownloadListener() {
            public boolean isCancelled() { return false; }
            public void showProgressDialog() { }
            public void onInfoReceived(Object info) { }
            public void onProgress(int progress) { }
            // Only onFinished reports the outcome; the other callbacks do nothing.
            public void onFinished(boolean done, Object result) { success[0] = done; }
        }).download(session.server.url() + "/zensalio-server/missing/DrugA-Z.apk",
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "DrugA-Z.apk").getPath());
        waitFor(() -> success[0] != null);
        // false means the error status was reported as a failed download.
        assertFalse(success[0]);
    }

    /** The dialog offering the new edition, once shown. */
    static AlertDialog updateOffer() {
        // A dialog is matched by its positive button's label among every dialog Robolectric has
        // recorded, and it counts only while it is showing.
        String confirm = RuntimeEnvironment.getApplication().getString(com.zensalio.drug.R.string.update_confirm);
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && confirm.equals(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 only at end of stream, and only the n bytes actually read are copied
        // each time.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            // The deadline is checked only while the condition is false, so a condition that is
            // true on the first call passes at once.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
