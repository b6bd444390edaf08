/*
 * Response model holding a list of User entries, each with one PhoneEvaluation of three strings
 * (type, downloadAddressCn and whetherForce), all null until set.
 */
package com.zensalio.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GouYangPinModel extends BaseModel implements Serializable {
    public ArrayList<User> user;
    public static class User implements Serializable{
          public PhoneEvaluation phoneEvaluation;
        public static class PhoneEvaluation implements Serializable{
            public String  type;
            public String downloadAddressCn;
            public String   whetherForce;
        }
    }

}
