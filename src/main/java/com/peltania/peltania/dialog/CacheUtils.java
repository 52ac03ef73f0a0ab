/*
 * Measures and deletes the app's external storage folders and formats byte counts for display.
 * getFolderSize sums file lengths recursively, and formatSize turns a byte count into B, KB, MB,
 * GB or TB text. The clear methods delete the external cache or files directory through
 * deleteRecursively, but only while external storage is mounted.
 */
package com.peltania.peltania.dialog;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {
	public static long getFolderSize(File file) {
		long size = 0;
		try {
			// listFiles returns null for a plain file or an unreadable folder. The loop then
			// throws, the catch swallows the exception, and the total summed so far is returned.
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i]);
				} else {
					size = size + fileList[i].length();

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	public static String formatSize(double dataSize) {
		String sizeStr = null;
		double fileSize = dataSize / 1024;
		if (fileSize < 1) {
			// For example, 500 bytes gives "500.0B" because a double is concatenated, and 1536
			// bytes gives 1.5 and then "1.50KB".
			sizeStr = dataSize + "B";
		} else if (fileSize / 1024 < 1) {
			BigDecimal b = new BigDecimal(Double.toString(fileSize));
			sizeStr = b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
					+ "KB";
		}

		else if (fileSize / 1024 / 1024 < 1) {
			// For example, 5,767,168 bytes gives 5632 KB, then 5.5 and "5.50MB".
			BigDecimal b = new BigDecimal(Double.toString(fileSize / 1024));
			sizeStr = b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
					+ "MB";
		} else if ((fileSize / 1024 / 1024 / 1024) < 1) {
			BigDecimal b = new BigDecimal(
					Double.toString(fileSize / 1024 / 1024));
			sizeStr = b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
					+ "GB";
		} else {
			BigDecimal b = new BigDecimal(fileSize / 1024 / 1024 / 1024);
			sizeStr = b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
					+ "TB";
		}

		return sizeStr;
	}

	/**
	 * 删除所有外部缓存
	 */
	public static void clearExternalCache(Context context) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			deleteRecursively(context.getExternalCacheDir().getPath(), true);
		}
	}

	/**
	 * 文件删除
	 */
	public static void deleteRecursively(String path, boolean includePaths) {
		// Children are deleted before their folder so the folder can be empty when its own delete
		// runs; a folder is removed only if nothing is left in it. With includePaths false the
		// root folder is kept, yet everything under it is deleted, because children are always
		// passed true.
		if (!TextUtils.isEmpty(path)) {
			try {
				File file = new File(path);
				if (file.isDirectory()) {
					File[] children = file.listFiles();
					for (int i = 0; i < children.length; i++) {
						deleteRecursively(children[i].getAbsolutePath(), true);
					}
				}
				if (includePaths) {
					if (!file.isDirectory()) {
						file.delete();
					} else {
						if (file.listFiles().length == 0) {
							file.delete();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 删除外部文件
	 */
	public static void clearExternalFiles(Context context) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			deleteRecursively(context.getExternalFilesDir(null).getPath(), true);
		}
	}
}
