/*
 * Shows a dialog that lists strings as buttons in a ListView, with a cancel button at the bottom.
 * Choosing a button reports its position through setOnItemClickBtn(), then calls the positive
 * listener and closes the dialog. The info text is shown only when the list is empty.
 */
package com.elratro.Dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;

import java.util.ArrayList;

public abstract class MyBuilderTextBtns extends MyBaseBuilder {

	private ItemDataTextBtns itemData = null;

	private Activity mActivity = null;

	public MyBuilderTextBtns(Context context, Activity activity) {
		super(context);

		mActivity = activity;

		// Runs in the constructor after mActivity is set, before any subclass field initializers,
		// so it must not depend on subclass instance fields.
		itemData = setItemDataOne();
	}

	@Override
	public int setResource() {
		return R.layout.wrm_dialog_item_text_btns;
	}

	@Override
	public MyBaseDialog initView(final MyBaseDialog dialog, View layoutView) {
		final TextView myTvName = (TextView) layoutView
				.findViewById(R.id.wrm_dialog_item_text_btns_tv_info);
		myTvName.setVisibility(View.GONE);
		// Shown only when the list is empty: with two items the info stays hidden even if it holds
		// text.
		if (itemData != null && !MyString.isEmptyStr(itemData.myInfo)
				&& itemData.mArrayList.size() < 1) {
			myTvName.setVisibility(View.VISIBLE);
			myTvName.setText(itemData.myInfo);
		}

		ListView myListView = null;
		myListView = (ListView) layoutView
				.findViewById(R.id.wrm_dialog_item_text_btns_lv);

		myListView.setVisibility(View.GONE);

		if (itemData != null && itemData.mArrayList.size() > 0) {
			myListView.setVisibility(View.VISIBLE);
			MyTextBtnsAdapter adapter = new MyTextBtnsAdapter(mContext,
					mActivity);
			adapter.mySetList(itemData.mArrayList);
			adapter.setOnItemContent(new MyTextBtnsAdapter.OnItemConten() {

				@Override
				public void onItemContent(int position, String content) {
					MyLog.d(this, "setOnItemContent");
					// The subclass hears the chosen position first, then the positive listener
					// runs, and the dialog closes last.
					setOnItemClickBtn(position);

					if (positiveButtonClickListener != null)
						positiveButtonClickListener.onClick(dialog, -1);

					dialog.cancel();
				}
			});

			myListView.setAdapter(adapter);
		}

		Button myBtnCancel = null;
		myBtnCancel = (Button) layoutView
				.findViewById(R.id.wrm_dialog_item_text_btns_btn_clean);
		// Wired no matter what the data holds, unlike the list and the info text.
		myBtnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyLog.d(this, "myBtnCancel");
				if (negativeButtonClickListener != null)
					negativeButtonClickListener.onClick(dialog, -1);

				dialog.cancel();
			}
		});

		dialog.setContentView(layoutView);
		return dialog;
	}

	public abstract ItemDataTextBtns setItemDataOne();

	public abstract void setOnItemClickBtn(int position);

	public static class ItemDataTextBtns {
		public ArrayList<String> mArrayList = new ArrayList<String>();
		public String myInfo = "";
	}
}
