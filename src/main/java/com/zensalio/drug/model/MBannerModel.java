/*
 * Holds a banner response as a tree of nested classes. The top level has nodes, each node has an
 * android list, and each entry in that list wraps one Node with link fields and a DrugModel
 * detail. Every class here implements Serializable, and each toString prints its own level and the
 * levels below it, down to Node.
 */
package com.zensalio.drug.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MBannerModel implements Serializable {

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

                public DrugModel detail;
                
                /**
                 * The four link fields start as empty strings rather than null.
                 */
                public String navto = ""; 
                
                public String image = ""; 
                
                public String list = ""; 
                
                public String weburl = ""; 
                
                
                
				/**
				 * toString quotes each string field but not detail, which prints through its own
				 * toString.
				 */
				@Override
				public String toString() {
					return "Node{detail=" + detail + ", navto='" + navto
							+ "', image='" + image + "', list='" + list
							+ "', weburl='" + weburl + "'}";
				}


            }

        }
    }
}
