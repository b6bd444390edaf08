package com.android.common.util;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The app's own files: a reply cached under a name is read back by that name. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void aSavedAppFileIsReadBackByItsName() {
        Context app = RuntimeEnvironment.getApplication();
        String json = "{\"user\":{\"banners\":[]}}";
        FileUtils.writeAppFile(app, "searchBanner.json", json);
        assertEquals(json, FileUtils.readFileToString(app, "searchBanner.json"));
    }
}
