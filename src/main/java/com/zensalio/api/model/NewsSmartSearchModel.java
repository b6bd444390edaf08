/*
 * Holds a success flag, a status and a list of SmartSearchBean nodes, each made of a type id, a
 * name and a params string.
 */
package com.zensalio.api.model;

import java.util.List;

/**
 * 智能搜索接口表列实体类
 */

public class NewsSmartSearchModel {

    public String reparam;
    public boolean success;
    public int status;
    public List<SmartSearchBean> nodes;

    public static class SmartSearchBean {
        public String typeId;
        public String name;
        public String params;


    }
}
