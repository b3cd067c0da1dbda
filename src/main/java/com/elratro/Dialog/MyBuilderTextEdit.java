/*
 * Builds a dialog like the plain text builder but with an input field. Each visible button reads
 * the trimmed input and passes it to setEdittext() with a code for the button, 1 for OK, 0 for
 * Other and -1 for Cancel, before calling its base-class listener and cancelling the dialog.
 * Title, message and buttons appear only when their text in the item data is non-empty.
 */
package com.elratro.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.string.MyString;

public abstract class MyBuilderTextEdit extends MyBaseBuilder {

	private ItemDataMyBuilderText itemData = null;

	private ItemViewMyBuilderText mItemViewMyBuilderText = null;

	public MyBuilderTextEdit(Context context) {
		super(context);

		// Called from the constructor before subclass field initializers have run; a null result
		// leaves every optional view hidden.
		itemData = setItemDataMyBuilderText();
	}

	@Override
	public int setResource() {
		return R.layout.wrm_dialog_item_text_edit;
	}

	@Override
	public MyBaseDialog initView(final MyBaseDialog dialog, View layoutView) {
		mItemViewMyBuilderText = new ItemViewMyBuilderText(layoutView);

		// Views start GONE, so null data or empty strings keep them hidden.
		if (itemData != null && !MyString.isEmptyStr(itemData.myTitle)) {
			mItemViewMyBuilderText.myTvName.setVisibility(View.VISIBLE);
			mItemViewMyBuilderText.myTvName.setText(itemData.myTitle);
		}

		if (itemData != null && !MyString.isEmptyStr(itemData.myMsg)) {
			mItemViewMyBuilderText.myTvMsg.setVisibility(View.VISIBLE);
			mItemViewMyBuilderText.myTvMsg.setText(itemData.myMsg);
		}

		if (itemData != null && !MyString.isEmptyStr(itemData.myOk)) {
			mItemViewMyBuilderText.myBtnOK.setText(itemData.myOk);
			mItemViewMyBuilderText.myBtnOK.setVisibility(View.VISIBLE);
			mItemViewMyBuilderText.myBtnOK
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							// Trimmed, so input like "  abc " reaches setEdittext() as "abc", and
							// input of only spaces arrives as "".
							String mStrEditContent = mItemViewMyBuilderText.myEditText
									.getText().toString().trim();
							// The subclass gets the text before the positive listener runs and
							// before the dialog closes, so it can store the value for that
							// listener to read.
							setEdittext(mStrEditContent, 1);

							if (positiveButtonClickListener != null)
								positiveButtonClickListener.onClick(dialog, -1);

							dialog.cancel();
						}
					});
		}

		if (itemData != null && !MyString.isEmptyStr(itemData.myOther)) {
			mItemViewMyBuilderText.myBtnOther.setText(itemData.myOther);
			mItemViewMyBuilderText.myBtnOther.setVisibility(View.VISIBLE);
			mItemViewMyBuilderText.myBtnOther
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String mStrEditContent = mItemViewMyBuilderText.myEditText
									.getText().toString().trim();
							// Code 0 marks the Other button; the neutral listener still receives
							// -1 as which.
							setEdittext(mStrEditContent, 0);

							if (neutralButtonClickListener != null)
								neutralButtonClickListener.onClick(dialog, -1);

							dialog.cancel();
						}
					});
		}

		if (itemData != null && !MyString.isEmptyStr(itemData.myCancel)) {
			mItemViewMyBuilderText.myBtnCancel.setText(itemData.myCancel);
			mItemViewMyBuilderText.myBtnCancel.setVisibility(View.VISIBLE);
			mItemViewMyBuilderText.myBtnCancel
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String mStrEditContent = mItemViewMyBuilderText.myEditText
									.getText().toString().trim();
							// Code -1 marks Cancel, so the text reaches the subclass even when the
							// user backs out.
							setEdittext(mStrEditContent, -1);

							if (negativeButtonClickListener != null)
								negativeButtonClickListener
										.onClick(dialog, -1);

							dialog.cancel();
						}
					});
		}

		dialog.setContentView(layoutView);

		return dialog;
	}

	/**
	 * Receives the trimmed input and the button code, 1, 0 or -1; it is called only from button
	 * clicks, not when the dialog is closed another way.
	 */
	public abstract void setEdittext(String str, int ibtn);

	public abstract ItemDataMyBuilderText setItemDataMyBuilderText();

	public static class ItemDataMyBuilderText {
		/**
		 * A non-empty default, so a title shows unless the subclass clears it.
		 */
		public String myTitle = "蛋白Dialog:Title";
		public String myMsg = "";
		public String myOk = "";
		public String myOther = "";
		public String myCancel = "";
	}

	public static class ItemViewMyBuilderText {
		public TextView myTvName = null;
		public ScrollView myScrollView = null;
		public TextView myTvMsg = null;
		public EditText myEditText = null;

		public Button myBtnCancel = null;
		public Button myBtnOther = null;
		public Button myBtnOK = null;

		/**
		 * Unlike the other optional views, the input field is not hidden here and keeps the
		 * visibility that the layout gives it.
		 */
		public ItemViewMyBuilderText(View layoutView) {
			myTvName = (TextView) layoutView
					.findViewById(R.id.wrm_dialog_item_text_edit_tv_title);
			myScrollView = (ScrollView) layoutView
					.findViewById(R.id.wrm_dialog_item_text_edit_sv_msg);
			myTvMsg = (TextView) (TextView) layoutView
					.findViewById(R.id.wrm_dialog_item_text_edit_tv_msg);
			myEditText = (EditText) layoutView
					.findViewById(R.id.wrm_dialog_item_text_edit_edit);

			myBtnCancel = (Button) layoutView
					.findViewById(R.id.wrm_dialog_item_text_edit_btn_cancel);
			myBtnOther = (Button) layoutView
					.findViewById(R.id.wrm_dialog_item_text_edit_btn_qita);
			myBtnOK = (Button) layoutView
					.findViewById(R.id.wrm_dialog_item_text_edit_btn_ok);

			myTvName.setVisibility(View.GONE);
			myTvMsg.setVisibility(View.GONE);

			myBtnCancel.setVisibility(View.GONE);
			myBtnOther.setVisibility(View.GONE);
			myBtnOK.setVisibility(View.GONE);
		}

	}

}
