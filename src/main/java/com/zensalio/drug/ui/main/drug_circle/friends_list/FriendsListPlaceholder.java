/*
 * An empty class with no fields or methods.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

public class FriendsListPlaceholder {
}
