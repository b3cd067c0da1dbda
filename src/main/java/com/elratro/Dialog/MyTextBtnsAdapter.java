package com.elratro.Dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterList;

/**
 * Adapter that shows each string in its list as a button and forwards a click to an OnItemConten
 * callback with the position and that string. myInitItem() builds or reuses a row holder stored in
 * the view's tag and keeps it in myItem, which mySetView() and mySetOnClick() then use for that
 * row.
 */
public class MyTextBtnsAdapter extends MyBaseAdapterList {

	private MySelectTextAdapterItem myItem = null;

	public MyTextBtnsAdapter(Context context, Activity activity) {
		super(context, activity);
	}

	/**
	 * Empty: this adapter never loads more pages, so the list holds only what mySetList()
	 * supplied.
	 */
	@Override
	public void myAddListData(int pages) {
	}

	@Override
	protected View myInitItem(int position, View convertView) {

		// A new row inflates its layout and stores its holder in the tag; a reused row gets its
		// holder back from the tag and has its text cleared.
		if (convertView == null) {
			myItem = new MySelectTextAdapterItem(mContext);
			convertView = myItem.myFindView(position, convertView);
		} else {
			myItem = (MySelectTextAdapterItem) convertView.getTag();
			myItem.myFormatView();
		}
		return convertView;
	}

	protected class MySelectTextAdapterItem extends MyBaseAdapterItem {

		Button button = null;

		public MySelectTextAdapterItem(Context context) {
			super(context);
		}

		@Override
		public View myFindView(int position, View convertView) {

			View view = myGetResourceLayou(R.layout.wrm_listview_item_text_btns);

			button = (Button) view
					.findViewById(R.id.wrm_listview_item_text_btns_btn);

			view.setTag(MySelectTextAdapterItem.this);
			myFormatView();

			return view;
		}

		@Override
		public void myFormatView() {
			button.setText("");
		}

	}

	@Override
	protected void mySetView(int position) {

		// A null or empty list, or a null entry, leaves the button with the empty text set by
		// myFormatView().
		if (mList == null || mList.size() == 0 || mList.get(position) == null)
			return;

		myItem.button.setText(mList.get(position));

	}

	private OnItemConten itemConten = null;

	public interface OnItemConten {
		public void onItemContent(int position, String content);
	}

	public void setOnItemContent(OnItemConten itemConten) {
		this.itemConten = itemConten;
	}

	@Override
	protected void mySetOnClick(final int position) {
		myItem.button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (itemConten != null) {
					// The string is read from mList when the click happens, not when the row was
					// bound.
					itemConten.onItemContent(position, mList.get(position));
				}
			}
		});

	}

}
