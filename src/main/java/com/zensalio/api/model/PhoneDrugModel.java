/*
 * Holds drug analyses in three lists (biology, chemistry and clinical), all under a single
 * phonedrug object on top of BaseModel. Each list element wraps one DrugModel detail. The toString
 * methods chain downward, so printing the top object prints every list and every detail.
 */
package com.zensalio.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PhoneDrugModel extends BaseModel implements Serializable {

    public PhoneDrugModel.Phonedrug phonedrug;

    @Override
    public String toString() {
        // success is inherited from BaseModel. A null phonedrug prints as "null" instead of
        // failing, because string concatenation turns null into that text.
        return "PhoneDrugModel{" +
                "success='" + success + '\'' +
                ", Phonedrug=" + phonedrug +
                '}';
    }

    public static class Phonedrug implements Serializable {

        public ArrayList<Biology> biology;
        public ArrayList<Chemistry> chemistry;
        public ArrayList<Clinical> clinical;

        @Override
        public String toString() {
            // ArrayList.toString calls each element's toString, so a null list prints "null" and
            // an empty one prints "[]".
            return "Phonedrug{" +
                    "biology=" + biology +
                    ", chemistry=" + chemistry +
                    ", clinical=" + clinical +
                    '}';
        }

        //临床分析

        public static class Clinical implements Serializable {
            public DrugModel detail;
            @Override
            public String toString() {
                return "Clinical{" +
                        "detail=" + detail +
                        '}';
            }
        }

        //生物药分析

        public static class Biology implements Serializable {
            public DrugModel detail;
            @Override
            public String toString() {
                return "Biology{" +
                        "detail=" + detail +
                        '}';
            }
        }

        //化学药分析
        public static class Chemistry implements Serializable {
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
