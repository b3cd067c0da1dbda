/*
 * Installs a process-wide handler for uncaught exceptions. For each crash it writes the device
 * model, the Android release and the stack trace to a timestamped file in a log folder under
 * MySDCard.FILE_Root, then passes the exception to the handler that was the default before init
 * ran.
 */
package com.selvobex.utils;

import android.content.Context;
import android.os.Build;

import com.elratro.sdCard.MySDCard;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 崩溃处理：把设备信息和异常栈写进 log 目录，再交给原来的默认处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static CrashHandler instance = new CrashHandler();
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		// The previous handler must be captured before this one replaces it. Call init only once:
		// a second call would record this object as its own previous handler.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			File dir = new File(MySDCard.FILE_Root, "log");
			// The result of mkdirs is ignored. If the folder is missing, FileWriter throws and the
			// catch below absorbs the error.
			dir.mkdirs();
			PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".log")));
			out.println(Build.MODEL + " Android " + Build.VERSION.RELEASE);
			ex.printStackTrace(out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs whether or not the log was written, because write failures are caught above.
		// If there was no previous handler, the exception goes no further.
		if (mDefaultHandler != null)
			mDefaultHandler.uncaughtException(thread, ex);
	}
}
