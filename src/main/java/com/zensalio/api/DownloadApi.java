/*
 * Retrofit interface for file downloads over form-encoded POST requests, each returning an RxJava
 * Observable of the raw ResponseBody. @Streaming leaves the body unread, so the subscriber must
 * read the stream itself and close it. downloadFile takes a full address through @Url in place of
 * a fixed path and sends uid, token and version as form fields.
 */
package com.zensalio.api;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 下载api
 */

public interface DownloadApi {
    /**
     * 调用下载接口
     * @Streaming 告知Retrofit该请求的responseBody是流式的，不用一次全部读取进内存。
     */
    @Streaming
    @FormUrlEncoded
    @POST("interfaceController.do?bookdownload")
    Observable<okhttp3.ResponseBody> download(@Field("bookid") String bookid);
    /**
     * Same streaming book download as download, but it also sends token and uid as form fields
     * next to bookid.
     */
    @Streaming
    @FormUrlEncoded
    @POST("interfaceController.do?phonebookdownload")
    Observable<okhttp3.ResponseBody> phoneBookDownload(@Field("bookid") String bookid,@Field("token") String token,
                                            @Field("uid") String uid);

    /**
     * 根据地址下载文件
     */
    @Streaming
    @FormUrlEncoded
    @POST
    Observable<okhttp3.ResponseBody> downloadFile(@Url String url,@Field("uid") String uid,
                                  @Field("token") String token,@Field("version") String version);


}
