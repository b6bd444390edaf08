/*
 * Runnable that shows its stored message as a toast with the application context, so UiThreadUtils
 * can post a toast from another thread.
 */
package com.android.common.util;

final class ShowToastTask implements Runnable {
	
	private final String message;
	
	private ShowToastTask(String message) {
		super();
		this.message = message;
	}
	
	public static Runnable create(String message) {
		return new ShowToastTask(message);
	}

	@Override
	public void run() {
		ToastUtil.show(UiThreadUtils.getContext(), (CharSequence) message);
	}

}
