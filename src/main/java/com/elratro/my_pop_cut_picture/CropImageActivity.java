/*
 * Shows the image from the "path" extra in CropView, lets the user rotate it in 90-degree steps
 * and move or resize a square frame over it, then cuts that square out of the bitmap. The activity
 * and CropView always hold the same bitmap, since rotation replaces both. CropView maps the frame
 * from view pixels back to bitmap pixels through mScale and mImageRect.
 */
package com.elratro.my_pop_cut_picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elratro.image.PictureUtil;
import com.elratro.sdCard.MySDCard;
import com.elratro.toast.MyToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 裁剪图片: extra "path" is the source image, "savePath" the output name; returns RESULT_OK with
 * extra "path" = the square JPEG saved under MySDCard.FILE_PIC_CUT.
 */
public class CropImageActivity extends Activity implements View.OnClickListener {
	private CropView mCropView;
	private Button mBtn_cancel;
	private Button mBtn_rotate;
	private Button mBtn_save;
	private Bitmap mBitmap;
	private String mStrSavePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mStrSavePath = getIntent().getStringExtra("savePath");
		// A missing or unreadable image closes the screen at once without setting a result.
		mBitmap = PictureUtil.getSmallBitmap(getIntent().getStringExtra("path"));
		if (mBitmap == null) {
			MyToast.showToast("图片没找到");
			finish();
			return;
		}

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.BLACK);
		mCropView = new CropView(this);
		mCropView.setBitmap(mBitmap);
		root.addView(mCropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

		LinearLayout bottom = new LinearLayout(this);
		bottom.setOrientation(LinearLayout.HORIZONTAL);
		mBtn_cancel = addButton(bottom, "取消");
		mBtn_rotate = addButton(bottom, "旋转");
		mBtn_save = addButton(bottom, "确定");
		root.addView(bottom, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	private Button addButton(LinearLayout parent, String text) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(this);
		parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return button;
	}

	@Override
	public void onClick(View v) {
		if (v == mBtn_cancel) {
			setResult(RESULT_CANCELED);
			finish();
		} else if (v == mBtn_rotate) {
			Matrix matrix = new Matrix();
			matrix.postRotate(90);
			// Builds a new bitmap turned 90 degrees clockwise, with width and height swapped;
			// setBitmap then refits it and re-centres the frame.
			mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
			mCropView.setBitmap(mBitmap);
		} else if (v == mBtn_save) {
			saveAndFinish(mCropView.getCropBitmap());
		}
	}

	private void saveAndFinish(Bitmap bitmap) {
		if (!MySDCard.FILE_PIC_CUT.exists()) {
			MySDCard.FILE_PIC_CUT.mkdirs();
		}
		// The file name comes from the "savePath" extra, and an existing file with that name is
		// overwritten.
		File file = new File(MySDCard.FILE_PIC_CUT, mStrSavePath + ".jpg");
		try {
			FileOutputStream fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			MyToast.showToast("保存失败");
			return;
		}
		Intent data = new Intent();
		data.putExtra("path", file.getAbsolutePath());
		setResult(RESULT_OK, data);
		finish();
	}

	/** 图片居中显示, 上面一个可拖动(中间)、可缩放(右下角)的正方形裁剪框 */
	private static class CropView extends View {
		private Bitmap mBitmap;
		/**
		 * mImageRect is where the fitted bitmap is drawn and mCropRect is the square frame, both
		 * in view pixels; mScale is view pixels per bitmap pixel.
		 */
		private RectF mImageRect = new RectF();
		private RectF mCropRect = new RectF();
		private float mScale = 1;
		private float mTouchSize;
		private float mLastX, mLastY;
		private boolean mIsResize, mIsMove;
		private Paint mShadePaint = new Paint();
		private Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		CropView(Context context) {
			super(context);
			// 30 dp sets both the half-size of the grab area at the bottom-right corner and half
			// of the smallest side the frame may have.
			mTouchSize = 30 * context.getResources().getDisplayMetrics().density;
			mShadePaint.setColor(0x99000000);
			mFramePaint.setColor(Color.WHITE);
			mFramePaint.setStyle(Paint.Style.STROKE);
			mFramePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
		}

		void setBitmap(Bitmap bitmap) {
			mBitmap = bitmap;
			layoutRects(getWidth(), getHeight());
			invalidate();
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			layoutRects(w, h);
		}

		private void layoutRects(int w, int h) {
			if (mBitmap == null || w == 0 || h == 0) {
				return;
			}
			// Fits the whole bitmap inside the view and keeps its aspect ratio. Example: a
			// 1000x500 bitmap in a 500x800 view gives scale 0.5 and a 500x250 image centred from y
			// 275.
			mScale = Math.min((float) w / mBitmap.getWidth(), (float) h / mBitmap.getHeight());
			float iw = mBitmap.getWidth() * mScale;
			float ih = mBitmap.getHeight() * mScale;
			mImageRect.set((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
			// The frame starts centred, with a side of 80% of the image's shorter side: 200 in
			// that example.
			float side = Math.min(iw, ih) * 0.8f;
			mCropRect.set(mImageRect.centerX() - side / 2, mImageRect.centerY() - side / 2,
					mImageRect.centerX() + side / 2, mImageRect.centerY() + side / 2);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (mBitmap == null) {
				return;
			}
			canvas.drawBitmap(mBitmap, null, mImageRect, null);
			// Four rectangles shade everything outside the frame: full-width bands above and below
			// it, then the parts left and right of it in its own rows.
			canvas.drawRect(0, 0, getWidth(), mCropRect.top, mShadePaint);
			canvas.drawRect(0, mCropRect.bottom, getWidth(), getHeight(), mShadePaint);
			canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mShadePaint);
			canvas.drawRect(mCropRect.right, mCropRect.top, getWidth(), mCropRect.bottom, mShadePaint);
			canvas.drawRect(mCropRect, mFramePaint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A touch within mTouchSize of the bottom-right corner on both axes resizes the
				// frame, a touch elsewhere inside the frame moves it, and a touch anywhere else
				// does nothing.
				mIsResize = Math.abs(x - mCropRect.right) < mTouchSize && Math.abs(y - mCropRect.bottom) < mTouchSize;
				mIsMove = !mIsResize && mCropRect.contains(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = x - mLastX;
				float dy = y - mLastY;
				if (mIsMove) {
					// Each delta is clamped so the frame stays inside the image; for example, with
					// frame left 40 and image left 30, dx can go no lower than -10.
					dx = Math.max(mImageRect.left - mCropRect.left, Math.min(dx, mImageRect.right - mCropRect.right));
					dy = Math.max(mImageRect.top - mCropRect.top, Math.min(dy, mImageRect.bottom - mCropRect.bottom));
					mCropRect.offset(dx, dy);
				} else if (mIsResize) {
					// The larger of dx and dy grows the side, so the frame stays square with a
					// fixed top-left corner. The side is capped by the image's right and bottom
					// edges and then raised to at least twice mTouchSize.
					float side = mCropRect.width() + Math.max(dx, dy);
					side = Math.min(side, Math.min(mImageRect.right - mCropRect.left, mImageRect.bottom - mCropRect.top));
					side = Math.max(side, mTouchSize * 2);
					mCropRect.right = mCropRect.left + side;
					mCropRect.bottom = mCropRect.top + side;
				}
				invalidate();
				break;
			}
			mLastX = x;
			mLastY = y;
			return true;
		}

		/** 裁剪框对应的原图区域 */
		Bitmap getCropBitmap() {
			// Maps the frame back through the image origin and mScale; for example, frame left 150
			// with image left 0 and scale 0.5 starts at bitmap column 300.
			int left = Math.max(0, Math.round((mCropRect.left - mImageRect.left) / mScale));
			int top = Math.max(0, Math.round((mCropRect.top - mImageRect.top) / mScale));
			int side = Math.round(mCropRect.width() / mScale);
			// Rounding can push the square one pixel past the bitmap, so the side is cut to what
			// remains right of left and below top.
			side = Math.min(side, Math.min(mBitmap.getWidth() - left, mBitmap.getHeight() - top));
			return Bitmap.createBitmap(mBitmap, left, top, side, side);
		}
	}
}
