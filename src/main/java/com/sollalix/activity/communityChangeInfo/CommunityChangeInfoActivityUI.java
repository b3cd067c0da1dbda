/*
 * Builds and drives the view side of the description editor. The constructor finds the views, sets
 * their display state and attaches listeners, in that order, because the later steps use the
 * fields found first. The title bar's right button is captioned as a save action; it validates the
 * edit field and hands the text to the abstract onChangeName, which the owning activity
 * implements.
 */
package com.sollalix.activity.communityChangeInfo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.myTextView.MyTextWatcher;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

public abstract class CommunityChangeInfoActivityUI extends MyActivityUiView {
    private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;

    private EditText mEdit_CommunityInfo = null;

    public CommunityChangeInfoActivityUI(Activity mActivity, Context mContext) {
        super(mActivity, mContext);

        myFindView();
        mySetView();
        mySetClickView();
    }

    /**
     * 设置所有的findView
     */
    @Override
    public void myFindView() {
        super.myFindView();
        mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView, R.id.activity_community_change_info_include_tittle) {

            @Override
            protected String setTitle() {
                return "修改社团简介";
            }

            @Override
            protected void onClickRight() {
                // The text is trimmed before the check, so input made only of spaces counts as
                // empty and shows a toast instead of reaching onChangeName.
                String mStr_ComunityName = mEdit_CommunityInfo.getText().toString().trim();
                if (MyString.isEmptyStr(mStr_ComunityName)) {
                    MyToast.showToast("社团简介不能为空！");
                } else {
                    onChangeName(mStr_ComunityName);
                }
            }
        };
        mMyIncludeTitle2Btn1Tv.myFindView();

        mEdit_CommunityInfo = (EditText) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_change_info_edit_community_info);
        mEdit_CommunityInfo.addTextChangedListener(new MyTextWatcher(40, mEdit_CommunityInfo));
    }

    /**
     * 设置所有显示内容
     */
    @Override
    public void mySetView() {
        super.mySetView();
        mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
        mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.VISIBLE);
        mMyIncludeTitle2Btn1Tv.getRightBtn().setText("保存");
        mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);

        // The hint is blanked, so an empty field shows no placeholder text.
        mEdit_CommunityInfo.setHint("");
    }

    /**
     * Null or empty input clears the field; any other value is shown as given, untrimmed.
     */
    public void setData(String strInfo) {
        if (MyString.isEmptyStr(strInfo)) {
            mEdit_CommunityInfo.setText("");
        } else {
            mEdit_CommunityInfo.setText(strInfo);
        }
    }

    /**
     * 设置所有的View控件点击事件
     */
    @Override
    public void mySetClickView() {
        super.mySetClickView();
        mEdit_CommunityInfo.addTextChangedListener(new MyTextWatcher(40, mEdit_CommunityInfo));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Receives only trimmed, non-empty text from onClickRight; the implementer decides what saving
     * means.
     */
    protected abstract void onChangeName(String strInfo);
}
