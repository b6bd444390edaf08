/*
 * Small builder that collects string request parameters into a HashMap and skips empty values.
 */
package com.zensalio.drug.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Map<String, String> params;

        private Builder() {
            params = new HashMap<>();
        }

        public Builder addParam(String key, String value) {
            // A null or empty value is dropped, so an earlier value under the same key is kept,
            // while a non-empty value overwrites it.
            if (!TextUtils.isEmpty(value))
                params.put(key, value);
            return this;
        }

        public Map<String, String> getParams() {
            // Returns the builder's own map, not a copy, so later addParam calls change it.
            return params;
        }
    }

}
