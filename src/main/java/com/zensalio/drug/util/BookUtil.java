package com.zensalio.drug.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.common.util.FileUtils;
import com.android.common.util.ResourceUtil;
import com.base.BaseActivity;
import com.lidroid.xutils.exception.DbException;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.download.DefaultBookDownloadCallBack;
import com.zensalio.drug.download.DownloadInfo;
import com.zensalio.drug.download.DownloadManager;
import com.zensalio.drug.download.DownloadService;
import com.zensalio.drug.download.TryReadDownloadService;
import com.zensalio.drug.model.Book;
import com.zensalio.drug.ui.activity.BookShelfActivity;
import com.zensalio.drug.ui.fragment.BeanExchangeFragment;
import com.zensalio.drug.ui.fragment.BottomBookExchangeFragment;

/**
 * The book shelf's and book mall's shared steps: buying a book with beans, its downloads (the
 * whole book and the trial part), reading it on the shelf, prices in beans.
 */
public class BookUtil {

    /** The bean recharge's bottom dialog form (BeanExchangeFragment's type). */
    private static final int RECHARGE_DIALOG = 17;

    /** The unit a bean price or count is shown with. */
    public static String getPriceUnit(String count) {
        return ResourceUtil.getString(R.string.seed_geshu);
    }

    /**
     * With beans enough for the book's price the exchange dialog offers the book for them; with
     * fewer the recharge dialog opens.
     */
    public static void buyBook(BaseActivity activity, Book book, UserModel user) {
        int beans = user == null ? 0 : user.user.newIntegral;
        Bundle args = new Bundle();
        if (beans >= Utility.parseIntOrDefault(book.PRICE)) {
            args.putSerializable("book", book);
            BottomBookExchangeFragment.newInstance(args).show(activity.getSupportFragmentManager(), "BottomBookExchangeFragment");
        } else {
            args.putInt("type", RECHARGE_DIALOG);
            BeanExchangeFragment recharge = new BeanExchangeFragment();
            recharge.setArguments(args);
            recharge.show(activity.getSupportFragmentManager(), "BeanExchangeFragment");
        }
    }

    /** Tells whether the book went onto the shelf. */
    public static void showResult(Context context, String json) {
        ResourceUtil.showToast(com.zensalio.util.Utility.isLoginSuccess(json) ? R.string.bookshelf_added : R.string.bookshelf_add_failed);
    }

    /** Opens the shelf, which downloads the book if it is not there yet and opens it to read. */
    public static void openBook(Activity activity, Book book) {
        Intent intent = new Intent(activity, BookShelfActivity.class);
        intent.putExtra("book", book);
        intent.putExtra("autoDownload", true);
        intent.putExtra("autoOpen", true);
        activity.startActivity(intent);
    }

    /** Downloads the whole book, unless its download is under way or done. */
    public static void downloadBook(Activity activity, Book book) {
        book.setIstryRead(false);
        download(DownloadService.getDownloadManager(activity), activity, book, book.BOOKURL, book.BOOKNAME);
    }

    /** Downloads the book's trial part, unless its download is under way or done. */
    public static void downloadTrial(Activity activity, Book book) {
        book.setIstryRead(true);
        download(TryReadDownloadService.getDownloadManager(activity), activity, book, book.PROBATIONBOOKURL, book.BOOKNAME + "_try");
    }

    private static void download(DownloadManager manager, Activity activity, Book book, String url, String name) {
        if (manager.containsDownloadInfo(url)) {
            return;
        }
        String path = ZensalioApi.bookDownLoadPath + name;
        manager.addNewDownload(url, book.BOOKNAME, path + ".zip", path, book.istryRead, new DefaultBookDownloadCallBack(activity, book));
    }

    /** Removes the book's download with its files. */
    public static void deleteBook(Activity activity, Book book) {
        DownloadManager manager = DownloadService.getDownloadManager(activity);
        DownloadInfo info = manager.getDownloadInfo(book.BOOKURL);
        if (info == null) {
            return;
        }
        FileUtils.deletePath(info.getUnZipPath());
        FileUtils.deletePath(info.getFileSavePath());
        try {
            manager.removeDownload(info);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
