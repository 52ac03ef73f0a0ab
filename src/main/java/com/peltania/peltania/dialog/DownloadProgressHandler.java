/*
 * Redraws a DownloadProgressDialog's bar, size text and percent text from the dialog's fields
 * whenever a message arrives. It runs on the looper of the thread that created it in onCreate.
 */
package com.peltania.peltania.dialog;

import android.os.Handler;
import android.os.Message;

class DownloadProgressHandler extends Handler {
	
	final DownloadProgressDialog dialog;
	
	DownloadProgressHandler(DownloadProgressDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override public void handleMessage(Message message) {
		super.handleMessage(message);
		double percent = dialog.downloadedSize / dialog.totalSize;
		// For example, 2.5 of 5.0 M gives 0.5, so the bar goes to 50 and the texts read "2.5M/5M"
		// and "50%"; an unchanged whole percent skips the redraw.
		if (dialog.lastPercent != (int) (percent * 100)) {
			dialog.progressBar.setProgress((int) (percent*100));
			dialog.progressNumberText.setText(new StringBuilder()
			.append(DownloadProgressDialog.sizeFormat.format(dialog.downloadedSize))
			.append(dialog.unitSize == 1024 ? "K" : "M")
			.append("/")
			.append(DownloadProgressDialog.sizeFormat.format(dialog.totalSize))
			.append(dialog.unitSize == 1024 ? "K" : "M")
			.toString());
			dialog.progressPercentText.setText(DownloadProgressDialog.percentFormat.format(percent));
			dialog.lastPercent = (int) (percent*100);
		}
		
	}
}
