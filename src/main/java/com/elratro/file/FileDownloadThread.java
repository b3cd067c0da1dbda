/*
 * Fetches one byte range of a remote file on its own thread and writes it at the same offset of a
 * local file, so instances with disjoint ranges can fill one file between them. The caller polls
 * getDownloadSize and isFinished, both volatile, to follow progress.
 */
package com.elratro.file;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the bytes startPos..endPos of url and writes them into file at startPos.
 */
public class FileDownloadThread extends Thread {
	private static final int BUFFER_SIZE = 8 * 1024;
	private URL url;
	private File file;
	private int startPos;
	private int endPos;
	private volatile int downloadSize = 0;
	private volatile boolean finished = false;

	public FileDownloadThread(URL url, File file, int startPos, int endPos) {
		this.url = url;
		this.file = file;
		this.startPos = startPos;
		this.endPos = endPos;
	}

	@Override
	public void run() {
		InputStream in = null;
		RandomAccessFile raf = null;
		try {
			URLConnection conn = url.openConnection();
			conn.setRequestProperty("Range", "bytes=" + startPos + "-" + endPos);
			in = new BufferedInputStream(conn.getInputStream());
			// 服务器不支持Range时返回整个文件, 跳过本段之前的字节
			if (conn.getHeaderField("Content-Range") == null) {
				// skip may return fewer bytes than asked, hence the loop; a zero or negative
				// return ends the loop instead of letting it spin.
				long skip = startPos;
				while (skip > 0) {
					long n = in.skip(skip);
					if (n <= 0) {
						break;
					}
					skip -= n;
				}
			}
			raf = new RandomAccessFile(file, "rw");
			raf.seek(startPos);
			int blockSize = endPos - startPos + 1;
			byte[] buf = new byte[BUFFER_SIZE];
			int len;
			// endPos is inclusive, so range 0-8191 gives 8192 bytes. Each read asks only for the
			// bytes still missing, so a whole-file reply never writes past endPos.
			while (downloadSize < blockSize
					&& (len = in.read(buf, 0, Math.min(BUFFER_SIZE, blockSize - downloadSize))) != -1) {
				raf.write(buf, 0, len);
				downloadSize += len;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (raf != null) {
					raf.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Set in finally, so a failed download also reports finished, with downloadSize
			// showing how far it got.
			finished = true;
		}
	}

	public int getDownloadSize() {
		return downloadSize;
	}

	public boolean isFinished() {
		return finished;
	}
}
