/*
 * Trims inside afterTextChanged, which receives the editable text; the other two callbacks do
 * nothing.
 */
package com.elratro.myTextView;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限字watch: cuts the edited text to mMaxLength characters (-1 = no limit) and puts the cursor of
 * mEditText at its end.
 */
public class MyTextWatcher implements TextWatcher {
	private int mMaxLength;
	private EditText mEditText;

	public MyTextWatcher(int maxLength, EditText editText) {
		mMaxLength = maxLength;
		mEditText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 删除后会再次进入这里, 此时长度已不超限
		if (mMaxLength >= 0 && s.length() > mMaxLength) {
			// Example: with limit 10, a paste that gives 14 characters deletes characters 10 to 13
			// and keeps the first ten.
			s.delete(mMaxLength, s.length());
			mEditText.setSelection(mEditText.length());
		}
	}
}
