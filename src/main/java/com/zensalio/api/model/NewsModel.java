/*
 * Response model whose User holds a list of AppNavs. Each AppNavs wraps one AppNavsInfo with an id
 * and two names, and the inner field reuses the name appNavs one level down.
 */
package com.zensalio.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsModel extends BaseModel implements Serializable {
    public User user;
    public static class User implements Serializable{
        public ArrayList<AppNavs>  appNavs;
        public static class AppNavs implements Serializable{
            public AppNavsInfo appNavs;
            public static class AppNavsInfo implements Serializable{
                public String navId;
                public String navName;
                public String navNameEn;
            }
        }
    }
}
