package com.zensalio.drug.download;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.http.HttpHandler;

/**
 * One book download: where it comes from, where the zip is saved and unpacked, how far it got.
 * Done when progress equals fileLength.
 */
@Table(name = "downloadinfo")
public class DownloadInfo {

    @Id
    private long id;

    @Column(column = "state")
    private HttpHandler.State state;

    @Column(column = "downloadUrl")
    private String downloadUrl;

    @Column(column = "fileName")
    private String fileName;

    @Column(column = "fileSavePath")
    private String fileSavePath;

    @Column(column = "unZipPath")
    private String unZipPath;

    @Column(column = "progress")
    private long progress;

    @Column(column = "fileLength")
    private long fileLength;

    @Column(column = "istryRead")
    private boolean istryRead;

    public DownloadInfo() {
    }

    DownloadInfo(String downloadUrl, String fileName, String fileSavePath, String unZipPath, boolean istryRead) {
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.fileSavePath = fileSavePath;
        this.unZipPath = unZipPath;
        this.istryRead = istryRead;
        this.state = HttpHandler.State.WAITING;
        // Not known until the server answers, so no download reads as done before it has come.
        this.fileLength = -1;
    }

    /** Where the transfer stands: its state and how many of fileLength bytes have come. */
    void update(HttpHandler.State state, long progress, long fileLength) {
        this.state = state;
        this.progress = progress;
        this.fileLength = fileLength;
    }

    public HttpHandler.State getState() {
        return state;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public String getUnZipPath() {
        return unZipPath;
    }

    public long getProgress() {
        return progress;
    }

    public long getFileLength() {
        return fileLength;
    }

    public boolean getIstryRead() {
        return istryRead;
    }
}
