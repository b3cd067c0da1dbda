/*
 * A fragment that lists a community's posts in a pull-to-refresh list, fed by a
 * MomentCommunityFragmentData. myOnCreate sets things up in order: it finds the list, starts
 * initWakeLock, builds the adapter and loader, requests page 1 and attaches the adapter, then
 * registers the refresh and move listeners. Loaded pages arrive in onData, which either fills the
 * adapter or shows an empty view. Each row's listeners open post details, play the video and then
 * fetch its follower count, post a like and animate it, open an author's profile, or start a
 * share. The last ShareUtils is kept so that onActivityResult can forward results to it.
 */
package com.sollalix.activity.communityDetailNew.momentFragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.contentDetail.ContentDetailActivity;
import com.sollalix.inculde.MyIncludeEmptyView;
import com.sollalix.utils.IntentHelper;
import com.sollalix.utils.getImagesList.GetImagsToList;
import com.sollalix.utils.getVideoIcon.GetVideoIconPath;
import com.sollalix.utils.getVideoIcon.GetVideoIconResult;
import com.pridaLio.GetVideoPlayCountAT;
import com.pridaLio.InsertZanAT;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.umeng.share.ShareItem;
import com.umeng.share.ShareUtils;
import com.selvobex.animator.WJBAnimator;
import com.elratro.activityBase.MyBaseFragment;
import com.elratro.application.MyAppLication;
import com.elratro.file.MyVideoDownLoader;
import com.elratro.log.MyLog;
import com.elratro.refeshListView.OnRefreshListener;
import com.elratro.refeshListView.RefreshListView;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;
import com.elratro.videoPlayer.MyIncludeSurfaceViewPlayer;
import com.elratro.videoPlayer.OnPalyListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 社区动态列表展示
 */
@SuppressLint("ValidFragment")
public class MomentCommunityFragment extends MyBaseFragment {

  private RefreshListView mLv_MyCommunity = null;
  /** 适配器 */
  private MomentCommunityNewAdpterTT mAdpterTT = null;
  /** 页面数据 */
  private MomentCommunityFragmentData mMyData = null;
  /**
   * Set from the host activity in onAttach and handed to the list in myFindView.
   */
  private RefreshListView.OnTopOrDownListener mOnTopOrDownListener;

  /** 社区的ID */
  private String mStr_comminutId = "";

  /**
   * 构造函数
   * 
   * @param mStr_comminutId
   *        社区的ID
   */
  public MomentCommunityFragment(String mStr_comminutId) {
    // The id is sent as communitId with every page request. The no-argument constructor leaves it
    // as an empty string.
    this.mStr_comminutId = mStr_comminutId;
  }

  /**
   * 构造函数
   * */
  public MomentCommunityFragment() {
    super();
  }

  @Override
  public void onPause() {
    super.onPause();
    // The player is a shared singleton, so it is stopped whenever this fragment pauses.
    MyIncludeSurfaceViewPlayer.getInstance().onStop();
  }

  public RefreshListView getListView() {
    return mLv_MyCommunity;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host activity must implement RefreshListView.OnTopOrDownListener, or this cast throws
    // ClassCastException.
    mOnTopOrDownListener = (RefreshListView.OnTopOrDownListener) activity;
  }

  @Override
  protected void myOnCreate() {
    // The order matters: myInitData calls setAdapter on the list found by myFindView, and
    // mySetView's refresh listener uses mMyData, which myInitData creates.
    myFindView();
    initWakeLock();
    myInitData();
    mySetView();
    mySetClickListener();
  }

  @Override
  protected int myInflateLayoutId() {
    return R.layout.fragment_video_community;
  }

  @Override
  protected void myFindView() {
    mLv_MyCommunity = (RefreshListView) mContentView
        .findViewById(R.id.fragment_video_community_listView);
    mLv_MyCommunity.setOnTopOrDownListener(mOnTopOrDownListener);
  }

  @Override
  protected void myInitData() {
    mAdpterTT = new MomentCommunityNewAdpterTT(mContext, mActivity) {
      // Each listener captures the data, item and position of this binding, so a recycled row gets
      // listeners for its current post.
      @Override
      public void mySetOnClick(
          final JavaBeanCommunityVideoData data,
          final MomentCommunityNewAdpterItem item, final int position) {
        // 整个帖子详情
        item.mLlAll.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            MyLog.d(this, "mLlAll帖子详情：" + "position:" + position + ",title:"
                + data.title + ",content" + data.content);
            // The detail screen reads the post id, community id and post type from the extras
            // "postId", "communitId" and "type".
            Intent intent = new Intent(mContext, ContentDetailActivity.class);
            //跳转到详情页需要参数 帖子id，社区id，帖子类型
            intent.putExtra("postId", data.postId);
            intent.putExtra("communitId", data.communitId);
            intent.putExtra("type", data.type);
            MyLog.d(MomentCommunityFragment.this.TAG, "mLlAll__type: " + data.type);
            startActivity(intent);
          }
        });

        // 播放视频
        item.mMyIncludeSurfaceView.mSurface_view
            .setOnClickListener(new View.OnClickListener() {

              @Override
              public void onClick(View v) {
                MyLog.d(this, "mSurface_view播放视频：" + "position:" + position
                    + ",title:" + data.title + ",content" + data.content);
                MyVideoDownLoader.displayVideo(mContext, data.videoUrl,
                    item.mMyIncludeSurfaceView, null, 0, new OnPalyListener() {

                      @Override
                      public void onPaly() {
                        // 获取服务器播放人数
                        int myIntLastCount = 0;
                        // The last known follower count is parsed from the post's string, falling
                        // back to 0 when it is empty. That count, the position, the post id and
                        // the type are passed to onGetVideoPlayCountAt once playback starts.
                        if (!MyString.isEmptyStr(data.chasingPeopleCount)) {
                          myIntLastCount = Integer
                              .parseInt(data.chasingPeopleCount);
                        }
                        onGetVideoPlayCountAt(data, item, myIntLastCount,
                            position, data.postId, data.type);
                      }
                    });
              }
            });

        // 播放按钮
        item.mMyIncludeSurfaceView.mBtn_player
            .setOnClickListener(new View.OnClickListener() {

              @Override
              public void onClick(View v) {
                MyLog.d(this, "mBtn_player播放视频：" + "position:" + position
                    + ",title:" + data.title + ",content" + data.content);
                // 播放视频
                MyVideoDownLoader.displayVideo(mContext, data.videoUrl,
                    item.mMyIncludeSurfaceView, null, 0, new OnPalyListener() {

                      @Override
                      public void onPaly() {
                        // 获取服务器播放人数
                        int myIntLastCount = 0;
                        if (!MyString.isEmptyStr(data.chasingPeopleCount)) {
                          myIntLastCount = Integer
                              .parseInt(data.chasingPeopleCount);
                        }
                        onGetVideoPlayCountAt(data, item, myIntLastCount,
                            position, data.postId, data.type);
                      }
                    });
              }
            });

        // 头像点击
        item.mIv_zuoZheIcon.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            IntentHelper.openPersonalInfo(data.createUser);
          }
        });

        // 设置点赞触发
        item.mMyIncludeSurfaceView.mLl_zan
            .setOnClickListener(new View.OnClickListener() {

              @Override
              public void onClick(View v) {
                // The post has two like controls, this one and item.mLl_zan below. Each passes its
                // own icon and count text, so the animation and count update happen on the control
                // that was tapped.
                insertZanByHttp(item.mMyIncludeSurfaceView.mIv_zan,
                    item.mMyIncludeSurfaceView.mTv_zan, item, data, position);
              }
            });

        //点赞view上的
        item.mLl_zan
        .setOnClickListener(new View.OnClickListener() {
          
          @Override
          public void onClick(View v) {
            
            insertZanByHttp(item.mIv_zan, item.mTv_zan, item, data, position);
          }
        });
        
        // 转发
        item.mIv_zhuangFa.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            MyLog.d(this, "mIv_zhuangFa转发：" + "position:" + position + ",title:"
                + data.title + ",content" + data.content);
            setShareData(data);
          }
        });

      }

      @Override
      public void myAddPageData(int pageIndex) {
        super.myAddPageData(pageIndex);
        // A page is requested only when it differs from the loader's mInt_pageIndex. For example,
        // with page 2 current, a call for 2 does nothing and a call for 3 sends a request.
        // addDatas records the new index as soon as it starts.
        if (mMyData.mInt_pageIndex != pageIndex) {
          mMyData.addDatas(mStr_comminutId, pageIndex);
        }
      }
    };

    mMyData = new MomentCommunityFragmentData() {

      @Override
      protected void onData(ArrayList<JavaBeanCommunityVideoData> list) {
        // The refresh indicator is completed on every result, whether or not rows came back.
        mLv_MyCommunity.onComplete();
        // A null or empty result shows the empty view and leaves the adapter's list unchanged.
        if (list == null || list.isEmpty()) {
          showEmptyView();
        } else {
          mAdpterTT.mySetList(list);
        }
      }
    };
    // This request runs asynchronously, and its rows reach the adapter through onData after
    // setAdapter below.
    mMyData.addDatas(mStr_comminutId, 1);
    mLv_MyCommunity.setAdapter(mAdpterTT);
  }

  /**
   * Replaced on each share, so onActivityResult forwards results only to the most recent share
   * dialog.
   */
  private ShareUtils mShareUtils = null;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 友盟数据回调
    if (mShareUtils != null) {
      mShareUtils.onActivityResult(requestCode, resultCode, data);
    }
  }

  @SuppressWarnings("deprecation")
  private void setShareData(JavaBeanCommunityVideoData javaBeanFriendsData) {
    if (javaBeanFriendsData != null) {
      String mStr_iamge = "";
      // The share image starts as the first entry of imageUrl and is replaced by videoIconUrl when
      // that is set. A post with both shares the video thumbnail, and a post with neither shares
      // an empty string.
      if (!MyString.isEmptyStr(javaBeanFriendsData.imageUrl)) {
        ArrayList<String> arrayList = GetImagsToList
            .getImagsList(javaBeanFriendsData.imageUrl);
        if (arrayList.size() > 0) {
          mStr_iamge = arrayList.get(0);
        }
      }
      // 添加视频缩略图
      if (!MyString.isEmptyStr(javaBeanFriendsData.videoIconUrl)) {
        mStr_iamge = javaBeanFriendsData.videoIconUrl;
      }

      ShareItem shareItem = new ShareItem(mActivity, mStr_iamge);

      shareItem.setContentUrl(javaBeanFriendsData.createUser,
          javaBeanFriendsData.createUserName, javaBeanFriendsData.content,
          javaBeanFriendsData.postId, javaBeanFriendsData.type);
      mShareUtils = new ShareUtils(mActivity, shareItem);
      mShareUtils.showPop();
    }
  }

  /** 刷新第一页 */
  public void refresh() {
    // Before myInitData runs, mMyData is null and a refresh does nothing.
    if (mMyData != null)
      mMyData.addDatas(mStr_comminutId, 1);
  };

  /**
   * 获取列表缩略图
   */
  protected void getListVideoIconPath() {
    // Each post that has a video but no icon path starts its own GetVideoIconPath task with its
    // index. When a task returns, it stores the path, writes the entry back at that index and
    // refreshes the adapter.
    for (int i = 0; i < mMyData.mArrayList.size(); i++) {
      final JavaBeanCommunityVideoData tempData = mMyData.mArrayList.get(i);
      if (!MyString.isEmptyStr(tempData.videoUrl)
          && MyString.isEmptyStr(tempData.videoIconPath)) {
        // 没缩略图
        new GetVideoIconPath(new GetVideoIconResult(tempData.videoUrl), i) {

          @Override
          protected void onResult(GetVideoIconResult result, int position) {
            tempData.videoIconPath = result.getVideoIconPath();
            mMyData.mArrayList.set(position, tempData);
            mAdpterTT.notifyDataSetChanged();
          }
        }.execute();
      }
    }
  }

  @Override
	protected void mySetView() {
		mLv_MyCommunity.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onPullDownRefresh() {
				// Pulling down always reloads page 1, which makes the loader replace its list. The
				// list's load-more callback does nothing here.
				mMyData.addDatas(mStr_comminutId, 1);
			}

			@Override
			public void onLoadingMore() {
			}
		});
		mLv_MyCommunity.setOnMove(new RefreshListView.OnMove() {
			@Override
			public void onMove() {
				// Any movement of the list stops the shared player.
				MyIncludeSurfaceViewPlayer.getInstance().onStop();
			}
		});
  }

  @Override
  protected void mySetClickListener() {

  }

  @Override
  public void onClick(View v) {
  }

  /** 发送数据库 赞 */
  private void insertZanByHttp(final View target, final TextView text,
      final MomentCommunityNewAdpterItem item, final JavaBeanCommunityVideoData data, final int position) {
    new InsertZanAT() {

      @Override
      protected Map<String, Object> getMapRequest() {
        // countFlag is always 1 here, so this request only adds a like. The post type is sent as
        // an int, 0 when the string is empty, and createUserId is the post's author.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("postId", data.postId);
        map.put("userId", MyAppLication.getUserId_2());
        map.put("countFlag", 1);// 赞1，取消赞0
        map.put("communitId", data.communitId);
        int type = 0;
        if(!MyString.isEmptyStr(data.type)){
        	type = Integer.parseInt(data.type);
        }
        map.put("type",type );
        map.put("createUserId", data.createUser);// 被点赞的人
        return map;
      }

      @Override
      public void onFailure(String msg, int errorNo) {
        MyToast.showToast(msg);
      }

      @Override
      public void onComplete(String msg) {
        MyToast.showToast(msg);
         // On success, the model's zanCount string is incremented, for example "5" becomes "6".
         // The tapped control's text is then raised by praise once the animation ends.
         int old = Integer.parseInt(data.zanCount);
         old++;
         data.zanCount = old + "";
         praise(target, text);
        
      }
    }.execute();
  }
  /** 点赞动画 */
  public void praise(View target, final TextView text) {
    WJBAnimator.praise(target, new AnimatorListenerAdapter() {
      public void onAnimationEnd(Animator animation) {

        // The number is read back from the TextView itself, so its trimmed text must parse as an
        // int. For example, "7" becomes "8".
        String old = text.getText().toString().trim();
        int oldInt = Integer.parseInt(old);
        text.setText((oldInt + 1) + "");

      }
    });

  }
  /** 展示空界面 */
  private void showEmptyView() {
    // The empty view is built from the include in this fragment's layout and registered as the
    // list's empty view.
    MyIncludeEmptyView meiv = new MyIncludeEmptyView(mContentView,
        R.id.fragment_video_community_include_empty);
    meiv.setImageResource(R.drawable.biaoqing_tian);
    meiv.setTitle1("咿？空空如也！");
    meiv.setTitle2("还没有内容，赶快来发一条吧！");
    meiv.setBtn1Visibility(View.GONE);
    meiv.setBtn2Visibility(View.GONE);

    mLv_MyCommunity.setEmptyView(meiv.getView());
  }
  private void onGetVideoPlayCountAt(final JavaBeanCommunityVideoData data,
      final MomentCommunityNewAdpterItem item, int myIntLastCount, int position,
      final String postId, final String postType) {
    // The request key combines the post id and type. For example, post 12 of type 2 gives
    // "chasingPeopleCount_video_12_2". The returned count is written to both the model and the
    // row, so a later rebind shows it too.
    new GetVideoPlayCountAT(myIntLastCount, position) {

      @Override
      protected Map<String, Object> getMapRequest() {
        Map<String, Object> tempMap = new HashMap<String, Object>();
        tempMap.put("key", "chasingPeopleCount_video_" + postId + "_"
            + postType);
        return tempMap;
      }

      @Override
      public void onComplete(String count, int position) {
        data.chasingPeopleCount = count;
        item.mTv_zuoZheZuiZhui.setText(count + "人在追");
      }
    }.execute();
  }

}
