/*
 * A started service that copies every file of each asset folder in FOLDERS into a same-named
 * subfolder of VCamera's video cache path on a worker thread, then stops itself. Files already
 * present are skipped, so later starts only add the missing ones. It cannot be bound.
 */
package com.sollanex.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.IBinder;

import com.yixia.camera.VCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把录像用的水印和滤镜文件从 assets 拷贝到 VCamera 的缓存目录，拷完停止
 */
public class AssertService extends Service {
	private static final String[] FOLDERS = { "watermark", "filter" };

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new Thread() {
			@Override
			public void run() {
				for (String folder : FOLDERS)
					copyFolder(getAssets(), folder, new File(VCamera.getVideoCachePath(), folder));
				stopSelf();
			}
		}.start();
		// START_NOT_STICKY means the system does not restart the service if the process is killed
		// during the copy.
		return START_NOT_STICKY;
	}

	private static void copyFolder(AssetManager assets, String folder, File target) {
		try {
			// Only the direct entries of the asset folder are listed. Any exception ends the copy
			// of that whole folder and is only printed.
			for (String name : assets.list(folder)) {
				File file = new File(target, name);
				if (file.exists())
					continue;
				target.mkdirs();
				InputStream in = assets.open(folder + "/" + name);
				OutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				// Copies in 8 KB chunks until read returns 0 or -1.
				for (int n; (n = in.read(buffer)) > 0;)
					out.write(buffer, 0, n);
				in.close();
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
