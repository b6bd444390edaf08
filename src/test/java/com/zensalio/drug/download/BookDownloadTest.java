/*
 * Zips one 4000-byte entry, cuts the file to 2000 bytes and drives DefaultBookDownloadCallBack
 * through onStart and onSuccess, as if the whole file had come. The test expects the broken
 * archive to turn that success into a failure. Only DOWNLOADFAILURE is sent, the DownloadInfo's
 * state becomes FAILURE, and the entry leaves the manager's list.
 */
package com.zensalio.drug.download;

import android.content.Context;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.model.Book;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A book's download ends by unpacking its archive into the book's folder. */
@RunWith(RobolectricTestRunner.class)
public class BookDownloadTest {

    @Test
    public void anArchiveCutShortIsAFailedDownload() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            // Random bytes with a fixed seed barely compress, so the entry's data fills far more
            // than 2000 bytes and the cut lands inside it the same way on every run.
            byte[] text = new byte[4000];
            new Random(1).nextBytes(text);
            out.putNextEntry(new ZipEntry("book/chapter1.html"));
            out.write(text);
        }
        File zip = new File(app.getCacheDir(), "pharmacology.zip");
        // Keeps only the first 2000 bytes, which also drops the central directory a zip keeps at
        // its end.
        Files.write(zip.toPath(), Arrays.copyOf(bytes.toByteArray(), 2000));
        Book book = new Book();
        book.BOOKNAME = "pharmacology";
        book.BOOKURL = "http://127.0.0.1/books/pharmacology.zip";
        DownloadManager manager = DownloadService.getDownloadManager(app);
        DownloadInfo info = new DownloadInfo(book.BOOKURL, book.BOOKNAME, zip.getPath(),
                new File(app.getCacheDir(), "pharmacology").getPath(), false);
        // The info is added to the manager's list so the last assertion can show that the failure
        // removed it.
        manager.getDownloadInfoList().add(info);
        List<String> events = new ArrayList<>();
        // Both listeners append to one list in order, so the equality check below also proves that
        // no success event was sent.
        EventManager.getInstance().register("DOWNLOADSUCCESS", (event, sender, data) -> events.add(event));
        EventManager.getInstance().register("DOWNLOADFAILURE", (event, sender, data) -> events.add(event));

        // What the manager does once the whole file has come.
        DefaultBookDownloadCallBack callBack = new DefaultBookDownloadCallBack(app, book);
        callBack.onStart();
        // Records SUCCESS with both sizes equal to the file's length, the state the manager sets
        // before it calls onSuccess.
        info.update(HttpHandler.State.SUCCESS, zip.length(), zip.length());
        callBack.onSuccess(new ResponseInfo<>(200, zip));

        assertEquals(Arrays.asList("DOWNLOADFAILURE"), events);
        assertEquals(HttpHandler.State.FAILURE, info.getState());
        assertFalse(manager.containsDownloadInfo(book.BOOKURL));
    }
}
