package com.android.http.clean.serializer;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * One call of the API by its method name and parameters, with the type of its answer and whether
 * the answer may come from and go to the cache. A request rebuilt with data carries an answer to
 * be cached.
 */
public class ApiRequest<T> {

    private final String methodName;
    private final Map<String, String> params;
    private final Class<T> responseType;
    private final boolean useCache;
    private final Object data;
    private final Class<?> dataClass;

    private ApiRequest(Builder<T> builder) {
        this.methodName = builder.methodName;
        this.params = builder.params == null ? Collections.<String, String>emptyMap() : builder.params;
        this.responseType = builder.responseType;
        this.useCache = builder.useCache;
        this.data = builder.data;
        this.dataClass = builder.dataClass;
    }

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    public Builder<T> newBuilder() {
        Builder<T> builder = new Builder<>();
        builder.methodName = methodName;
        builder.params = params;
        builder.responseType = responseType;
        builder.useCache = useCache;
        builder.data = data;
        builder.dataClass = dataClass;
        return builder;
    }

    public String getMethodName() {
        return methodName;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Class<T> getResponseType() {
        return responseType;
    }

    public boolean isUseCache() {
        return useCache;
    }

    /** A request that doesn't use the cache always goes to the network while there is one. */
    public boolean isRefresh() {
        return !useCache;
    }

    public Object getData() {
        return data;
    }

    public Class<?> getDataClass() {
        return dataClass;
    }

    /** The method name and the parameters in key order, so equal requests share one entry. */
    public String getCacheKey() {
        StringBuilder sb = new StringBuilder(methodName == null ? "" : methodName);
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            sb.append('&').append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    public static class Builder<T> {
        private String methodName;
        private Map<String, String> params;
        private Class<T> responseType;
        private boolean useCache;
        private Object data;
        private Class<?> dataClass;

        public Builder<T> method(String methodName) {
            this.methodName = methodName;
            return this;
        }

        public Builder<T> params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder<T> responseType(Class<?> responseType) {
            this.responseType = (Class<T>) responseType;
            return this;
        }

        public Builder<T> useCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        public Builder<T> data(Object data) {
            this.data = data;
            return this;
        }

        public Builder<T> dataClass(Class<?> dataClass) {
            this.dataClass = dataClass;
            return this;
        }

        public ApiRequest<T> build() {
            return new ApiRequest<>(this);
        }
    }
}
