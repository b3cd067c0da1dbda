/*
 * Wraps a list of community adapter rows in one Serializable value. The setter keeps the list it
 * is given by reference and does not copy it.
 */
package com.sollalix.activity.maintab;

import com.caldaRen.JavaBeanMyCommunityAdpterData;

import java.io.Serializable;
import java.util.ArrayList;

public class MyManageCommunitySerializable implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private ArrayList<JavaBeanMyCommunityAdpterData> mList_community;
	public ArrayList<JavaBeanMyCommunityAdpterData> getList_community() {
		return mList_community;
	}
	public void setList_community(
			ArrayList<JavaBeanMyCommunityAdpterData> list_community) {
		mList_community = list_community;
	}

}
