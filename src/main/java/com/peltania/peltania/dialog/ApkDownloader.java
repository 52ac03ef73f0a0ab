/*
 * Downloads an update package over HTTP into a fixed file at the root of external storage,
 * reporting progress to a DownloadProgressDialog as bytes arrive. It returns null without
 * connecting when external storage is not mounted.
 */
package com.peltania.peltania.dialog;

import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloader {
	
	public static File downloadApk(String urlPath, DownloadProgressDialog pd) throws IOException {
		URL url;
		HttpURLConnection connection;
		InputStream in;
		FileOutputStream out;
		
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 如果外部存储可用的话
			// 准备环境
			url = new URL(urlPath);
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(5 * 1000);
			// setTotalSize must run before any setDownloadedSize so that both sizes are divided by
			// the same unit.
			pd.setTotalSize(connection.getContentLength());
			
			in = connection.getInputStream();
			// The file name is fixed, so each download overwrites the previous file.
			File apk = new File(Environment.getExternalStorageDirectory(), "peltania.apk");
			out = new FileOutputStream(apk);
			
			byte[] buffer = new byte[1024];
			int downloaded = 0;
			int len;
			BufferedInputStream bin = new BufferedInputStream(in);
			try {
				while ((len = bin.read(buffer)) != -1) { // 把下载的文件写入到SD卡
					out.write(buffer, 0, len);
					// The running byte total is reported after every chunk of up to 1024 bytes;
					// the dialog's handler redraws only when the whole percent changes.
					downloaded += len;
					pd.setDownloadedSize(downloaded);
				}
			} finally {
				out.close();
				bin.close();
				in.close();
				connection.disconnect();
			}
			
			return apk;
		}
		
		return null;
		
	}

}
