/*
 * Shows an app-update prompt built from an UpdateResponse, in a dialog that can't be closed by
 * back key or outside touch. When MyUmengUpdate.mIntUpdateType is 0, a skip-version checkbox and a
 * cancel button are shown; any other value hides them, leaving only the confirm button. Confirming
 * downloads the update, or installs it if a downloaded file is already present; cancelling clears
 * MyUmengUpdate.mBoolIsUpdateing and may record the version as ignored.
 */
package com.elratro.Dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sollalix.R;
import com.umeng.update.MyUmengUpdate;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;
import com.elratro.Preference.MyPreference;
import com.elratro.log.MyLog;

import java.io.File;

public class MyBuilderUpdate extends MyBaseBuilder {

	private TextView mTvUpdateContent = null;

	private Button mBtnSure = null;
	private Button mBtnCancel = null;

	private CheckBox mCheckBox = null;

	private UpdateResponse response;

	public MyBuilderUpdate(Context context, UpdateResponse response) {
		super(context);
		this.response = response;

		// Set before create() reads the flag, so the back key and outside touches can't close the
		// prompt.
		setCancelable(false);
	}

	@Override
	public int setResource() {
		return R.layout.wrm_umeng_update_dialog;
	}

	@Override
	public MyBaseDialog initView(final MyBaseDialog dialog, View layoutView) {
		layoutView.findViewById(R.id.wrm_umeng_update_wifi_indicator)
				.setVisibility(View.INVISIBLE);
		mBtnSure = (Button) layoutView.findViewById(R.id.wrm_umeng_update_id_ok);
		mCheckBox = (CheckBox) layoutView
				.findViewById(R.id.wrm_umeng_update_id_check);
		mBtnCancel = (Button) layoutView
				.findViewById(R.id.wrm_umeng_update_id_cancel);
		mTvUpdateContent = (TextView) layoutView
				.findViewById(R.id.wrm_umeng_update_content);

		MyLog.d("UmengUpdate", "UmengUpdate.mIntUpdateType = "
				+ MyUmengUpdate.mIntUpdateType);
		// Type 0 offers a way out through the cancel button and checkbox; any other value leaves
		// only the confirm button.
		if (MyUmengUpdate.mIntUpdateType == 0) {
			mCheckBox.setVisibility(View.VISIBLE);
			mBtnCancel.setVisibility(View.VISIBLE);
		} else {
			mCheckBox.setVisibility(View.GONE);
			mBtnCancel.setVisibility(View.GONE);
		}

		// With no response the dialog is cancelled and returned before any click handler is set,
		// so its buttons do nothing.
		if (response == null) {
			dialog.cancel();
			return dialog;
		}

		// target_size must parse as a number or parseDouble throws; it is divided by 1024*1024, so
		// "5242880" prints as "5.00M".
		mTvUpdateContent.setText("最新版本：" + response.version + "\n" + "新版本大小："
				+ String.format("%.2f", Double.parseDouble(response.target_size)/ (1024 * 1024)) + "M"
				+ "\n\n更新内容：\n" + response.updateLog);

		DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				File file = UmengUpdateAgent.downloadedFile(mContext,
						response);

				// A null or empty file from downloadedFile() takes the download branch; otherwise
				// the existing file is installed.
				if (file == null || TextUtils.isEmpty(file.toString())) {
					MyLog.d("UmengUpdate", "开始下载");
					UmengUpdateAgent.startDownload(mContext, response);

					if (MyUmengUpdate.mIntUpdateType == 0 && mBtnCancel.isShown()) {
						dialog.cancel();
					}
				} else {
					MyLog.d("UmengUpdate", "APK已下载至本地，file = " + file.toString());
					UmengUpdateAgent.startInstall(mContext, file);

					// Cleared only in the install branch; the download branch leaves the flag as
					// it was.
					MyUmengUpdate.mBoolIsUpdateing = false;

					if (MyUmengUpdate.mIntUpdateType == 0 && mBtnCancel.isShown()) {
						dialog.cancel();
					}
				}

			}
		};

		DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				MyUmengUpdate.mBoolIsUpdateing = false;
				// The version is stored as ignored only when the box is ticked, and
				// mBoolIsUpdateing is cleared either way.
				if (mCheckBox.isChecked()) {
					// 写入忽略此版本
					MyPreference.getInstance().setVersionIgnore(response.version);
				}

				dialog.cancel();
			}
		};

		// These replace any listeners passed in through the base-class setters.
		positiveButtonClickListener = positiveClickListener;
		negativeButtonClickListener = negativeClickListener;

		mBtnSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				positiveButtonClickListener.onClick(dialog, -1);

				dialog.cancel();
			}
		});

		mBtnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				negativeButtonClickListener.onClick(dialog, -1);

				dialog.cancel();
			}
		});

		dialog.setContentView(layoutView);
		return dialog;
	}

}
