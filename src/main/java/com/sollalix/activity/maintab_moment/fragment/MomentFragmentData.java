package com.sollalix.activity.maintab_moment.fragment;

import com.google.gson.Gson;
import com.pridaLio.GetCommunitMomentListAT;
import com.caldaRen.JavaBeanBrowseData;
import com.elratro.Preference.MySPSelectSexOrTag;
import com.elratro.Preference.SelectSexOrTag;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 圈子最热
 */
public abstract class MomentFragmentData {
	/**
	 * 列表数据
	 */
	protected ArrayList<JavaBeanBrowseData> mArrayList = null;
	/** 偏好设置*/
    private SelectSexOrTag selectSexOrTag = null;
    /**偏好设置中的tag标签*/
    private String mStr_favCode = "";
	/** 当前页码数*/
	public int mInt_pageIndex = 1;
	/**数据总条数*/
	private int mInt_totalcount = -1;
	
	public MomentFragmentData() {
		mArrayList = new ArrayList<JavaBeanBrowseData>();
		// The stored tags are read once here, so later changes to preferences do not reach this
		// instance.
		selectSexOrTag = MySPSelectSexOrTag.getInstance().getSelectSexOrTag();
		mStr_favCode = selectSexOrTag.getTags();
	}
	
	/**
	 * 添加并更新数据
	 */
	public void addDatas(final String favCode , final int pages) {
		//判断是否有更多数据(已有条目==服务器返回的总条目)
		if ( mInt_totalcount == mArrayList.size() && pages != 1 ) {
			//直接回调，这样处理即界面相应的转圈圈要取消那些事要做
			onData(mArrayList);
		} else {
			// The page index is stored on the object; result() uses the page this call asked for to
			// choose between replace and append.
			mInt_pageIndex = pages;
			(new GetCommunitMomentListAT() {
				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> map = new HashMap<String, Object>();
					
					//type: 0 社群最热
					map.put("type", 0);
					//传入favCode
					map.put("favCode", favCode);
					//如果传来空code，默认用偏好设置中的tag
					if ( MyString.isEmptyStr(favCode) ) {
						map.put("favCode",mStr_favCode);
					}
					//pageIndex （分页传递的索引）
					map.put("pageIndex", pages);
					
					return map;
				}
				@Override
				protected void result(String str) {
					if ( !MyString.isEmptyStr(str) ) {
						try {
							Gson g = new Gson();
							MyBaseJavaBean<ArrayList<JavaBeanBrowseData>> bean = g.fromJson(str, 
			        				new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanBrowseData>>>() {}.getType());
							//帅选，，如果是第1页，清除Bean的data（请求的数据替换即成）
							if ( pages == 1 ) {
								// On page 1 the old rows are dropped even if parsing then yields a
								// null bean, so the list ends up empty.
								mArrayList.clear();
							}
							if ( bean != null ) {
								//总条目
								mInt_totalcount = bean.totalcount;
								//如果是第一页，则直接用返回的列表
								if ( pages == 1 ) {
									// Page 1 uses the returned list itself rather than copying
									// into the cleared one.
									if ( bean.data != null ) {
										mArrayList = bean.data;
									}
								} else {
									//不是第一页，添加后续页内容
									mArrayList.addAll(bean.data);
								}
								MyLog.d(this, "bean:" + bean.toString());
							}
							//回调
							onData(mArrayList);
						} catch (Exception e) {
							// A parse failure still reaches onData so the caller's refresh
							// spinner is stopped on this path.
							e.printStackTrace();
							onData(mArrayList);
						}
					} else {
						MyToast.showToastResultErr();
						//回调
						onData(mArrayList);
					}
				}
			}).execute();
		}
	}
	
	/**
	 * 监听Http连接回调
	 * @param datas
	 */
	protected abstract void onData(ArrayList<JavaBeanBrowseData> datas);
}
