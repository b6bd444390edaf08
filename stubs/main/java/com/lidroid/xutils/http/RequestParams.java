// Stand-in for xutils (com.lidroid): the query, body and file parameters of a request.
package com.lidroid.xutils.http;

import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.NameValuePair;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestParams {
    /**
     * Parameters are kept in maps, so adding the same name again replaces its earlier value in
     * this stub, while xUtils keeps every value of a repeated name in lists.
     */
    final Map<String, String> queryParams = new LinkedHashMap<>();
    final Map<String, String> bodyParams = new LinkedHashMap<>();
    final Map<String, File> fileParams = new LinkedHashMap<>();

    public void addQueryStringParameter(String name, String value) {
        queryParams.put(name, value);
    }

    public void addQueryStringParameter(List<NameValuePair> nameValuePairs) {
        for (NameValuePair pair : nameValuePairs) {
            queryParams.put(pair.getName(), pair.getValue());
        }
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.put(name, value);
    }

    public void addBodyParameter(String name, File file) {
        fileParams.put(name, file);
    }

    public void addBodyParameter(List<NameValuePair> nameValuePairs) {
        for (NameValuePair pair : nameValuePairs) {
            bodyParams.put(pair.getName(), pair.getValue());
        }
    }

    /**
     * The OkHttp request: query parameters go in the url; body parameters go in a form body
     * (multipart when there are files) for POST, and in the url for GET.
     */
    public static Request buildRequest(HttpRequest.HttpMethod method, String url, RequestParams params) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        if (params == null) {
            params = new RequestParams();
        }
        for (Map.Entry<String, String> entry : params.queryParams.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        if (method == HttpRequest.HttpMethod.GET) {
            for (Map.Entry<String, String> entry : params.bodyParams.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            return new Request.Builder().url(urlBuilder.build()).get().build();
        }
        RequestBody body;
        if (params.fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.bodyParams.entrySet()) {
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.bodyParams.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            for (Map.Entry<String, File> entry : params.fileParams.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue()));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(urlBuilder.build()).post(body).build();
    }
}
