/*
 * Fetches an image upload token asynchronously, then uploads every list entry in turn on one
 * background thread with a hand-built multipart POST. The outcome is reported once, on the main
 * thread. Failure is reported if the token is null, if the token request fails or is cancelled, or
 * if any single file fails; the remaining files are still attempted. upLoad is package-visible and
 * is also used by UpLoadVideo.
 */
package com.qiniu.upload;

import android.os.Handler;
import android.os.Looper;

import com.caldaRen.JavaBeanUploadToken;
import com.elratro.log.MyLog;
import com.pridaLio.GetUploadTokenImageAT;
import com.qiniu.strings.QiNiuStrings;
import com.qiniu.upload_result.UpLoadResult;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * 取七牛图片token后逐个上传图片，Url = bucketUrl + "/" + UrlName，结果在主线程回调。
 */
public abstract class UpLoadImageList {

	protected abstract void onUpLoadComplete(ArrayList<UpLoadResult> list);

	protected abstract void onUpLoadFailure(ArrayList<UpLoadResult> list);

	/**
	 * The same list instance is handed back to either callback, with Url set on every entry that
	 * uploaded.
	 */
	public void start(final ArrayList<UpLoadResult> list) {
		new GetUploadTokenImageAT() {
			@Override
			public void onComplete(final JavaBeanUploadToken token) {
				if (token == null) {
					onUpLoadFailure(list);
					return;
				}
				new Thread() {
					@Override
					public void run() {
						boolean ok = true;
						// There is no early exit: one failed file clears ok, but the loop still
						// uploads the rest, so successful entries keep their Url.
						for (UpLoadResult result : list) {
							if (upLoad(token, result) == null) {
								ok = false;
							}
						}
						// Copied into a final local because the anonymous Runnable can only
						// capture final variables.
						final boolean isOk = ok;
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								if (isOk) {
									onUpLoadComplete(list);
								} else {
									onUpLoadFailure(list);
								}
							}
						});
					}
				}.start();
			}

			@Override
			public void onFailure(String Message, int code) {
				onUpLoadFailure(list);
			}

			@Override
			protected void onCancelled(String result) {
				onUpLoadFailure(list);
			}
		}.execute();
	}

	/**
	 * 以表单方式（token、key、file）上传一个文件，成功时设置并返回 Url，失败返回 null。
	 */
	static String upLoad(JavaBeanUploadToken token, UpLoadResult result) {
		// The boundary separates the multipart fields; its timestamp suffix makes it differ from
		// call to call.
		String boundary = "----UpLoad" + System.currentTimeMillis();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(QiNiuStrings.UpLoadUrl).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(50000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			// Chunked streaming sends the body without first buffering the whole file to learn its
			// length; 0 selects the default chunk size.
			conn.setChunkedStreamingMode(0);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			// The token and key fields are written in full, but only the headers of the file part;
			// the raw file bytes follow, then the closing boundary. The key is also sent as the
			// filename.
			String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + token.token + "\r\n"
					+ "--" + boundary + "\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\n" + result.UrlName + "\r\n"
					+ "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + result.UrlName
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n";
			out.write(head.getBytes("UTF-8"));
			InputStream in = new FileInputStream(result.Path);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.flush();
			out.close();
			// Reading the response code completes the request and waits for the reply; any status
			// other than 200 is a failure.
			int status = conn.getResponseCode();
			MyLog.d("UpLoadImageList", "upLoad " + result.UrlName + " -> " + status);
			if (status != HttpURLConnection.HTTP_OK) {
				return null;
			}
			// The Url is set only on success; a bucketUrl of B with UrlName a.jpg gives B/a.jpg.
			result.setUrl(token.bucketUrl + "/" + result.UrlName);
			return result.Url;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Runs on both success and failure, releasing the connection.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
