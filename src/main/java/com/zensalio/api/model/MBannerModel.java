/*
 * Banner response model built as a tree: each of the nodes holds a list of Android wrappers, and
 * each wrapper holds a single Node with navigation and image fields. The toString methods chain
 * down this tree, so printing the top model prints every level along with the inherited status and
 * success.
 */
package com.zensalio.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MBannerModel extends BaseModel implements Serializable {
    public ArrayList<Nodes> nodes;

    @Override
    public String toString() {
        return "MBannerModel{" +
                "nodes=" + nodes +
                ", status=" + status +
                ", success=" + success +
                '}';
    }

    public static class Nodes implements Serializable {
        public ArrayList<Android> android;

        @Override
        public String toString() {
            return "Nodes{" +
                    "android=" + android +
                    '}';
        }

        public static class Android implements Serializable {
            public Node node;

            @Override
            public String toString() {
                return "Android{" +
                        "node=" + node +
                        '}';
            }

            public static class Node implements Serializable {
                public String detail;
                public String bookid = "";
                public String navid;
                public String navto = "";
                public String image = "";
                public String list = "";

                public String weburl = "";
                /**
                 * navtype is an int defaulting to 0; detail and navid have no initializer, so they
                 * start null while the other strings start empty.
                 */
                public int navtype;

                @Override
                public String toString() {
                    // navid is left out of this string, and navtype is printed inside quotes
                    // although it is an int, giving for example navtype='3'.
                    return "Node{" +
                            "detail=" + detail +
                            ", bookid='" + bookid + '\'' +
                            ", navto='" + navto + '\'' +
                            ", image='" + image + '\'' +
                            ", list='" + list + '\'' +
                            ", weburl='" + weburl + '\'' +
                            ", navtype='" + navtype + '\'' +
                            '}';
                }
            }
        }
    }
}
