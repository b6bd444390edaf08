/*
 * Holds a response made of user entries. Each entry wraps one PhoneEvaluation holding a drug
 * detail, link fields, two image strings, an int type and download settings.
 */
package com.zensalio.drug.model;

import java.util.ArrayList;

public class PhoneEvaluationAnalysis {

    public ArrayList<User> user;

    public boolean success;

    public String status;

    public static class User {
        public PhoneEvaluation phoneEvaluation;

        public static class PhoneEvaluation {
            public DrugModel detail;

            public String navto;

            public String phoneEvaluationCnimg;

            public String phoneEvaluationEnimg;
            
            public int type;
            
            /**
             * whetherForce starts at 0, and both download addresses start as empty strings rather
             * than null.
             */
            public int whetherForce = 0;
            
            public String downloadAddress = "";
            
            public String downloadAddressCn = "";

            public String list;

            public PhoneEvaluation() {}
        }
    }
}
