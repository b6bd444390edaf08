/*
 * Pairs a fragment with the title shown for it; the constructor sets both public fields.
 */
package com.zensalio.drug.model;

import android.support.v4.app.Fragment;

public class AdapterBean {
	public Fragment fragment;
	public CharSequence title;
	
	public AdapterBean(Fragment fragment, CharSequence title) {
		this.fragment = fragment;
		this.title = title;
	}
}
