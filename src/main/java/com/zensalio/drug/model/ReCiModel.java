/*
 * Holds a keyword response: a success string and a User with six lists covering indications,
 * patent expiration, target, company, drug name and approval year. Each list item wraps one
 * Phonekeyword, and all six wrappers share that one class, so changing Phonekeyword changes every
 * list.
 */
package com.zensalio.drug.model;

import java.util.ArrayList;

public class ReCiModel {
    public User user;
    public String success;

    /**
     * 一级标签
     */
    public static class Phonekeyword {
        /**
         * The three name fields start as empty strings, and parentId starts at 0.
         */
        public String keywordName = "";

        public String keywordNameCn = "";

        public String keyworderConter = "";
        
        public int parentId;

    }

    public static class User {
        public ArrayList<Indications> indications;

        public ArrayList<UspatentExpiration> uspatentExpiration;

        public ArrayList<Target> target;

        public ArrayList<Company> company;

        public ArrayList<Drugname> drugname;

        public ArrayList<ApprovalYear> approvalYear;

        public static class Indications {
            public Phonekeyword phonekeyword;
        }

        public static class Company {
            public Phonekeyword phonekeyword;
        }

        public static class Drugname {
            public Phonekeyword phonekeyword;
        }

        public static class ApprovalYear {
            public Phonekeyword phonekeyword;
        }

        public static class Target {
            public Phonekeyword phonekeyword;

            public Target() {}
        }

        public static class UspatentExpiration {
            public Phonekeyword phonekeyword;
        }
    }
}
