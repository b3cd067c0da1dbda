/*
 * LinearLayout that passes each size change on to one registered callback after the superclass has
 * handled it.
 */
package com.sollalix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 尺寸变化时回调的LinearLayout（时间轴的竖线跟随卡片高度）
 */
public class OnSizeChangedLineaLayout extends LinearLayout {

	public interface SizeChangedCallback {
		void onSizeChanged(int w, int h, int oldw, int oldh);
	}

	private SizeChangedCallback mCallback;

	public OnSizeChangedLineaLayout(Context context) {
		super(context);
	}

	public OnSizeChangedLineaLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 列表项复用时每次绑定都会调用：只保留最后一个回调 */
	public void addCallback(SizeChangedCallback callback) {
		// This replaces the callback rather than adding one, so only the most recent binding is
		// notified, and passing null stops the notifications.
		mCallback = callback;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (mCallback != null) {
			mCallback.onSizeChanged(w, h, oldw, oldh);
		}
	}
}
