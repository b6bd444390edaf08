/*
 * Load-more task posted by FindFragment; it loads currentPage as a refresh until data has loaded,
 * and appends after that.
 */
package com.zensalio.drug.ui.main.find_tab;

final class LoadPageRunnable implements Runnable {

	private final FindFragment fragment;

	private LoadPageRunnable(FindFragment fragment) {
		this.fragment = fragment;
	}

	public static Runnable create(FindFragment fragment) {
		return new LoadPageRunnable(fragment);
	}

	@Override
	public void run() {
		fragment.loadPage(!fragment.dataLoaded);
	}
}
