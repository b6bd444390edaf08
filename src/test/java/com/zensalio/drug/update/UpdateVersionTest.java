package com.zensalio.drug.update;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;

import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import static com.zensalio.drug.start.Screens.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's version check, in a class of its own: ZensalioApi keeps the download folder of the first test in its JVM. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpdateVersionTest {
    @Rule
    public final CircleSession session = new CircleSession();

    /** As the home screen checks: an installed 1.9 is offered the server's 1.10. */
    @Test
    public void aTwoDigitPartIsNewerThanASingleDigitOne() {
        session.server.data().object("edition").addProperty("editionNo", "1.10");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
        UpdateChecker checker = new UpdateChecker();
        checker.checkUpdate(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), false);
        checker.requestApkInfo();
        assertTrue(waitFor(() -> UpdateDownloadTest.updateOffer() != null));
    }
}
