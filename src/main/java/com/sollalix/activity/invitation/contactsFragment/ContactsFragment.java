/*
 * Shows the phone's contacts in a list where tapping a row toggles it in a selected set, and a
 * search box filters the contacts by name or phone. Contacts load asynchronously through
 * GetLoadContactsAT, so the adapter has no list until that result arrives. mLocalList holds all
 * contacts, mSearchList holds the current search results and mSelectedList holds the chosen
 * contacts. The adapter is switched between the first two lists, and the send button's label shows
 * how many contacts are selected.
 */
package com.sollalix.activity.invitation.contactsFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.activityBase.MyBaseFragment;
import com.elratro.getContactsInfo.ContactsInfo;
import com.elratro.getContactsInfo.GetLoadContactsAT;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends MyBaseFragment {

	private EditText mEdit_Search;
	private ImageButton mIb_Clean;
	private ImageButton mIb_Search;
	private ListView mLv_Contacts;
	private TextView mTv_Send;
	
	private List<ContactsInfo> mLocalList;
	private List<ContactsInfo> mSearchList;
	private List<ContactsInfo> mSelectedList;
	
	private ContactsAdpterTT mAdpter = null;

	@Override
	protected void myOnCreate() {
		// Views must be found first, because myInitData attaches the adapter to mLv_Contacts.
		myFindView();
		myInitData();
		mySetView();
		mySetClickListener();
	}

	@Override
	protected int myInflateLayoutId() {
		return R.layout.fragment_contacts;
	}

	@Override
	protected void myFindView() {
		mEdit_Search = (EditText) mContentView.findViewById(R.id.fragment_contacts_edit_search);
		mIb_Clean = (ImageButton) mContentView.findViewById(R.id.fragment_contacts_iv_clean);
		mIb_Search = (ImageButton) mContentView.findViewById(R.id.fragment_contacts_ib_search);
		mLv_Contacts = (ListView) mContentView.findViewById(R.id.fragment_contacts_listView);
		mTv_Send = (TextView) mContentView.findViewById(R.id.fragment_contacts_tv_send);
	}

	@Override
	protected void myInitData() {
		mLocalList = new ArrayList<ContactsInfo>();
		mSearchList = new ArrayList<ContactsInfo>();
		mSelectedList = new ArrayList<ContactsInfo>();
		
		MyLog.d(this, "手机通讯录：mLocalList.size()" + mLocalList.size());
		mAdpter = new ContactsAdpterTT(mContext, mActivity) {
			@Override
			public void mySetOnClick(final ContactsInfo itemData, ContactsAdpterItem myBaseAdapterItem, final int position) {
				myBaseAdapterItem.mLl_All.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MyLog.d(this, "联系人_" + position+"_"+itemData.getName());
						// The selected set is updated from the state before the toggle, and then
						// the flag flips. For example, an unselected contact is added, the label
						// reads 邀请1位, and then the contact is marked selected.
						if(itemData.isSelected()){
							mSelectedList.remove(itemData);
						}else{
							mSelectedList.add(itemData);
						}
						mTv_Send.setText("邀请"+mSelectedList.size()+"位");
						itemData.setSelected(!itemData.isSelected());
						// Writes the same object back at its position in the adapter's current
						// list, then redraws so the row's icon changes.
						mList.set(position,itemData);
						notifyDataSetChanged();
					}
				});
			}
 
			@Override
			public void myAddPageData(int dataPageSize) {
				
			}
		};
		mLv_Contacts.setAdapter(mAdpter);
	}

	@Override
	protected void mySetView() {
		// The default head drawable is passed to the loader. onResult replaces mLocalList with the
		// loaded list and shows it.
		new GetLoadContactsAT(mContext,R.drawable.icon_default_head) {
			@Override
			protected void onResult(List<ContactsInfo> result) {
				mLocalList = result;
				mAdpter.mySetList(mLocalList);
			}
		}.execute();
	}

	@Override
	protected void mySetClickListener() {
		mIb_Clean.setOnClickListener(this);
		mIb_Search.setOnClickListener(this);
		mTv_Send.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		String strSearch;
		switch (view.getId()) {
		case R.id.fragment_contacts_ib_search:
			strSearch = mEdit_Search.getText().toString().trim();
			if(MyString.isEmptyStr(strSearch)){
				MyToast.showToast("搜索内容不能为空！");
			}else{
				// Results replace mSearchList's contents in place. After the first search the
				// adapter holds this same list, so it sees the new rows.
				mSearchList.clear();
				mSearchList.addAll(mySearch(strSearch));
				mAdpter.mySetList(mSearchList);
			}
			break;
		case R.id.fragment_contacts_iv_clean:
			String tempSearch = mEdit_Search.getText().toString().trim();
			// Clearing acts only when the box has text. It then empties the box and restores the
			// full list.
			if(!MyString.isEmptyStr(tempSearch)){
				mEdit_Search.setText("");
				mSearchList.clear();
				mAdpter.mySetList(mLocalList);
			}
			break;
		case R.id.fragment_contacts_tv_send:
			// With nothing selected a toast is shown; otherwise only the count is logged.
			if(mSelectedList==null||mSelectedList.size()<1){
				MyToast.showToast("你还没有选择要邀请的人！");
			}else{
				MyLog.d("mSelectedList.size() +"+mSelectedList.size());
			}
			break;
		}
	}
	
	/**
	 * 搜索
	 * @param str
	 * @return
	 */
	private List<ContactsInfo>  mySearch(String str){
		// Matches by case-sensitive substring in the name or the phone. For example, "13" matches
		// every number that contains 13, and a search with no match gives an empty list.
		List<ContactsInfo> tempSearchList=new ArrayList<ContactsInfo>();
		for(ContactsInfo contactsInfo:mLocalList){
			if(contactsInfo.getName().contains(str)||contactsInfo.getPhone().contains(str)){
				tempSearchList.add(contactsInfo);
			}
		}
		return tempSearchList;
	}
}
