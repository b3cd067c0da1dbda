/*
 * Static helpers that change how a TextView draws: underline, strike-through, anti-alias, clearing
 * the flags, and adding a compound drawable on one side. There is also an instance method that
 * limits EditText length. Every flag setter except setKangJuCi replaces the paint's whole flag set
 * instead of adding to it.
 */
package com.elratro.myTextView;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

public class MyTextView {
	/** 设置下划线 */
	public static void setXiaHuaXian(TextView textView) {
		if (textView != null) {
			// setFlags replaces all paint flags, so this also removes anti-alias and any
			// strike-through that was set before.
			textView.getPaint().setFlags(
					Paint.UNDERLINE_TEXT_FLAG);
		}
	}
	/** 设置抗锯齿 */
	public static void setKangJuCi(TextView textView) {
		if (textView != null) {
			// Unlike the flag setters, this changes only the anti-alias bit and keeps underline or
			// strike-through.
			textView.getPaint().setAntiAlias(true);
		}
	}
	/** 设置中划线 */
	public static void setZhongHuaXian(TextView textView) {
		if (textView != null) {
			textView.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
		}
	}

	/** 设置中划线 加 抗锯齿 */
	public static void setZhongHuaXianQingXi(TextView textView) {
		if (textView != null) {
			textView.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		}
	}

	/** 取消 设置的的划线 */
	public static void setQuXiaoHuaXian(TextView textView) {// 取消设置的的划线
		if (textView != null) {
			// Zero clears every flag, including anti-alias, not only the lines.
			textView.getPaint().setFlags(0);
		}
	}

	/** 控件最大字符长度 */
	public void mySetEditMiddleMaxLength(EditText editText, int length) {
		// Replaces all existing input filters on the field with this single length limit.
		InputFilter[] filters = { new InputFilter.LengthFilter(length) };
		if(editText!=null){
			editText.setFilters(filters);
		}
	}

	/**
	 * 给 textview 设置图标
	 * 
	 * @param textView 
	 * @param drawableYes  图片
	 * @param weizi  位置，0为左边，1为上面，2 为右边，3为下面
	 */
	public static void setDrawable(TextView textView,int drawableYes,int weizi,Activity activity) throws Resources.NotFoundException {
		Drawable mDrawableYes = activity.getResources().getDrawable(drawableYes);
		// setCompoundDrawables uses the drawable's own bounds, so these bounds give it its natural
		// minimum size.
		mDrawableYes.setBounds(0, 0, mDrawableYes.getMinimumWidth(), mDrawableYes.getMinimumHeight());
		// Each case passes null for the other three sides, which clears any drawable set there
		// before. An unknown value of weizi leaves the view unchanged, although the drawable is
		// still loaded.
		switch(weizi){
		case 0://左
			textView.setCompoundDrawables(mDrawableYes,null, null,null);
			break;
		case 1://上
			textView.setCompoundDrawables(null,mDrawableYes,null, null);
			break;
		case 2://右
			textView.setCompoundDrawables(null, null, mDrawableYes,null);
			break;
		case 3://下
			textView.setCompoundDrawables(null, null, null, mDrawableYes);
			break;
		default:
			break;
		}
	}

}
