/*
 * Builds a message dialog with an optional title, message and up to three buttons, all taken from
 * the item data the subclass returns. The layout starts with every optional view hidden, and
 * initView() reveals only those whose text is non-empty. Each visible button calls its matching
 * base-class listener and then cancels the dialog.
 */
package com.elratro.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.string.MyString;

public abstract class MyBuilderText extends MyBaseBuilder {

	public static String mStrEditContent = "";

	private ItemDataMyBuilderText itemData = null;

	private ItemViewMyBuilderText mItemViewMyBuilderText = null;

	public MyBuilderText(Context context) {
		super(context);
		
		// Called from the constructor, before a subclass's own field initializers have run, so an
		// implementation can't rely on its instance fields; a null result leaves every optional
		// view hidden.
		itemData = setItemDataMyBuilderText();
	}

	@Override
	public int setResource() {
		return R.layout.wrm_dialog_item_text;
	}

	@Override
	public MyBaseDialog initView(final MyBaseDialog dialog, View layoutView) {
		mItemViewMyBuilderText = new ItemViewMyBuilderText(layoutView);

		// Views start GONE, so a null itemData or an empty string keeps that part hidden.
		if (itemData != null && !MyString.isEmptyStr(itemData.myTitle)) {
			mItemViewMyBuilderText.myTvName.setVisibility(View.VISIBLE);
			mItemViewMyBuilderText.myTvName.setText(itemData.myTitle);
		}

		if (itemData != null && !MyString.isEmptyStr(itemData.myMsg)) {
			mItemViewMyBuilderText.myTvMsg.setVisibility(View.VISIBLE);
			mItemViewMyBuilderText.myTvMsg.setText(itemData.myMsg);
		}

		// OK maps to the positive listener, Other to the neutral one and Cancel to the negative
		// one; without a label the button stays hidden and gets no click handler.
		if (itemData != null && !MyString.isEmptyStr(itemData.myOk)) {
			mItemViewMyBuilderText.myBtnOK.setText(itemData.myOk);
			mItemViewMyBuilderText.myBtnOK.setVisibility(View.VISIBLE);
			mItemViewMyBuilderText.myBtnOK
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (positiveButtonClickListener != null)
								positiveButtonClickListener.onClick(dialog, -1);
							// Runs after the listener, so the listener still sees an open dialog;
							// cancel() also fires any OnCancelListener that create() set.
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
							if (negativeButtonClickListener != null)
								negativeButtonClickListener
										.onClick(dialog, -1);

							dialog.cancel();
						}
					});
		}

		// Sets the same layoutView that create() already added, making it the dialog's whole
		// content.
		dialog.setContentView(layoutView);

		return dialog;
	}

	public abstract ItemDataMyBuilderText setItemDataMyBuilderText();

	public static class ItemDataMyBuilderText {
		/**
		 * The default title is non-empty, so the title shows unless the subclass clears it.
		 */
		public String myTitle = "蛋白";
		public String myMsg = "";
		public String myOk = "";
		public String myOther = "";
		public String myCancel = "";
	}

	public static class ItemViewMyBuilderText {
		public TextView myTvName = null;
		public ScrollView myScrollView = null;
		public TextView myTvMsg = null;

		public Button myBtnCancel = null;
		public Button myBtnOther = null;
		public Button myBtnOK = null;

		/**
		 * Looks up every view in the inflated layout and hides the optional ones so that
		 * initView() can show only those with data.
		 */
		public ItemViewMyBuilderText(View layoutView) {
			myTvName = (TextView) layoutView
					.findViewById(R.id.wrm_dialog_item_text_tv_title);
			myScrollView = (ScrollView) layoutView
					.findViewById(R.id.wrm_dialog_item_text_sv_msg);
			myTvMsg = (TextView) layoutView
					.findViewById(R.id.wrm_dialog_item_text_tv_msg);

			myBtnCancel = (Button) layoutView
					.findViewById(R.id.wrm_dialog_item_text_btn_cancel);
			myBtnOther = (Button) layoutView
					.findViewById(R.id.wrm_dialog_item_text_btn_qita);
			myBtnOK = (Button) layoutView
					.findViewById(R.id.wrm_dialog_item_text_btn_ok);

			myTvName.setVisibility(View.GONE);
			myTvMsg.setVisibility(View.GONE);

			myBtnCancel.setVisibility(View.GONE);
			myBtnOther.setVisibility(View.GONE);
			myBtnOK.setVisibility(View.GONE);
		}

	}

}
