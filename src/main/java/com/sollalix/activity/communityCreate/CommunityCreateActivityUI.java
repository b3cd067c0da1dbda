/*
 * Builds the create-community screen's views and routes taps to three abstract callbacks that the
 * owning activity implements. The constructor finds the views, configures the title bar and grid,
 * and then wires the listeners, so a subclass can use the fields right after construction. A
 * sending flag turns repeated send taps into a toast until the owner calls sendComplete.
 */
package com.sollalix.activity.communityCreate;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.myTextView.MyTextWatcher;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

public abstract class CommunityCreateActivityUI extends MyActivityUiView
{
    private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
    protected ImageView           mIv_HeadView           = null;
    private Button mBtn_Send=null;
    /**
     * True from an accepted send tap until sendComplete; while it is true, further taps only show
     * a toast.
     */
    private boolean sending=false;
    private EditText mEdit_name=null;
    private TextView mTv_tag=null;
    protected GridView mGv_tag=null;

    public CommunityCreateActivityUI(Activity activity, Context context)
    {
        super(activity, context);
        myFindView();
        mySetView();
        mySetClickView();
    }

    @Override
    public void myFindView()
    {
        super.myFindView();
        mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView, R.id.activity_community_create_include_tittle)
        {
            @Override
            protected String setTitle()
            {
                return "社团 创建";
            }
        };
        mMyIncludeTitle2Btn1Tv.myFindView();

        mIv_HeadView = (ImageView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_create_iv_headView);
        mBtn_Send=(Button) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_create_btn_send);
        mEdit_name=(EditText) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_create_edit_community_name);
        mTv_tag=(TextView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_create_tv_community_tag);
        mGv_tag=(GridView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_create_gridview);

    }

    @Override
    public void mySetView()
    {
        super.mySetView();
        mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
        mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
        mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
        // GridView spacing values are in pixels.
        mGv_tag.setHorizontalSpacing(20);
        mGv_tag.setVerticalSpacing(20);
    }
    @Override
    public void mySetClickView()
    {
        super.mySetClickView();
        mIv_HeadView.setOnClickListener(CommunityCreateActivityUI.this);
        mTv_tag.setOnClickListener(CommunityCreateActivityUI.this);
        mBtn_Send.setOnClickListener(CommunityCreateActivityUI.this);
        // The name field gets a MyTextWatcher built with 10 and the field itself.
        mEdit_name.addTextChangedListener(new MyTextWatcher(10, mEdit_name));
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.activity_community_create_iv_headView:
                onBtn_HeadView();
                break;
            case R.id.activity_community_create_tv_community_tag:
                onBtn_selectTag();
                break;
            case R.id.activity_community_create_btn_send:
            {
                if(sending){
                    MyToast.showToast("创建中...");
                }else{
                    // Set before validation so a quick second tap is blocked; an empty name clears
                    // it at once, and otherwise onBtn_Send's side must clear it.
                    sending=true;
                    // Trimmed, so a name made only of spaces counts as empty.
                    String strName = mEdit_name.getText().toString().trim();

                    if (MyString.isEmptyStr(strName))
                    {
                        MyToast.showToast("社团名称不能为空！");
                        sendComplete();
                    }
                    else
                    {
                        onBtn_Send(strName);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Must be called by the owner when every send attempt ends, or the button stays locked.
     */
    public void sendComplete(){
        sending=false;
    }

    protected abstract void onBtn_HeadView();
    protected abstract void onBtn_Send(String strName);
    protected abstract void onBtn_selectTag();

}
