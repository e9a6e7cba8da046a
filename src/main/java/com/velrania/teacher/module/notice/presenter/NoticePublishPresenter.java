/*
 * Drives the notice composing screen. It checks that the title and content are filled in and
 * stores them in SelectDataCache before opening the recipient screen. It also launches the image
 * picker with the count of images already in the editor text, and uploads picked photos to OSS one
 * at a time on a background executor. Each upload callback moves to the UI thread, removes the
 * finished photo from the shared list and calls uploadPhotos again. When the list empties, the
 * loading indicator is dismissed and any failure is reported once.
 */
package com.velrania.teacher.module.notice.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dorvabex.bean.StringImgTag;
import com.dorvabex.executor.TaskExecutor;
import com.dorvabex.image.picker.ImagePicker;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.utils.BitmapUtils;
import com.dorvabex.utils.FileUtils;
import com.dorvabex.utils.ImageTagParser;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.common.view.ImageEditText;
import com.velrania.teacher.config.OssManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.notice.cache.SelectDataCache;
import com.velrania.teacher.module.notice.ui.NoticeImageView;
import com.velrania.teacher.module.notice.ui.NoticePublishActivity;

import java.io.File;
import java.util.List;

public class NoticePublishPresenter implements NoticeWriteView {

	Activity      activity;
	NoticeImageView view;
	/**
	 * Stays true after any failed upload in the current batch and is reset only when the batch
	 * finishes.
	 */
	boolean uploadFailed;

	public NoticePublishPresenter(Activity activity, NoticeImageView view) {
		this.activity = activity;
		this.view = view;
		this.view.init();
	}

	@Override
	public void showSelection(String title,String content){
    	// The title is checked before the content, so only the first missing field is prompted
    	// for.
    	if (StringUtils.isEmpty(title)){
    		 view.toast("请输入标题");
		}else if (StringUtils.isEmpty(content)){
			view.toast("请输入公告内容");
		}else {
			// The title is stored through setTeacherCode and the content through setSchoolCode.
			SelectDataCache.setTeacherCode(title);
			SelectDataCache.setSchoolCode(content);
			Intent         intent = new Intent(activity, NoticePublishActivity.class);
			activity.startActivityForResult(intent, 127);
		}
	}

	@Override
	public void bindEditor(ImageEditText editText) {
		String           content    = editText.getText().toString().trim();//编辑器的内容
		List<StringImgTag> StringImgList = ImageTagParser.parse(content);
		// Counts the image tags already present in the trimmed text; null from the parser counts
		// as zero.
		int selectImgSize = StringImgList != null ? StringImgList.size() : 0;//已选择图片数量
		ImagePicker.pickImages(activity, 9, selectImgSize);

	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	ImagePicker.handleResult(activity, requestCode, resultCode, data, new ImagePicker.OnPickListener() {
		@Override
		public void onPhotosPicked(List<PhotoInfo> photoList) {
			uploadPhotos(photoList);
		}

		// A single camera result is ignored, so only a multi-photo result starts uploads.
		@Override
		public void onPhotoPicked(String camera) {

		}
	});
	}

	@Override
	public void showDraft(String title,String content) {
		// Asks for confirmation only when either field has text. Confirming clears the whole
		// selection cache and the stored notice preferences, while leaving with both fields empty
		// finishes without clearing them.
		if (StringUtils.isNotEmpty(content) || StringUtils.isNotEmpty(title)) {
			new CustomDialog.Builder(activity)
					.setMessage("确定退出编辑吗？")
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							SelectDataCache.clearCache(activity);
							activity.finish();
							dialog.dismiss();
						}
					})
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.create().show();
		} else {
			activity.finish();
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// private methods
	///////////////////////////////////////////////////////////////////////////
	private void uploadPhotos(List<PhotoInfo> photoList) {
		// Each call handles only the first photo. The callbacks remove that photo and call here
		// again until the list is empty, so the photos upload one after another and in list order.
		if(photoList != null && photoList.size() > 0) {
			view.showLoading();
			TaskExecutor.getInstance().execute(new UploadTask(this, photoList));
		}else {
			// The null or empty branch also ends a batch. It dismisses loading and reports
			// failures at most once per batch.
			view.dissLoading();
			if(uploadFailed) {
				view.toast("图片上传有缺失，请检查网络");
			}
			uploadFailed = false;
		}
	}

	/**
	 * Runs on the TaskExecutor thread, so the decoding and the file write stay off the UI thread.
	 */
	static class UploadTask implements Runnable {
		final NoticePublishPresenter presenter;
		final List<PhotoInfo> photos;

		UploadTask(NoticePublishPresenter presenter, List<PhotoInfo> photos) {
			this.presenter = presenter;
			this.photos = photos;
		}

		@Override
		public void run() {
			File imageFile = FileUtils.createFile(presenter.activity, ".png");
			String uploadImagePath = imageFile.getAbsolutePath();

				// The photo is decoded with the bounds 960 and 540, then written as JPEG at
				// quality 70 into the new local file.
				Bitmap bitmap = BitmapUtils.decode(photos.get(0).getUrl(), 960, 540);
				BitmapUtils.save(bitmap, uploadImagePath, Bitmap.CompressFormat.JPEG, 70);


			String fileName = "APP_" + System.currentTimeMillis() + ".png";
			// The remote key has the form
			// upload/picture/school/<schoolId>/studentnews/APP_<millis>.png, so its uniqueness
			// rests on the millisecond timestamp.
			String remoteVoiceUrl = String.format("upload/picture/school/%s/studentnews/%s", UserSession.getCurrentUser(presenter.activity).getSchoolId(), fileName);

			OssManager.getInstance().uploadFile(remoteVoiceUrl, imageFile, new UploadCallback(this,remoteVoiceUrl));

		}

		static class UploadCallback implements OSSCompletedCallback<PutObjectRequest,PutObjectResult> {
			final NoticePublishPresenter.UploadTask task;
			final String remoteVoiceUrl;

			UploadCallback(NoticePublishPresenter.UploadTask task, String remoteVoiceUrl) {
				this.task = task;
				this.remoteVoiceUrl = remoteVoiceUrl;
			}

			@Override
			public void onSuccess(PutObjectRequest request, PutObjectResult result) {
				task.presenter.activity.runOnUiThread(new UploadSuccessRunnable(this));
			}

			@Override
			public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
				// Removal and the next upload happen on the UI thread, the same thread as on
				// success, so the shared photo list is changed from one thread only.
				task.presenter.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						task.presenter.uploadFailed = true;
						task.photos.remove(0);
						task.presenter.uploadPhotos(task.photos);
					}
				});
			}

			static class UploadSuccessRunnable implements Runnable {
				final NoticePublishPresenter.UploadTask.UploadCallback callback;

				UploadSuccessRunnable(NoticePublishPresenter.UploadTask.UploadCallback callback) {
					this.callback = callback;
				}

				@Override
				public void run() {
					// Only the remote key is kept here; the URL is resolved from it after the
					// upload succeeds.
					String    fileUrl = OssManager.getInstance().getFileUrl(callback.remoteVoiceUrl);//拿到img的url
					callback.task.presenter.view.setImg(fileUrl);
					callback.task.photos.remove(0);
					callback.task.presenter.uploadPhotos(callback.task.photos);
				}
			}
		}
	}

}
