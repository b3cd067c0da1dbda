/*
 * Builds styled text for a TextView in a chain of calls: a constructor, one or more span setters,
 * and then show. Each setter with int positions applies a span only when end is greater than start
 * and end is no more than the stored length. Each setter with string markers finds the first match
 * of each marker and calls the int version. show puts the text on the view, turns on link clicks,
 * and drops the SpannableString, so each builder can be shown only once.
 */
package com.elratro.myTextView;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.elratro.string.MyString;

/**
 * textview 设置特殊字符的使用
 */
public class MyTextViewSetSpan {

	/**
	 * This holds the spans until show. Setters change it in place and return this so calls can be
	 * chained.
	 */
	private SpannableString sp = null;
	private TextView mTextView = null;
	/**
	 * This is the text that the marker-based setters search, which is not always the text being
	 * styled.
	 */
	private String mStr = "";
	private int mIntStrLong = 0;

	/**
	 * @param myTextView
	 * @param str
	 *            已经设置过 字体颜色之类的 字符串,不进行长短是否符合要求的判断 最后调用 show()
	 */
	public MyTextViewSetSpan(TextView myTextView, SpannableString str) {
		mTextView = myTextView;
		// With this constructor, the markers are searched in the TextView's current text, while
		// the range check uses the length of the given SpannableString.
		mStr = myTextView.getText().toString();
		mIntStrLong = str.length();
		sp = str;
	}

	/**
	 * @param myTextView
	 * @param str
	 *            不为空时以 str 为准进行查找，否则以 textview 自带的文字为准 最后调用 show()
	 */
	public MyTextViewSetSpan(TextView myTextView, String str) {
		mTextView = myTextView;
		mStr = myTextView.getText().toString();
		// An empty or missing str falls back to the text already in the view.
		if (!MyString.isEmptyStr(str)) {
			mStr = str;
		}
		mIntStrLong = mStr.length();
		sp = new SpannableString(mStr);
	}

	/** 设置超链接，start小于end */
	public MyTextViewSetSpan setURLSpan(String url, int start, int end) {
		// This range check is the only guard. The span covers [start, end), and setSpan itself
		// rejects a negative start.
		if (mIntStrLong >= end && end > start) {
			sp.setSpan(new URLSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return this;
	}

	/** 设置超链接，startChar小于endChar，以第一个start为准 */
	public MyTextViewSetSpan setURLSpan(String url, String startChar,
			String endChar) {
		if (mStr.contains(startChar) && mStr.contains(endChar)) {
			int start = mStr.indexOf(startChar);
			// The +1 includes the end marker. For example, in "see [link] now" with "[" and "]",
			// start is 4 and end is 10, so the span covers "[link]". If the first endChar comes
			// before the first startChar, end is not greater than start and nothing is applied.
			int end = mStr.indexOf(endChar) + 1;
			setURLSpan(url, start, end);
		}
		return this;
	}

	/** 设置背景颜色， start小于end */
	public MyTextViewSetSpan setBackgroundColorSpan(int start, int end,
			int color) {
		if (mIntStrLong >= end && end > start) {
			sp.setSpan(new BackgroundColorSpan(color), start, end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return this;
	}

	/** 设置背景颜色，startChar小于endChar，以第一个start为准 */
	public MyTextViewSetSpan setBackgroundColorSpan(String startChar,
			String endChar, int color) {
		if (mStr.contains(startChar) && mStr.contains(endChar)) {
			int start = mStr.indexOf(startChar);
			int end = mStr.indexOf(endChar) + 1;
			setBackgroundColorSpan(start, end, color);
		}
		return this;
	}

	/** 设置前景色，start小于end */
	public MyTextViewSetSpan setForegroundColorSpan(int start, int end,
			int color) {
		if (mIntStrLong >= end && end > start) {
			// EXCLUSIVE_INCLUSIVE makes text typed at the span's end take the colour, but text
			// typed at its start does not. The background and URL spans use EXCLUSIVE_EXCLUSIVE.
			sp.setSpan(new ForegroundColorSpan(color), start, end,
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		return this;
	}

	/** 设置前景色，startChar小于endChar，以第一个start为准 */
	public MyTextViewSetSpan setForegroundColorSpan(String startChar,
			String endChar, int color) {
		if (mStr.contains(startChar) && mStr.contains(endChar)) {
			int start = mStr.indexOf(startChar);
			int end = mStr.indexOf(endChar) + 1;
			setForegroundColorSpan(start, end, color);
		}
		return this;
	}

	/** 设置更改样式，生成粗斜体,start小于end， Typeface.BOLD_ITALIC */
	public MyTextViewSetSpan setStyleSpan(int start, int end) {
		if (mIntStrLong >= end && end > start) {
			sp.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end,
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		return this;
	}

	/** 设置更改样式，生成粗体,start小于end， Typeface.BOLD */
	public MyTextViewSetSpan setStyleSpanBold(int start, int end) {
		if (mIntStrLong >= end && end > start) {
			sp.setSpan(new StyleSpan(Typeface.BOLD), start, end,
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		return this;
	}

	/** 设置更改样式，startChar小于endChar，以第一个start为准 */
	public MyTextViewSetSpan setStyleSpan(String startChar, String endChar) {
		if (mStr.contains(startChar) && mStr.contains(endChar)) {
			int start = mStr.indexOf(startChar);
			int end = mStr.indexOf(endChar) + 1;
			setStyleSpan(start, end);
		}
		return this;
	}

	/** 把设置好的文字显示到 textview 上 */
	public void show() {
		mTextView.setText(sp);
		// Without LinkMovementMethod, URLSpan text would be drawn but taps would not open the
		// link.
		mTextView.setMovementMethod(LinkMovementMethod.getInstance());
		// After this, sp is null, so any further setter or show call on this object fails. Build a
		// new instance for each piece of text.
		sp = null;
	}
}
