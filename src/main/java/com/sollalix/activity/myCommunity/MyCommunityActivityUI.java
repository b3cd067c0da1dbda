/*
 * Header helper for the my-communities screen. The constructor looks up the title bar, portrait,
 * username and list views in the given activity, styles the title bar and shows the signed-out
 * header, so every field is ready once construction returns.
 */
package com.sollalix.activity.myCommunity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.caldaRen.JavaBeanUserInfo;
import com.elratro.image.MyImageDownLoader;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.refeshListView.RefreshListView;

public abstract class MyCommunityActivityUI extends MyActivityUiView {
  private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
  private ImageView mIv_Portrait = null;
  private TextView mTv_Username = null;
  private RefreshListView mMessageList = null;

  public MyCommunityActivityUI(Activity mMyActivity,Context mContext) {
    super(mMyActivity,mContext);

    myFindView();
    mySetView();
    mySetClickView();
  }

  /**
   * Valid only after construction, since mMessageList is set by myFindView in the constructor.
   */
  public void setAdapter(ListAdapter adapter){
    mMessageList.setAdapter(adapter);
  }

  @Override
  public void myFindView() {
    super.myFindView();
    // The anonymous subclass supplies the fixed title text. Its myFindView must run before
    // mySetView styles the title bar.
    mMyIncludeTitle2Btn1Tv=new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView, R.id.activity_my_post_include_title) {
      @Override
      protected String setTitle() {
        return "我的社团";
      }
    };
    mMyIncludeTitle2Btn1Tv.myFindView();
    mIv_Portrait=(ImageView)mMyActivity_MyActivityUiView.findViewById(R.id.activity_my_post_iv_portrait);
    mTv_Username=(TextView)mMyActivity_MyActivityUiView.findViewById(R.id.activity_my_post_tv_username);
    mMessageList=(RefreshListView)mMyActivity_MyActivityUiView.findViewById(R.id.activity_my_post_lv_postlist);
  }

  @Override
  public void mySetView() {
    super.mySetView();
    mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
    mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
    mySetData(null);
  }

  /**
   * With a user, loads the head image and name. With null, shows the default portrait and a login
   * prompt, which is also the state set at construction.
   */
  public void mySetData(JavaBeanUserInfo userInfo) {
    if (userInfo != null) {
      MyImageDownLoader.displayImage_Head(userInfo.image, mIv_Portrait, 1);
      mTv_Username.setText(userInfo.name);
    }else{
      mIv_Portrait.setImageResource(R.drawable.touxiang_user);
      mTv_Username.setText("点击头像登录");
    }
  }

  @Override
  public void mySetClickView() {
    super.mySetClickView();
  }
}
