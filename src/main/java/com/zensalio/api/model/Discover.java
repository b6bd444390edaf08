package com.zensalio.api.model;

import java.util.List;

/**
 * Reply of getDiscover: the discover tab's categories, each a list of entries.
 */
public class Discover {

    public String code;
    public String message;
    public List<DiscoverBean> discover;

    public String getCode() {
        return code;
    }

    public List<DiscoverBean> getDiscover() {
        return discover;
    }

    /**
     * One category; categories show in ascending sort order.
     */
    public static class DiscoverBean implements Comparable<DiscoverBean> {
        public String title;
        public int sort;
        public List<DatalistBean> datalist;

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        @Override
        public int compareTo(DiscoverBean other) {
            return sort < other.sort ? -1 : (sort == other.sort ? 0 : 1);
        }

        /**
         * One entry: a title, an icon url (for built-in entries a drawable id in decimal text) and
         * the page it opens.
         */
        public static class DatalistBean {
            public String title;
            public String icon;
            public String url;
            public boolean mock;

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public String getUrl() {
                return url;
            }

            public boolean isMock() {
                return mock;
            }
        }
    }
}
