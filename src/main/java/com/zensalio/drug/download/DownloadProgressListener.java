package com.zensalio.drug.download;

/**
 * Receives the start, progress, failure and success of one download.
 */
public interface DownloadProgressListener {

    /**
     byteRead 已下载
     contentLength 总大小
     done = byteRead == contentLength
     * @param bytesRead 当前时间内 已经下载的大小
     * @param contentLength 需要下载内容的总大小
     */
    void update(long bytesRead, long contentLength, boolean done);

    void onStart();

    void onFailure(Throwable e);

    void onSuccess();

}
