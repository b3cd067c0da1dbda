/*
 * Keeps one process-wide stack of activities that callers push with addActivity. currentActivity
 * is the top of the stack and lastActivity the entry below it. Every finish path removes the entry
 * from the stack before finishing the activity.
 */
package com.elratro.application;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 活着的 Activity 栈
 */
public class AppActivitysManager {
	private static AppActivitysManager instance;
	private final Stack<Activity> mActivityStack = new Stack<Activity>();

	private AppActivitysManager() {
	}

	public static AppActivitysManager getAppManager() {
		if (instance == null)
			instance = new AppActivitysManager();
		return instance;
	}

	public void addActivity(Activity activity) {
		mActivityStack.add(activity);
	}

	public Activity currentActivity() {
		return mActivityStack.isEmpty() ? null : mActivityStack.lastElement();
	}

	/** 当前 Activity 下面的那一个，没有时为 null */
	public Activity lastActivity() {
		int size = mActivityStack.size();
		return size < 2 ? null : mActivityStack.get(size - 2);
	}

	public void finishActivity(Activity activity) {
		// finish runs only when the activity was still on the stack and is not already finishing,
		// so a second call for the same activity does nothing.
		if (mActivityStack.remove(activity) && !activity.isFinishing())
			activity.finish();
	}

	public void finishOthersActivity(Class<?> cls) {
		// Looping over a copy lets finishActivity remove entries while the loop runs, which on the
		// stack itself would throw ConcurrentModificationException.
		for (Activity activity : new ArrayList<Activity>(mActivityStack)) {
			if (!activity.getClass().equals(cls))
				finishActivity(activity);
		}
	}

	public void AppExit(Context context) {
		for (Activity activity : new ArrayList<Activity>(mActivityStack))
			finishActivity(activity);
	}
}
