/*
 * Placeholder shown when there is no data, with an optional icon, a message and up to three
 * buttons. Each setter returns this so calls can be chained, and it shows its view only when given
 * a non-empty string or an icon id other than -1. A button click is turned into a position from 0
 * to 2 and passed to the abstract onBtnClick.
 */
package com.sollalix.inculde;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.includeBase.MyBaseInclude;
import com.elratro.string.MyString;

public abstract class MyIncludeNotData extends MyBaseInclude {

	private ImageView Iv_icon = null;
	private TextView Tv_Content = null;

	private Button Btn_click_login = null;
	private Button Btn_click_red = null;
	private Button Btn_click_black = null;

	/**
	 * Uses its own include_not_data layout and looks up the views at once.
	 */
	public MyIncludeNotData(Context _context) {
		super(_context, R.layout.include_not_data);
		myFindView();
	}

	/**
	 * This constructor does not call myFindView, so the fields stay null and the setters cannot be
	 * used until myFindView has run.
	 */
	public MyIncludeNotData(View convertView, int R_layout) {
		super(convertView, R_layout);
	}

	@Override
	public void myFindView() {
		if (mView_MyBaseInclude != null) {
			Iv_icon = (ImageView) mView_MyBaseInclude.findViewById(R.id.include_not_data_iv_icon);
			Tv_Content = (TextView) mView_MyBaseInclude.findViewById(R.id.include_not_data_tv_content);

			Btn_click_login = (Button) mView_MyBaseInclude.findViewById(R.id.include_not_data_btn_click_red_login);
			Btn_click_red = (Button) mView_MyBaseInclude.findViewById(R.id.include_not_data_btn_click_red);
			Btn_click_black = (Button) mView_MyBaseInclude.findViewById(R.id.include_not_data_btn_click_black);

			// The message and all three buttons start hidden; the icon keeps the layout's
			// visibility until setDrawableId is called.
			Tv_Content.setVisibility(View.GONE);
			Btn_click_login.setVisibility(View.GONE);
			Btn_click_red.setVisibility(View.GONE);
			Btn_click_black.setVisibility(View.GONE);

			Btn_click_login.setOnClickListener(this);
			Btn_click_red.setOnClickListener(this);
			Btn_click_black.setOnClickListener(this);

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_not_data_btn_click_red_login:
			// Position 0 is the login button, 1 the red button and 2 the black button.
			onBtnClick(0);
			break;

		case R.id.include_not_data_btn_click_red:
			onBtnClick(1);
			break;

		case R.id.include_not_data_btn_click_black:
			onBtnClick(2);
			break;

		default:
			break;
		}
	}

	protected abstract void onBtnClick(int position);

	/**
	 * Each setter hides first and shows only for non-empty input, so setContent("") hides the
	 * message again.
	 */
	public MyIncludeNotData setContent(String _text) {
		Tv_Content.setVisibility(View.GONE);
		if (!MyString.isEmptyStr(_text)) {
			Tv_Content.setVisibility(View.VISIBLE);
			Tv_Content.setText(_text);
		}
		return this;
	}

	/**
	 * Each button is handled on its own, so setBtn_click("Log in", "", "") shows only the login
	 * button and hides the other two.
	 */
	public MyIncludeNotData setBtn_click(String _login, String _red, String _black) {
		Btn_click_login.setVisibility(View.GONE);
		if (!MyString.isEmptyStr(_login)) {
			Btn_click_login.setVisibility(View.VISIBLE);
			Btn_click_login.setText(_login);
		}
		Btn_click_red.setVisibility(View.GONE);
		if (!MyString.isEmptyStr(_red)) {
			Btn_click_red.setVisibility(View.VISIBLE);
			Btn_click_red.setText(_red);
		}
		Btn_click_black.setVisibility(View.GONE);
		if (!MyString.isEmptyStr(_black)) {
			Btn_click_black.setVisibility(View.VISIBLE);
			Btn_click_black.setText(_black);
		}
		return this;
	}
	
	public MyIncludeNotData setDrawableId(int _id) {
		Iv_icon.setVisibility(View.GONE);
		// -1 means no icon; any other value, including 0, goes to setImageResource.
		if (_id != -1) {
			Iv_icon.setVisibility(View.VISIBLE);
			Iv_icon.setImageResource(_id);
		}
		return this;
	}

}
