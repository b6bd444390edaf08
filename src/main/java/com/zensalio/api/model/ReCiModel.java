/*
 * Groups keyword results into six lists under one User object: patent expiry, target, company,
 * approval year, indications and drug name. Each list element is a thin wrapper around a
 * Phonekeyword. Every wrapper implements PhoneKeywordWrapper, so code can read the keyword from
 * any list without knowing which of the six types it holds.
 */
package com.zensalio.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReCiModel extends BaseModel implements Serializable {

    public User user;

	public static class User implements Serializable {

		public ArrayList<UspatentExpiration> uspatentExpiration;//  "uspatentExpiration" : [ {
		public ArrayList<Target> target;//  "target" : [ {
		public ArrayList<Company> company;//  "company" : [ {
		public ArrayList<ApprovalYear> approvalYear;//  "approvalYear" : [ {
		public ArrayList<Indications> indications;// "indications" : [ {
		public ArrayList<Drugname> drugname;//  "drugname" : [ {


		/**
		 * The six wrapper classes are identical apart from their names. getPhoneKeyword only
		 * returns the field, which may be null.
		 */
		public static class UspatentExpiration implements PhoneKeywordWrapper, Serializable {
            public Phonekeyword phonekeyword;

            @Override
            public Phonekeyword getPhoneKeyword() {
                return phonekeyword;
            }
        }

		public static class Target implements PhoneKeywordWrapper, Serializable {
            public Phonekeyword phonekeyword;

            @Override
            public Phonekeyword getPhoneKeyword() {
                return phonekeyword;
            }
        }

		public static class Company implements PhoneKeywordWrapper, Serializable {
            public Phonekeyword phonekeyword;

            @Override
            public Phonekeyword getPhoneKeyword() {
                return phonekeyword;
            }
        }

		public static class ApprovalYear implements PhoneKeywordWrapper, Serializable {
            public Phonekeyword phonekeyword;

            @Override
            public Phonekeyword getPhoneKeyword() {
                return phonekeyword;
            }
        }

		public static class Indications implements PhoneKeywordWrapper, Serializable {
            public Phonekeyword phonekeyword;

            @Override
            public Phonekeyword getPhoneKeyword() {
                return phonekeyword;
            }
        }

		public static class Drugname implements PhoneKeywordWrapper, Serializable {
            public Phonekeyword phonekeyword;

            @Override
            public Phonekeyword getPhoneKeyword() {
                return phonekeyword;
            }
        }
    }

	/**
	 * Implements Serializable because each wrapper serializes its phonekeyword field. Without it,
	 * serializing a User that holds keywords would fail with NotSerializableException.
	 */
	public static class Phonekeyword implements Serializable {

		/**
		 * The strings start empty rather than null, and parentId starts at 0.
		 */
		public String keywordName = "";
		public String keywordNameCn = "";

		public int parentId;
		public String keyworderConter = "";

    }

    public interface PhoneKeywordWrapper {
        Phonekeyword getPhoneKeyword();
    }

}
