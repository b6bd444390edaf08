// Stand-in for xutils (com.lidroid): the HTTP methods a request may use.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        GET, POST
    }
}
