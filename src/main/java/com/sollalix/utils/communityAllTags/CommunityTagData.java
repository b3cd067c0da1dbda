/*
 * Carries one three-level tag path, a name and numeric id for each of parent, child and last
 * level, plus a selection flag and an icon resource id; toString prints every field for logging.
 */
package com.sollalix.utils.communityAllTags;

public class CommunityTagData {
	
	public String mIv_tagParent;
	
	public long mIv_tagParentId;
	
	public String mIv_tagChild;
	
	public long mIv_tagChildId;
	
	public String mIv_taglast;
	
	public long mIv_tagLastId;
	
	public boolean isSelect = false;
	
	/**
	 * -1 is only a starting value, since both constructors overwrite it.
	 */
	public int mDrawableId = -1;
	
	public CommunityTagData(String mIv_tagParent, long mIv_tagParentId, String mIv_tagChild, long mIv_tagChildId,
			String mIv_taglast, long mIv_tagLastId) {
		super();
		this.mIv_tagParent = mIv_tagParent;
		this.mIv_tagParentId = mIv_tagParentId;
		this.mIv_tagChild = mIv_tagChild;
		this.mIv_tagChildId = mIv_tagChildId;
		this.mIv_taglast = mIv_taglast;
		this.mIv_tagLastId = mIv_tagLastId;
		// The parent id is narrowed to int before the icon lookup; first-level ids such as 100000
		// fit easily.
		mDrawableId = CommunityAllTagType.switchDrawableId((int)this.mIv_tagParentId);
	}
	
	public CommunityTagData(String mIv_tagParent, long mIv_tagParentId, String mIv_tagChild, long mIv_tagChildId,
			String mIv_taglast, long mIv_tagLastId, int drawableId) {
		super();
		this.mIv_tagParent = mIv_tagParent;
		this.mIv_tagParentId = mIv_tagParentId;
		this.mIv_tagChild = mIv_tagChild;
		this.mIv_tagChildId = mIv_tagChildId;
		this.mIv_taglast = mIv_taglast;
		this.mIv_tagLastId = mIv_tagLastId;
		// This constructor skips the lookup and keeps the caller's icon as given.
		this.mDrawableId = drawableId;
	}

	@Override
	public String toString() {
		return "mIv_tagParent:" + mIv_tagParent + ", mIv_tagParentId:" + mIv_tagParentId
				+ ", mIv_tagChild:" + mIv_tagChild + ", mIv_tagChildId:" + mIv_tagChildId
				+ ", mIv_taglast:" + mIv_taglast + ", mIv_tagLastId:" + mIv_tagLastId 
				+ ", mDrawableId:" + mDrawableId;
	}

}
