/*
 * Extends CountDownTimer to write the remaining time into a TextView on each tick, between a
 * prefix and a suffix that subclasses can supply. The constructor reads the hooks only once,
 * before a subclass's own fields are initialised.
 */
package com.elratro.countdown;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.elratro.log.MyLog;
import com.elratro.string.MyString;

/**
 * 进行数据加载用户信息进行判断  在线倒计时！
 */
public abstract class MyCountdownView extends CountDownTimer{

	private String PAGETAG = "MyDaoJiShi";
	
	private TextView myTextView = null;
	public MyCountdownView(long startTime,long interval,TextView myTextView) {
		super(startTime, interval);
		this.myTextView = myTextView;
		if(getTimeLastStr()!=null){
			mStrLast = getTimeLastStr();
		}
		if(getTimeNextStr()!=null){
			mStrNext =getTimeNextStr();
		}
		// A missing or empty suffix defaults to S, so plain mode shows, for example, 42S.
		if(MyString.isEmptyStr(mStrNext)){
			mStrNext = "S";
		}
		mMyTimeCallBack = getMyTimeCallBack();
	}
	private MyTimeCallBack mMyTimeCallBack = null;
	private String mStrLast = "";//显示文字的最前面
	private String mStrNext = "";//显示文字的最特面
	//---------------------------BaseView显示文字的最后面-----------------------------
	/**
	 * 单独一个显示自定义文字BaseView显示文字的第一个或最后一个  文字都需要保留时使用，否则不要使用
	 * @return
	 */
	protected String getTimeLastStr(){return null;};
	protected String getTimeNextStr(){return null;};
	//回调
	protected MyTimeCallBack getMyTimeCallBack(){return null;};
	
	protected boolean setShowFen(){
		return false;
	}
	
	
	
	@Override
	public void onFinish() {
		if(null != mMyTimeCallBack)
			mMyTimeCallBack.stop();
		MyLog.d(PAGETAG, "倒计时结束！");
	}

	@Override
	public void onTick(long myShengYuMillis) {
		if(setShowFen()){
			myTextView.setText(mStrLast+timeToFen(myShengYuMillis)+mStrNext);
		}else{
			// Integer division drops the remainder, so 4999 ms left shows as 4.
			myTextView.setText(mStrLast+myShengYuMillis/1000+mStrNext);
		}
	}
	
	public String timeToFen(long myMillis){
		int myInt = (int)(myMillis/1000);
		String myStr = "";
		if(myInt <= 0){
			myStr = "00:00";
		}else{
			int myIntMiao;
			int myIntFen = myInt/60;
			// Under an hour the result is MM:SS, so 125000 ms gives 02:05. From one hour it
			// becomes HH:MM:SS, and from 100 hours it is capped at 99:59:59.
			if(myIntFen < 60){
				myIntMiao = myInt%60;
				myStr = unitFormat(myIntFen)+":"+unitFormat(myIntMiao);
			}else{
				int myIntXiaoShi = myIntFen/60;
				if(myIntXiaoShi>99){
					myStr = "99:59:59";
				}else{
					myIntFen = myIntFen%60;
					myIntMiao = myInt-myIntXiaoShi*3600-myIntFen*60;
					myStr = unitFormat(myIntXiaoShi)+":"+unitFormat(myIntFen)+":"+unitFormat(myIntMiao);
				}
			}
		}
		return myStr;
	}
	
	public String unitFormat(int i) {  
        String retStr = null;  
        // Pads 0 to 9 with a leading zero. Negative values and values of 10 or more are returned
        // as they are.
        if (i >= 0 && i < 10)  
            retStr = "0" + Integer.toString(i);  
        else  
            retStr = "" + i;  
        return retStr;  
    }  

	public interface MyTimeCallBack{
		public void stop();
	}
}
