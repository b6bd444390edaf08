/*
 * Ends the fragment's pull-refresh indicator when run; FindRefreshHandler posts it 1.5 s after an
 * offline pull.
 */
package com.zensalio.drug.ui.main.find_tab;

final class FinishRefreshRunnable implements Runnable {

	private final FindRefreshHandler handler;

	private FinishRefreshRunnable(FindRefreshHandler handler) {
		this.handler = handler;
	}

	public static Runnable create(FindRefreshHandler handler) {
		return new FinishRefreshRunnable(handler);
	}

	@Override
	public void run() {
		handler.fragment.mLoadMore.refreshComplete();
	}
}
