package com.zensalio.drug.download;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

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

    /** Forgets the download, also in the database. */
    public void removeDownload(DownloadInfo info) throws DbException {
        downloadInfoList.remove(info);
        db.delete(info);
    }
}
