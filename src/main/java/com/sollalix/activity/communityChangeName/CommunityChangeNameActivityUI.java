/*
 * Builds and drives the view side of the rename screen. The constructor finds the title include
 * and edit field, sets up the title bar's buttons and icon, then attaches listeners, in that
 * order, because each later step uses fields the first one fills. Pressing the title bar's right
 * button validates the trimmed name and passes it to the abstract onChangeName for the activity to
 * handle.
 */
package com.sollalix.activity.communityChangeName;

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

public abstract class CommunityChangeNameActivityUI extends MyActivityUiView {
    private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;

    private EditText mEdit_CommunityName = null;

    public CommunityChangeNameActivityUI(Activity mActivity, Context mContext) {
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
        mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView, R.id.activity_community_change_name_include_tittle) {

            @Override
            protected String setTitle() {
                return "修改社团名";
            }

            @Override
            protected void onClickRight() {
                // Trimming first means a name of only spaces is rejected with a toast and
                // onChangeName is not called.
                String mStr_ComunityName = mEdit_CommunityName.getText().toString().trim();
                if (MyString.isEmptyStr(mStr_ComunityName)) {
                    MyToast.showToast("社团名不能为空！");
                } else {
                    onChangeName(mStr_ComunityName);
                }
            }
        };
        mMyIncludeTitle2Btn1Tv.myFindView();

        mEdit_CommunityName = (EditText) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_change_name_edit_community_name);
        mEdit_CommunityName.addTextChangedListener(new MyTextWatcher(10, mEdit_CommunityName));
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
    }

    /**
     * Null or empty input clears the field; any other value is shown untrimmed.
     */
    public void setData(String strName) {
        if (MyString.isEmptyStr(strName)) {
            mEdit_CommunityName.setText("");
        } else {
            mEdit_CommunityName.setText(strName);
        }
    }

    /**
     * 设置所有的View控件点击事件
     */
    @Override
    public void mySetClickView() {
        super.mySetClickView();
        mEdit_CommunityName.addTextChangedListener(new MyTextWatcher(10, mEdit_CommunityName));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Receives the trimmed, non-empty name from onClickRight.
     */
    protected abstract void onChangeName(String strName);
}
