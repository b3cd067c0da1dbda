/*
 * Binding to Looper.getMainLooper() lets this handler be created on any thread, even one without a
 * looper of its own.
 */
package com.elratro.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 主线程 Handler，子类重写 handleMessage
 */
public class MyHandler extends Handler {
	public MyHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
