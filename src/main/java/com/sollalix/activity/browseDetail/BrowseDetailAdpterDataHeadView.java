/*
 * Holds seven string fields named after the detail header's widgets, all null until assigned. It
 * has no behaviour beyond a no-argument constructor.
 */
package com.sollalix.activity.browseDetail;

public class BrowseDetailAdpterDataHeadView {
	/** 视频播放控件。 */
	protected String mSurfaceView_shiPing = null;

	/** 作者头像。 */
	protected String mIv_zuoZheIcon = null;

	/** 作者名称。 */
	protected String mTv_zuoZheName = null;

	/** 发布时间。 */
	protected String mTv_zuoZheTime = null;

	/** 作者描述。 */
	protected String mTv_zuoZheJianJie = null;

	/** 作者评论。 */
	protected String mTv_zuoZhePingLun = null;

	protected String mTv_zuoZheZuiZhui = null;

	// --------------------- 构造方法。 ----------------------------------------

	public BrowseDetailAdpterDataHeadView() {
		super();
	}

}
