/*
 * Checks that zipFolder returns false on two failures: an output path that is an existing folder,
 * and a source folder that does not exist.
 */
package com.android.common.util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertFalse;

/** Packing a folder into a Zip file tells its caller whether the whole folder went in. */
@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {

    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void aZipThatCannotBeWrittenIsReported() throws Exception {
        File folder = temp.newFolder("book");
        // The output path names a folder, so no zip file can be written there and false is
        // expected.
        assertFalse(ZipUtils.zipFolder(folder.getPath(), temp.newFolder("out").getPath()));
    }

    @Test
    public void aFolderThatCannotBeListedIsReported() throws Exception {
        File missing = new File(temp.getRoot(), "missing");
        // The source folder is never created, so listing it yields nothing and false is expected.
        assertFalse(ZipUtils.zipFolder(missing.getPath(), new File(temp.getRoot(), "book.zip").getPath()));
    }
}
