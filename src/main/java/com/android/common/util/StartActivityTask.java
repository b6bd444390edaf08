/*
 * Runnable that keeps an activity and a target class and hands both to
 * ActivityLauncher.startAsNewTask when run, so the launch can be posted instead of made at once.
 */
package com.android.common.util;

import android.app.Activity;

final class StartActivityTask implements Runnable {
	
	private final Activity activity;
	private final Class targetClass;
	
	private StartActivityTask(Activity activity, Class targetClass) {
		super();
		this.activity = activity;
		this.targetClass = targetClass;
	}
	
	public static Runnable create(Activity activity, Class targetClass) {
		return new StartActivityTask(activity, targetClass);
	}

	@Override
	public void run() {
		ActivityLauncher.startAsNewTask(activity, targetClass);
		
	}

}
