/*
 * Extends BaseModel with a list of User entries. Each entry holds one PhoneEvaluation that bundles
 * a DrugModel detail with link, image, type and download strings.
 */
package com.zensalio.api.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我要评价
 */
public class PhoneEvaluationAnalysis extends BaseModel implements Serializable {
    public ArrayList<User> user;

    public static class User implements Serializable {

        public PhoneEvaluation phoneEvaluation;

        public static class PhoneEvaluation implements Serializable {

            public DrugModel detail;

            public String list;
            public String navto;
            public String phoneEvaluationCnimg;
            public String phoneEvaluationEnimg;

            public int type;
            /**
             * When these fields are never set, whetherForce stays 0 and both download addresses
             * stay empty rather than null.
             */
            public int whetherForce = 0;
            public String downloadAddress = "";
            public String downloadAddressCn = "";
        }
    }
}
