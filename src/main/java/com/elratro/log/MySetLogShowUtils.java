/*
 * Attaches a hidden gesture to a view. The first click starts a one-second window through a
 * delayed handler message, and every click in that window is counted. When the message arrives,
 * more than three clicks flip log display through MyLog and show a toast, and the counter then
 * goes back to zero. A long click shows the network mode and log state, but only while logging is
 * already on.
 */
package com.elratro.log;

import android.os.Message;
import android.view.View;

import com.elratro.handler.MyHandler;
import com.elratro.toast.MyToast;

public class MySetLogShowUtils {
	/**
	 * Zero means no window is open, so the next click posts the timer message.
	 */
	private int mIntCountShowLog = 0; // 点击次数
	private final int JiShiKaiShiShowLog = 100001; // 计时器开启
	private MyHandler mHandlerSafe;

	public MySetLogShowUtils(View view) {
		// handler为Safe模式
		mHandlerSafe = new MyHandler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case JiShiKaiShiShowLog:
					// The check is strict. Four or more clicks within the second flip the log
					// setting, while three clicks only reset the counter.
					if (mIntCountShowLog > 3) {
						mySetMyLogIsShowLog();
					}
					mIntCountShowLog = 0;
					break;
				}
			}
		};
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mySetLog();
			}
		});

		view.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				if (MyLog.getIsLogShow()) {
					myToastShow();
				}
				// Returning false leaves the long click unconsumed, so the release still sends
				// onClick and counts as one tap.
				return false;
			}
		});
	}

	private void myToastShow() {
		String strWangLuo = "";
		switch (MyLog.getIntWangLuo()) {
		case -1:
			strWangLuo = "内网";
			break;
		case 0:
			strWangLuo = "备用";
			break;
		default:
			strWangLuo = "正式";
			break;
		}
		strWangLuo += MyLog.getIsLogShow() ? ",显示_log" : ",隐藏_log";
		MyToast.showToast(strWangLuo);
	}

	/** 设置myLog是否显示在 log里面 */
	private void mySetLog() {
		if (mIntCountShowLog == 0) {
			mIntCountShowLog++;
			// Only the first click posts the message, so the window is fixed at one second from
			// that click and later clicks do not extend it.
			mHandlerSafe.sendEmptyMessageDelayed(JiShiKaiShiShowLog, 1000);
		} else {
			mIntCountShowLog++;
		}
	}

	/** 是否生成log日志 */
	private void mySetMyLogIsShowLog() {
		MyLog.changeIsLogShowInit();
		MyToast.showToast("MyLog.isLogShow =" + MyLog.getIsLogShow() + ";");
	}
}
