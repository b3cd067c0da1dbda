/*
 * One shared player, bound to one MyIncludeSurfaceView at a time, serves all play requests.
 * onPlayerMedia may first ask for consent when off Wi-Fi. On the bound view it then toggles
 * between pause and resume; for another view it stops the old player and builds a new one from the
 * url. onStop drops the current player, so the next request starts fresh.
 */
package com.elratro.videoPlayer;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.SeekBar;

import com.sollalix.inculde.MyIncludeSurfaceView;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.elratro.NetWork.MyNetWork;
import com.elratro.Preference.UserBehavierPrefrence;

public class MyIncludeSurfaceViewPlayer {
	private  MyIncludeSurfaceViewVideoPlayer mPlayer = null;
	private  MyIncludeSurfaceViewPlayer(){}
	private static MyIncludeSurfaceViewPlayer instance=null;
	/**
	 * Created lazily on the first call, with no synchronisation.
	 */
	public   static MyIncludeSurfaceViewPlayer getInstance(){
		if(instance==null){
			instance = new MyIncludeSurfaceViewPlayer();
		}
		return instance;
	}
	private MyIncludeSurfaceView mMyIncludeSurfaceView = null;
	public MyIncludeSurfaceViewPlayer  onPlayerMedia(final Context context,final MyIncludeSurfaceView myIncludeSurfaceView,final String url,final OnPalyListener onPalyListener){
		// The prompt shows only when off Wi-Fi while the stored flag is true. Accepting stores
		// false and calls this method again, so the second pass skips the prompt and plays;
		// cancelling does nothing.
		if(MyNetWork.getConnectState()!=MyNetWork.NetWorkState.WIFI&&UserBehavierPrefrence.getInstance().getPlayBehavier()){
			new MyBuilder1Image1Text2Btn(context){
				@Override
				public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
					MyBuilder1Image1Text2BtnData itemData = new MyBuilder1Image1Text2BtnData();
					itemData.myTitle = "当前为非Wifi环境，直接播放？";
					itemData.myOk = "播放";
					itemData.myCancel = "暂不播放";
					return itemData;
				}
			}.setPositiveButton(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					UserBehavierPrefrence.getInstance().savePlayBehavier(false);
					onPlayerMedia( context, myIncludeSurfaceView, url,onPalyListener);
				}
			}).setNegativeButton(null).create().show();
		}else{
			// On the same view, an existing player toggles between pause and resume. One cleared
			// by onStop is rebuilt from the url.
			if(mMyIncludeSurfaceView == myIncludeSurfaceView){
				if(mPlayer!=null&&mPlayer.mediaPlayer!=null){
					if(mPlayer.mediaPlayer.isPlaying()){
						mPlayer.pause();
					}else{
						myIncludeSurfaceView.onLoading();
						if(onPalyListener!=null)
						onPalyListener.onPaly();
						mPlayer.play();
					}
				}else{
					onNewStart(context,mMyIncludeSurfaceView,url,onPalyListener);
				}
			}else{
				// Stopping the old player before the switch means only one MediaPlayer is alive
				// across views.
				if (mMyIncludeSurfaceView != null && mPlayer != null) {
					mPlayer.stop();
					mPlayer = null;
				}
				mMyIncludeSurfaceView = myIncludeSurfaceView;
				onNewStart(context,mMyIncludeSurfaceView,url,onPalyListener);
			}
		}
		return this;
	}
	private void onNewStart(Context context,MyIncludeSurfaceView myIncludeSurfaceView,String url,OnPalyListener onPalyListener) {
		this.mPlayer = new MyIncludeSurfaceViewVideoPlayer(myIncludeSurfaceView,new SeekBar(context)) {
			
		};
		// Passing null builds the MediaPlayer now, on the holder taken in the constructor, so
		// playUrl has a player to load.
		this.mPlayer.surfaceCreated(null);
		myIncludeSurfaceView.onLoading();
		this.mPlayer.playUrl(url);
		if(onPalyListener!=null)
		onPalyListener.onPaly();
	}
	public void onStop() {
		if (this.mPlayer != null) {
			this.mPlayer.stop();
			this.mPlayer = null;
		}
	}
}
