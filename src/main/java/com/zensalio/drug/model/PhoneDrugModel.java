/*
 * Holds a drug response: a success string and a User with three lists named biology, chemistry and
 * clinical. Each item in these lists wraps one DrugModel detail. Every class implements
 * Serializable, and each toString prints its own level and everything below it, so one call prints
 * the whole tree.
 */
package com.zensalio.drug.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PhoneDrugModel  implements Serializable{

    public User user;
    
    public String success;

    

    @Override
    public String toString() {
        return "PhoneDrugModel{" +
                "success='" + success + '\'' +
                ", user=" + user +
                '}';
    }



    public static class User  implements Serializable{

        /**
         * The three lists use separate wrapper classes, each with the same single detail field, so
         * each list has its own element type even though the items hold the same kind of data.
         */
        public ArrayList<Biology> biology; //biology

        public ArrayList<Chemistry> chemistry;

        public ArrayList<Clinical> clinical; //clinical


        /**
         * Prints the three lists in the order biology, chemistry, clinical, which differs from the
         * order the fields are declared.
         */
        @Override
        public String toString() {
            return "User{" +
                    "biology=" + biology +
                    ", chemistry=" + chemistry +
                    ", clinical=" + clinical +
                    '}';
        }

        //  clinical

        
        public static class Clinical  implements Serializable{

            public DrugModel detail;

            @Override
            public String toString() {
                return "Clinical{" +
                        "detail=" + detail +
                        '}';
            }
        }

        //biology
        
         public static class Biology  implements Serializable{

            public DrugModel detail;
        	
            @Override
            public String toString() {
               return "Biology{" +
                       "detail=" + detail +
                       '}';
            }
         }

        //chemistry
        
         public static class Chemistry  implements Serializable{

            public DrugModel detail;
            @Override
            public String toString() {
                return "Chemistry{" +
                        "detail=" + detail +
                        '}';
            }
        }

    }
}
