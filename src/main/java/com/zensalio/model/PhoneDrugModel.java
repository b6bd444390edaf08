/*
 * Maps a success value and a User holding three lists: chemistry, biology and clinical. Each list
 * entry wraps one DrugModel detail. The three wrapper classes have the same shape and differ only
 * in name. toString at every level nests the inner toString calls, ending in DrugModel.toString.
 */
package com.zensalio.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PhoneDrugModel implements Serializable {

	public String success;
	public User user;

	@Override
	public String toString() {
		return "PhoneDrugModel{" +
				"success='" + success + '\'' +
				", user=" + user +
				'}';
	}

	public static class User implements Serializable {
		/**
		 * None of the three lists is initialised, so each starts as null.
		 */
		public ArrayList<Chemistry> chemistry;
		public ArrayList<Biology> biology;
		public ArrayList<Clinical> clinical;

		@Override
		public String toString() {
			return "User{" +
					"biology=" + biology +
					", chemistry=" + chemistry +
					", clinical=" + clinical +
					'}';
		}

		public static class Clinical implements Serializable {
			public DrugModel detail;

			@Override
			public String toString() {
				return "Clinical{" +
						"detail=" + detail +
						'}';
			}
		}

		public static class Biology implements Serializable {
			public DrugModel detail;

			@Override
			public String toString() {
				return "Biology{" +
						"detail=" + detail +
						'}';
			}
		}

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
