/*
 * Screen for changing the user's avatar, which runs as a chain of asynchronous steps. The select
 * button opens ImagesGridActivity in crop mode. The cropped bitmap comes back through the
 * AndroidImagePicker singleton into onImageCropComplete. That method stores it as PNG bytes and
 * posts an upload-info request. UploadHeadCallback then calls uploadFile with the returned token
 * and key, UploadCompleteHandler calls modifyHeadIcon, and ModifyInfoCallback closes the screen.
 * The picker is a shared singleton, so listeners are added in setupViews and onResume and removed
 * again in onDestroy.
 */
package com.peltania.peltania.imagepicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.HeadUpLoadPBean;
import com.peltania.peltania.bean.UserModifyPBean;
import com.peltania.peltania.dialog.AppInfo;
import com.peltania.peltania.ui.BaseActivity;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_head_icon)
public class HeadIconActivity extends BaseActivity implements TitleBarListener, AndroidImagePicker.OnImageCropCompleteListener,
		AndroidImagePicker.OnImagePickCompleteListener, AndroidImagePicker.OnPictureTakeCompleteListener {

	@App
	BaseApp app;
	@ViewById(R.id.commond_titlebar)
	TitleBarView titleBar;
	@ViewById(R.id.upload_head_icon)
	ImageView headIconView;

	private String resUrl;
	private DisplayImageOptions displayOptions;

	@Override
	public void afterInject() {
		super.afterInject();
		// May be null when the caller passes no URL; the view then keeps whatever the layout
		// shows.
		resUrl = getIntent().getStringExtra("resUrl");
	}

	@Override
	public void setupViews() {
		super.setupViews();
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).showImageOnLoading(R.mipmap.default_avatar)
				.showImageForEmptyUri(R.mipmap.default_avatar)
				.showImageOnFail(R.mipmap.default_avatar).build();

		titleBar.showTitleWithIcons("修改头像", R.mipmap.fanhu1i, 0);
		titleBar.setTitleBarListener(this);
		// Added once per setupViews and removed in onDestroy, so the singleton stops calling back
		// into this activity after it is gone.
		AndroidImagePicker.getInstance().addOnImageCropCompleteListener(this);
		if (resUrl != null) {
			ImageLoader.getInstance().displayImage(resUrl, headIconView,
					displayOptions);
		}
	}

	@Override
	public void onTitleBarListener(View view) {
		switch (view.getId()) {
		case R.id.titlebar_left: {
			super.onBackPressed();
			break;
		}
		}
	}

	@Click(R.id.upload_select_btn)
	public void onClick(View v) {
		Intent intent = new Intent();
		AndroidImagePicker.getInstance().setSelectMode(0);
		AndroidImagePicker.getInstance().setShouldShowCamera(true);
		// The picked image does not come back as an activity result; it comes back through the
		// singleton's crop listeners into onImageCropComplete.
		intent.putExtra("isCrop", true);
		intent.setClass(this, ImagesGridActivity.class);
		startActivity(intent);
	}

	@Override
	public void onImagePickComplete(List<ImageItem> items) {

	}

	@Override
	public void onPictureTakeComplete(String picturePath) {

	}

	// ImagePicker接收到裁剪图片接口回调
	@Override
	public void onImageCropComplete(Bitmap bitmap, float scale) {
		headIconView.setImageBitmap(bitmap);
		// The size sent in the upload-info request comes from AppInfo.getBitmapBytes on the
		// bitmap, not from the length of the PNG bytes built below.
		int size = AppInfo.getBitmapBytes(bitmap);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect; the bytes are kept in the
		// callback until the storage upload step.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] bytes = baos.toByteArray();
		String jsonString = JSON.toJSONString(new HeadUpLoadPBean(
				app.userId, "headIcon.png", size, 20));
		// Cancelled by UploadHeadCallback on either a response or an error, and shown again later
		// by modifyHeadIcon for the final step.
		loadingDialog.show();
		OkHttpUtils.postString()
				.url("https://www.service.example/swallow/data/upload/info?sid="
						+ app.sid).content(jsonString).build()
				.execute(new UploadHeadCallback(this, bytes));
	}

	@Override
	protected void onDestroy() {
		AndroidImagePicker inst = AndroidImagePicker.getInstance();
		// Null-checked here, while setupViews and onResume call getInstance without a check.
		if (inst != null) {
			inst.deleteOnImagePickCompleteListener(this);
			inst.removeOnImageCropCompleteListener(this);
			inst.deleteOnPictureTakeCompleteListener(this);
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set again on every resume, unlike the crop listener, which is added only once in
		// setupViews.
		AndroidImagePicker.getInstance().setOnPictureTakeCompleteListener(this);
		AndroidImagePicker.getInstance().setOnImagePickCompleteListener(this);
	}

	/**
	 * Final step, called by UploadCompleteHandler only after the storage upload succeeds; it
	 * records resUrl as the user's new avatar.
	 */
	public void modifyHeadIcon(String resUrl) {
		String jsonString = JSON.toJSONString(new UserModifyPBean(
				app.userId, 20, resUrl));
		loadingDialog.show();
		OkHttpUtils.postString()
				.url("https://www.service.example/swallow/user/info/modify?sid="
						+ app.sid).content(jsonString).build()
				.execute(new ModifyInfoCallback(this));
	}

	/**
	 * Second step, called by UploadHeadCallback. It puts the bytes under the server-given key and
	 * token, using a new UploadManager on each call; the handler carries resultUrl on to
	 * modifyHeadIcon.
	 */
	public void uploadFile(String token, String key, String resultUrl,
			byte[] bytes) {
		// 上传工具类
		UploadManager uploadManager = new UploadManager();
		// 执行上传
		uploadManager.put(bytes, key, token, new UploadCompleteHandler(this,
				resultUrl), null);
	}
}
