/*
 * Shows a dialog that binds a phone number to the account in a user-info bean supplied by a
 * subclass. Tapping the get-code text first checks the phone with GetIsUserLiveAT. On success it
 * requests a verification code and runs a 60-second countdown on that text; on error it closes the
 * dialog and calls onLogin. The start button sends the bean's fields plus the phone and code to
 * the bind request. On success it writes the phone into the bean, saves it, calls
 * onNewRegisterPhone and closes the dialog.
 */
package com.elratro.Dialog.BindPhone;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sollalix.R;
import com.pridaLio.GetBindThridPartyAccountWithPhoneAT;
import com.pridaLio.GetIsUserLiveAT;
import com.pridaLio.GetVerificationAT;
import com.caldaRen.JavaBeanUserInfo;
import com.elratro.Dialog.MyBaseBuilder;
import com.elratro.Dialog.MyBaseDialog;
import com.elratro.countdown.MyCountdownView;
import com.elratro.dbInfo.MyUserDbInfo;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.HashMap;
import java.util.Map;

public abstract class MyBuilderBindPhone extends MyBaseBuilder
{
	private JavaBeanUserInfo mJavaBean_UserInfo = null;
	
	private ItemViewMyBuilderBindPhone mItemView = null;
	
	/**
	 * Looks up each view of the layout once, so the click handlers and the later code-request
	 * callbacks share the same widget references.
	 */
	static public class ItemViewMyBuilderBindPhone
	{
		public Button myBtn_Dismiss = null;
		public Button myBtn_Start	= null;
		public TextView		myTv_Get		= null;
		public EditText		mEdit_phone		= null;
		public EditText		mEdit_code		= null;
		
		public ItemViewMyBuilderBindPhone(View layoutView)
		{
			myBtn_Dismiss = (Button) layoutView.findViewById(R.id.sollalix_dialog_pop_item_bind_phone_btn_dismiss);
			myBtn_Start = (Button) layoutView.findViewById(R.id.sollalix_dialog_pop_item_bind_phone_btn_start);
			
			myTv_Get = (TextView)layoutView.findViewById(R.id.sollalix_dialog_pop_item_bind_phone_tv_get);
			
			mEdit_phone = (EditText)layoutView.findViewById(R.id.sollalix_dialog_pop_item_bind_phone_edit_phone);
			mEdit_code = (EditText)layoutView.findViewById(R.id.sollalix_dialog_pop_item_bind_phone_edit_code);
		}
	}
	
	public MyBuilderBindPhone(Context context)
	{
		super(context);
		
		// The bean is read once and cached, and onStart later both sends and updates this same
		// object, so the abstract getter must not return null. It runs inside this constructor,
		// before a subclass's own field initializers have run.
		mJavaBean_UserInfo = getItemJavaBean_UserInfo();
	}
	
	@Override
	public int setResource()
	{
		// The layout must contain all five view ids that ItemViewMyBuilderBindPhone looks up.
		return R.layout.sollalix_dialog_pop_item_bind_phone;
	}
	
	@Override
	public MyBaseDialog initView(final MyBaseDialog dialog, View layoutView)
	{
		// Kept in a field because the countdown callbacks in onGetCode reach the get-code text
		// through it after initView has returned.
		mItemView = new ItemViewMyBuilderBindPhone(layoutView);
		
		mItemView.myTv_Get.setOnClickListener
		(
			new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The base-class listener is notified with -1 before the input is checked, so
					// it fires even when the phone field is empty.
					if (neutralButtonClickListener != null)
					{
						neutralButtonClickListener.onClick(dialog, -1);
					}
					
					MyLog.d(this, "myBtn_Get");
					
					// Surrounding spaces are trimmed, so " 138 " is sent as "138".
					String strPhone = mItemView.mEdit_phone.getText().toString().trim();
					
					if (MyString.isEmptyStr(strPhone))
					{
						MyToast.showToast("手机号为空！");
						
						return;
					}
					
					onIsUserLive(dialog, strPhone);
				}
			}
		);
		
		mItemView.myBtn_Start.setOnClickListener
		(
			new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// As with the get-code text, the positive listener runs before validation.
					if (positiveButtonClickListener != null)
					{
						positiveButtonClickListener.onClick(dialog, -1);
					}
					
					MyLog.d(this, "myBtn_Start");
					
					String strPhone = mItemView.mEdit_phone.getText().toString().trim();
					
					String strCode = mItemView.mEdit_code.getText().toString().trim();
					
					// Both the phone and the code must be present; either one empty shows a single
					// toast and sends nothing.
					if (MyString.isEmptyStr(strPhone) || MyString.isEmptyStr(strCode))
					{
						MyToast.showToast("手机号或验证码为空！");
						
						return;
					}
					
					onStart(dialog, strPhone, strCode);
				}
			}
		);
		
		mItemView.myBtn_Dismiss.setOnClickListener
		(
			new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (negativeButtonClickListener != null)
					{
						negativeButtonClickListener.onClick(dialog, -1);
					}
					
					// Closing always follows the optional negative listener.
					dialog.cancel();
				}
			}
		);
		
		dialog.setContentView(layoutView);
		
		return dialog;
	}

	/**
	 * Checks the phone before any code is sent. Success goes on to request a code. Error closes
	 * this dialog and hands over to the subclass's login flow.
	 */
	private void onIsUserLive(final MyBaseDialog dialog, final String strPhone)
	{
		new GetIsUserLiveAT()
		{
			@Override
			protected Map<String, Object> getMapRequest()
			{
				final Map<String, Object> map = new HashMap<String, Object>();
				
				map.put("phone", strPhone);
				
				return map;
			}
			
			@Override
			protected void onOk()
			{
				onGetCode(strPhone);
			}

			@Override
			protected void onErr()
			{
				dialog.cancel();
				
				onLogin();
			}
		}.execute();
	}
	
	private void onGetCode(final String strPhone)
	{
		new GetVerificationAT()
		{
			@Override
			protected Map<String, Object> getMapRequest()
			{
				final Map<String, Object> map = new HashMap<String, Object>();
				
				map.put("phone", strPhone);
				map.put("verificationMethod", 0);
				
				return map;
			}

			// The server's info string is shown as is, and the get-code text stays clickable, so
			// the user can try again.
			@Override
			public void onFailure(String info, int code)
			{
				MyToast.showToast(info);
			}

			@Override
			public void onComplete(String info, int code)
			{
				// Greys out and disables the get-code text so no second request can start while
				// the countdown runs.
				mItemView.myTv_Get.setBackgroundResource(R.drawable.zhijiao_baisedi_huisekuang);
				mItemView.myTv_Get.setTextColor(0xff666666);
				mItemView.myTv_Get.setClickable(false);
				
				// 60000 ms in 1000 ms steps gives 60 ticks shown on the same text view.
				MyCountdownView countdownView = new MyCountdownView(60000, 1000, mItemView.myTv_Get)
				{
					@Override
					protected MyTimeCallBack getMyTimeCallBack()
					{
						return(new MyTimeCallBack(){

							@Override
							public void stop() {
								// When the countdown stops, the text is made clickable again and
								// its label and red styling are restored.
								mItemView.myTv_Get.setClickable(true);
								mItemView.myTv_Get.setText("获取验证码");
								mItemView.myTv_Get.setBackgroundResource(R.drawable.zhijiao_baisedi_hongsekuang);
								mItemView.myTv_Get.setTextColor(0xffdf184d);
							}
						});
					}
				};
				
				countdownView.start();
			}
		}.execute();
	}
	
	private void onStart(final MyBaseDialog dialog, final String phone,final String verificationCode)
	{
		new GetBindThridPartyAccountWithPhoneAT()
		{
			@Override
			protected Map<String, Object> getMapRequest()
			{
				final Map<String, Object> map = new HashMap<String, Object>();
				
				// The request carries the cached account fields as they were when the dialog was
				// built, plus the typed phone and code.
				map.put("userId", mJavaBean_UserInfo.userId);
				map.put("name", mJavaBean_UserInfo.name);
				map.put("signature", mJavaBean_UserInfo.signature);
				map.put("openId", mJavaBean_UserInfo.openId);
				map.put("openMethod", mJavaBean_UserInfo.openMethod);
				map.put("phone", phone);
				map.put("verificationCode", verificationCode);
				
				return map;
			}
			
			@Override
			protected void onOk()
			{
				// The phone is set on the shared bean before saving, so the stored record already
				// holds the new number when onNewRegisterPhone runs.
				mJavaBean_UserInfo.phone = phone;
				MyUserDbInfo.getInstance().mySetUserInfoLast(mJavaBean_UserInfo);
				
				onNewRegisterPhone();
				
				dialog.cancel();
			}
		}.execute();
	}
	
	/**
	 * 获取该 弹框的显示内容所属的JavaBean
	 * 
	 * @return 该 弹框的显示内容所属的JavaBean
	 */
	public abstract JavaBeanUserInfo getItemJavaBean_UserInfo();
	
	/**
	 * 转为登录的回调。
	 */
	protected abstract void onLogin();
	
	/**
	 * 绑定手机号成功的回调。
	 */
	protected abstract void onNewRegisterPhone();
}
