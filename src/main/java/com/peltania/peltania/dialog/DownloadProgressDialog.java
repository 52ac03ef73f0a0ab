/*
 * Alert dialog that shows download progress as a bar, as "done/total" in K or M, and as a
 * percentage. The size setters store values already divided by the chosen unit and post an empty
 * message to DownloadProgressHandler, which reads these package fields and redraws. The handler
 * and views exist only after onCreate, so the dialog must be shown before setDownloadedSize is
 * called.
 */
package com.peltania.peltania.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peltania.peltania.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DownloadProgressDialog extends AlertDialog {
	
	private Handler handler;
	
	double totalSize;
	
	double downloadedSize;
	
	/**
	 * Bytes per display unit: 1024 for K, or 1048576 for M when the total exceeds one megabyte.
	 */
	int unitSize = 1024;
	
	/**
	 * Last whole percent drawn; the handler skips any message that does not change it.
	 */
	int lastPercent = 0;
	
	ProgressBar progressBar;
	
	TextView progressNumberText;
	
	static final NumberFormat percentFormat = NumberFormat.getPercentInstance();
	
	static final DecimalFormat sizeFormat = new DecimalFormat("###.##");
	
	TextView progressPercentText;

	public DownloadProgressDialog(Context context) {
		super(context);
	}
	
	private void sendUpdate() {
		handler.sendEmptyMessage(0);
	}
	
	public void setTotalSize(double totalSize) {
		if (totalSize > 1024 * 1024) {
			this.unitSize = 1024 * 1024;
		} else {
			this.unitSize = 1024;
		}
		// 初始化了数据，其实就是以K或M，MB为单位，展示文件大小
		this.totalSize = totalSize / unitSize;
	}
	
	public void setDownloadedSize(double downloadedSize) {
		this.downloadedSize = downloadedSize / unitSize;
		this.sendUpdate();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		handler = new DownloadProgressHandler(this);
		View view = inflater.inflate(R.layout.alert_dialog_progress, null);
		
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		progressBar.setMax(100);
		
		progressNumberText = (TextView) view.findViewById(R.id.progress_number);
		progressPercentText = (TextView) view.findViewById(R.id.progress_percent);
		
		// The custom view is set before super.onCreate so that AlertDialog installs it when it
		// builds its layout.
		this.setView(view);
		
		this.sendUpdate();
		
		super.onCreate(savedInstanceState);
	}
	

}
