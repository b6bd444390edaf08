/*
 * Mirrors MBannerModel's nesting of nodes, android entries and Node, but here Node carries a
 * bookid instead of a drug detail, and every class implements Serializable. The top-level toString
 * labels itself MBannerModel, and Node declares no toString, so a printed tree shows the default
 * Object text for each Node.
 */
package com.zensalio.drug.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MBannerModelBook implements Serializable {

    public ArrayList<Nodes> nodes;

    public int status;

    public boolean success;

    @Override
    public String toString() {
        return "MBannerModel{" +
                "nodes=" + nodes +
                ", status=" + status +
                ", success=" + success +
                '}';
    }

    public static class Nodes  implements Serializable{

        public ArrayList<Android> android;

        @Override
        public String toString() {
            return "Nodes{" +
                    "android=" + android +
                    '}';
        }

        public static class Android  implements Serializable{

            public Node node;

            @Override
            public String toString() {
                return "Android{" +
                        "node=" + node +
                        '}';
            }

            public static class Node  implements Serializable{

                /**
                 * Each link field starts as an empty string rather than null.
                 */
                public String navto = ""; 
                
                public String image = ""; 
                
                public String list = ""; 
                
                public String bookid = ""; 
                
                public String weburl = ""; 
                
            }

        }
    }
}
