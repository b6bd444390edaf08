/*
 * Generic paged list result: data holds items of type T, page holds paging counts, and the count
 * getters return 0 when page is null.
 */
package com.zensalio.api.model;

import java.util.List;

/**
 * 可以分页的，表示列表的posJson，字段名固定，只有e实体是不固定的
 *
 * @param <T>
 */


public class PageableListResult<T> {

    public int code;
    public String message;
    public String url;
    public int currentLocal;
    public PageBean page;
    public List<T> data;

    public int getTotalItemCount() {
        return page != null ? page.totalCount : 0;
    }

    public int getTotalPage() {
        return page != null ? page.totalPage : 0;
    }

    public List<T> getData() {
        return data;
    }


    /**
     * Success needs a code other than -1 and a non-null data list; an empty list still counts as
     * success.
     */
    public boolean isRequestSuccess() {
        return code != -1 && data != null;
    }

    public static class PageBean {
        public boolean firstPage;
        public boolean lastPage;
        public int pageNo;
        public int pageSize;
        /**
         * list is typed Object, so its shape is not fixed by this class.
         */
        public Object list;
        public int startRow;
        public int totalCount;
        public int totalPage;
    }
}
