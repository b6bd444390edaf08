/*
 * Rx step that takes the multipart parts of a post, merges in the extra parameters captured at
 * construction and sends the post through CircleRequests.postContent with the activity's API and
 * circle. Category, title, content, image list and extra are fixed when the function is built, so
 * one instance always sends the same text fields.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.zensalio.api.model.PostForwardJson;

import java.util.Map;

import okhttp3.RequestBody;
import app.html.CircleRequests;

class PostForwardFunc implements rx.functions.Func1<Map<String, RequestBody>, rx.Observable<PostForwardJson>> {
    final YDPostShareActivity activity;
    /**
     * Raw Map merged into the parts on each call; its entries replace any part with the same key.
     */
    final Map extraParams;
    final String categoryName;
    final String postTitle;
    final String postContent;
    final String imageUrls;
    final String extra;

    PostForwardFunc(YDPostShareActivity yDPostShareActivity, Map map, String categoryName, String postTitle, String postContent, String imageUrls, String extra) {
        this.activity = yDPostShareActivity;
        this.extraParams = map;
        this.categoryName = categoryName;
        this.postTitle = postTitle;
        this.postContent = postContent;
        this.imageUrls = imageUrls;
        this.extra = extra;
    }

    @Override
    public rx.Observable<PostForwardJson> call(Map<String, RequestBody> parts) {
        return postForward(parts);
    }

    public rx.Observable<PostForwardJson> postForward(Map<String, RequestBody> map) {
        // putAll changes the incoming map itself: parts {a: x} with extraParams {a: y, b: z}
        // become {a: y, b: z}.
        map.putAll(this.extraParams);
        // circleBean and mApi are read from the activity at call time, not at construction.
        return CircleRequests.postContent(this.activity.mApi, this.activity.circleBean, this.categoryName, this.postTitle, this.postContent, map, this.imageUrls, this.extra);
    }
}
