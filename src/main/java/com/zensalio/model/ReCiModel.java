/*
 * Groups keyword entries into six lists: drug names, targets, indications, approval years,
 * companies and US patent expirations. All six wrapper classes hold a single shared Phonekeyword
 * record.
 */
package com.zensalio.model;

import java.util.ArrayList;

public class ReCiModel {

	public User user;
	public String success;

	public static class User {
		public ArrayList<Drugname> drugname;
		public ArrayList<Target> target;
		public ArrayList<Indications> indications;
		public ArrayList<ApprovalYear> approvalYear;
		public ArrayList<Company> company;
		public ArrayList<UspatentExpiration> uspatentExpiration;

		public static class UspatentExpiration {
			public Phonekeyword phonekeyword;
		}

		public static class Company {
			public Phonekeyword phonekeyword;
		}

		public static class ApprovalYear {
			public Phonekeyword phonekeyword;
		}

		public static class Indications {
			public Phonekeyword phonekeyword;
		}

		public static class Target {
			public Phonekeyword phonekeyword;
		}

		public static class Drugname {
			public Phonekeyword phonekeyword;
		}
	}

	/**
	 * Shared by every wrapper: a parent id, names in two languages and a keyworderConter string.
	 * The keyword strings start empty.
	 */
	public static class Phonekeyword {
		public int parentId;
		public String keywordName = "";
		public String keywordNameCn = "";
		public String keyworderConter = "";

	}
}
