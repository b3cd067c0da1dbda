/*
 * LinearLayout that adds no behaviour beyond the two standard constructors, the second of which
 * lets it be inflated from XML.
 */
package com.sollalix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 键盘弹起监听用的根布局（登录页）；目前代码只通过 findViewById 取得它。
 */
public class KeyBoardLineaLayout extends LinearLayout {

	public KeyBoardLineaLayout(Context context) {
		super(context);
	}

	public KeyBoardLineaLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
