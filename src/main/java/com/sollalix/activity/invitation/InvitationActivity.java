/*
 * Hosts the invitation screen: a title bar and a frame layout that shows one of two fragments, a
 * contacts list or another invitation method. myInitData copies community fields from the intent
 * into an InvitationActivityData. myFindView then builds an InvitationActivityUI whose tab
 * callbacks swap the fragments. Its right title button opens CommunitySendActivity when
 * IntentHelper.isLoginedToActivity returns true. Finally, myFindView shows OtherFragment with that
 * data.
 */
package com.sollalix.activity.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.communitySend.CommunitySendActivity;
import com.sollalix.activity.invitation.contactsFragment.ContactsFragment;
import com.sollalix.activity.invitation.otherFragment.OtherFragment;
import com.sollalix.utils.IntentHelper;
import com.elratro.activityBase.MyBaseFragmentActivity;

/**
 * 邀请
 * 
 */
public class InvitationActivity extends MyBaseFragmentActivity
{

	// UI-------------------------------------------------------------
	private ContactsFragment mFragment_AddressBook;
	private OtherFragment mFragment_Other;

	// UI End----------------------------------------------------------

	protected InvitationActivityData mActivityData = null;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_invitation);
		setFrameLayout(R.id.activity_invitation_framelayout);

		// myInitData runs before myFindView because myFindView hands mActivityData to
		// OtherFragment. In the other order, setData would receive null.
		myInitData();
		myFindView();
		mySetView();
		myOnClick();
	}

	protected void myFindView() {
		new InvitationActivityUI(mActivity, mContext) {
			protected void onAddressBook() {
				changeFragment(mFragment_AddressBook);
			}

			@Override
			protected void onOther() {
				changeFragment(mFragment_Other);
			}

			@Override
			protected void onCommunitySendActivity() {
				if(IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)){
					startActivity(new Intent(mMyContext_MyActivityUiView,CommunitySendActivity.class));
				}
			}
		};

		// Both fragments are created once and reused on every tab switch, so each keeps its own
		// state between switches.
		mFragment_AddressBook = new ContactsFragment();
		mFragment_Other = new OtherFragment();

		// OtherFragment is shown first. The contacts fragment is shown only after the address-book
		// tab calls onAddressBook.
		initFragment(mFragment_Other);
		mFragment_Other.setData(mActivityData);
	}

	protected void myInitData() {
		mActivityData = new InvitationActivityData();
		Intent intent = getIntent();
		if (intent != null) {
			// Each field is copied only when its key is present, so a missing key keeps the
			// empty-string default from InvitationActivityData.
			if (intent.hasExtra("CommunityId")) {
				mActivityData.mComunityId = intent.getStringExtra("CommunityId");
			}
			
			if (intent.hasExtra("CommunityName")) {
				mActivityData.mComunityName = intent.getStringExtra("CommunityName");
			}
			
			if (intent.hasExtra("CommunityInfo")) {
				mActivityData.mComunityInfo = intent.getStringExtra("CommunityInfo");
			}
			
			if (intent.hasExtra("CommunityIcon")) {
				mActivityData.mComunityIcon = intent.getStringExtra("CommunityIcon");
			}
			
			if (intent.hasExtra("CommunityCreateUserName")) {
				mActivityData.mComunityCreateUserName = intent.getStringExtra("CommunityCreateUserName");
			}
		}
	}

	protected void mySetView() {

	}

	protected void myOnClick() {

	}

	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		}
	}

	/**
	 * Returns an empty array, so this screen supplies no tab views.
	 */
	public TextView[] getTabs() {
		return new TextView[0];
	}

}
