/*
 * Holds a list of Nodes, a Pager and status fields. updatetime is typed Object, so its runtime
 * type depends on what fills it, and callers must check it before casting.
 */
package com.zensalio.api.model;

import java.util.List;

public class InviteFriendsJsonModel {

    public String reparam;
    public boolean success;
    public int total;
    public int status;
    public List<Nodes> nodes;
    public Pager pager;

    public static class Nodes {
        public String id;
        public String userId;
        public String recommendNo;
        public Object updatetime;
        public String status;
    }

    public static class Pager {
        public int total;
        public int current;
    }
}
