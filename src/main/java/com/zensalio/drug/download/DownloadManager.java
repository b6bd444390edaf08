package com.zensalio.drug.download;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

/**
 * The book downloads of one kind (bought books or try-read books), looked up by their url.
 */
public class DownloadManager {

    private final List<DownloadInfo> downloadInfoList = new ArrayList<>();
    private final DbUtils db;

    DownloadManager(DbUtils db) {
        this.db = db;
    }

    public List<DownloadInfo> getDownloadInfoList() {
        return downloadInfoList;
    }

    /** The download of that url, or null. */
    public DownloadInfo getDownloadInfo(String url) {
        for (DownloadInfo info : downloadInfoList) {
            if (info.getDownloadUrl() != null && info.getDownloadUrl().equals(url)) {
                return info;
            }
        }
        return null;
    }

    public boolean containsDownloadInfo(String url) {
        return getDownloadInfo(url) != null;
    }

    /**
     * Starts fetching url into fileSavePath and keeps its record; the record follows the transfer
     * (started, loading with its progress, success or failure) before callBack hears of each step.
     */
    public void addNewDownload(String url, String fileName, String fileSavePath, String unZipPath,
                               boolean istryRead, final RequestCallBack<File> callBack) {
        final DownloadInfo info = new DownloadInfo(url, fileName, fileSavePath, unZipPath, istryRead);
        downloadInfoList.add(info);
        new HttpUtils().download(url, fileSavePath, true, false, new RequestCallBack<File>() {
            @Override
            public void onStart() {
                info.update(HttpHandler.State.STARTED, 0, info.getFileLength());
                callBack.onStart();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                info.update(HttpHandler.State.LOADING, current, total);
                callBack.onLoading(total, current, isUploading);
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                long length = responseInfo.result.length();
                info.update(HttpHandler.State.SUCCESS, length, length);
                callBack.onSuccess(responseInfo);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                info.update(HttpHandler.State.FAILURE, info.getProgress(), info.getFileLength());
                callBack.onFailure(error, msg);
            }
        });
    }

    /** Forgets the download, also in the database. */
    public void removeDownload(DownloadInfo info) throws DbException {
        downloadInfoList.remove(info);
        db.delete(info);
    }
}
