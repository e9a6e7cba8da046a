/*
 * Drives the question-writing screen. It checks the title and content, posts the question, opens a
 * success page, and lets the user pick images that are compressed, uploaded and inserted into the
 * editor. Uploads form a loop. uploadImages hands the first photo of the list to a background
 * task. That task's upload callback returns to the UI thread, removes the first photo and calls
 * uploadImages again, until the list is empty. The imageUploadFailed flag lasts for one whole run,
 * so a single toast at the end reports any skipped image.
 */
package com.velrania.teacher.question.presenter;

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
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.FileUtils;
import com.dorvabex.utils.ImageTagParser;
import com.dorvabex.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.config.OssManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.question.api.QuestionSubmitApi;
import com.velrania.teacher.module.topic.entity.QuestionSubmitResult;
import com.velrania.teacher.module.topic.ui.WriteQuesSuccessActivity;
import com.velrania.teacher.module.topic.ui.WriteQuesView;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * 发帖页面
 *
 */
public class WriteQuestionPresenterImpl implements WriteQuestionCallback {
    WriteQuesView view;
    Activity activity;
    /**
     * This is set when any image in the current run fails to upload. It is read and cleared only
     * when the list becomes empty.
     */
    boolean imageUploadFailed;

    public WriteQuestionPresenterImpl(WriteQuesView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void submit(String title, String content) {
        // The checks run in order and stop at the first failure: empty title, then a title longer
        // than 24 characters, then empty content. A 24-character title passes and a 25-character
        // title is rejected.
        if (StringUtils.isEmpty(title)) {
            view.toast(R.string.please_enter_a_title);
        } else if (title.length() > 24) {
            view.toast(R.string.title_shall_not_be_greater_than_20_words);
        } else if (StringUtils.isEmpty(content)) {
            view.toast(R.string.please_enter_the_content);
        } else {
            // 提交帖子
            QuestionSubmitApi.postQuestion(activity, view, true, UserSession.getUid(activity),
                    title, content, new ResultCallback<XybJavaResponseBean<QuestionSubmitResult>>() {
                        @Override
                        public void onSuccess(XybJavaResponseBean<QuestionSubmitResult> bean) {
                            // Only code 200 counts as success. Any other code shows the server's
                            // error toast, and the user stays on the screen.
                            if (bean.getCode() != 200) {
                                UiHelper.showErrorToast(activity, bean);
                            } else {
                                // The analytics event is recorded only after the server accepts
                                // the question.
                                MobclickAgent.onEvent(activity,"Tea_Theme_NumberWrite");
                                Intent startIntent = new Intent(activity, WriteQuesSuccessActivity.class);
                                // InvitePresenterImpl on the success page reads this result back
                                // from "DATA" as a QuestionSubmitResult.
                                startIntent.putExtra("DATA", bean.getData());
                                activity.startActivity(startIntent);
                                // Finishing the writing screen means leaving the success page does
                                // not return to the filled-in form.
                                activity.finish();
                            }
                        }
                    });
        }
    }

    @Override
    public void pickImages(String content) {
        // This counts the image tags already in the content. For example, content with two tags
        // gives 2, and a null parse result gives 0.
        List<StringImgTag> imgTags = ImageTagParser.parse(content);
        int hasImageCount = imgTags != null ? imgTags.size() : 0;
        // The picker gets the limit 9 together with the number of images already present.
        ImagePicker.pickImages(activity, 9,hasImageCount);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ImagePicker checks the request and result codes. A multi-photo result starts the upload
        // loop, and a single picked URL is ignored here.
        ImagePicker.handleResult(activity, requestCode, resultCode, data, new ImagePicker.OnPickListener() {
            @Override
            public void onPhotosPicked(List<PhotoInfo> photoList) {
                uploadImages(photoList);
            }

            @Override
            public void onPhotoPicked(String url) {
            }
        });
    }

    @Override
    public void confirmExit(String title, String content) {
        // The dialog appears only if the title or the content is not empty. When both are empty,
        // the screen closes at once.
        if (StringUtils.isNotEmpty(content) || StringUtils.isNotEmpty(title)) {
            new CustomDialog.Builder(activity)
                    .setMessage("确定退出编辑吗？")
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create()
                    .show();
        } else {
            activity.finish();
        }
    }

    // 后台压缩并上传图片
    private void uploadImages(List<PhotoInfo> photoList) {
        // A non-empty list shows loading and sends its first photo to the background executor.
        if (photoList != null && photoList.size() > 0) {
            view.showLoading();
            TaskExecutor.getInstance().execute(new UploadImageTask(this, photoList));
        } else {
            // An empty or null list ends the run: loading is hidden, one toast is shown if any
            // upload failed, and the flag is reset. For example, with three photos where the
            // second fails, the first and third URLs are inserted, the second is dropped, and the
            // toast appears once.
            view.dissLoading();
            if (imageUploadFailed) {
                view.toast(R.string.picture_upload_has_been_lost);
            }
            imageUploadFailed = false;
        }
    }

    /**
     * Each task handles only images.get(0). The same list object is passed from task to task, and
     * the callbacks shrink it by removing its first photo.
     */
    class UploadImageTask implements Runnable {

        final WriteQuestionPresenterImpl presenter;
        /**
         * This is a raw List holding PhotoInfo, so elements are cast when they are used.
         */
        final List images;

        UploadImageTask(WriteQuestionPresenterImpl presenter, List images) {
            this.presenter = presenter;
            this.images = images;
        }

        @Override
        public void run() {
            // Each upload gets a new local file. The photo is decoded with the bounds 960 and 540
            // and saved as JPEG at quality 70.
            File file = FileUtils.createFile(presenter.activity, ".png");
            String path = file.getAbsolutePath();
            Bitmap bitmap = BitmapUtils.decodeScaled(((PhotoInfo) images.get(0)).getUrl(), 960, 540);
            BitmapUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, 70);
            String uid = UserSession.getUid(presenter.activity);
            String date = DateUtils.format(new Date(), "yyyyMMdd");
            // The object name is built from the current time in milliseconds, in the form
            // "APP_<millis>.png".
            String apicture = "APP_" + System.currentTimeMillis() + ".png";
            // The uid, the "questions" folder, the yyyyMMdd date and the name also go to the
            // callback, so on success it can rebuild the same remote URL.
            OssManager.getInstance().uploadPersonFile(uid, "questions", date, apicture, file, new UploadImageCallback(this, uid, date, apicture));
        }

        /**
         * Both outcomes post their work with runOnUiThread, so the shared list and the view change
         * only on the UI thread.
         */
        class UploadImageCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

            final UploadImageTask task;
            final String uid;
            final String date;
            final String apicture;

            UploadImageCallback(UploadImageTask task, String uid, String date, String apicture) {
                this.task = task;
                this.uid = uid;
                this.date = date;
                this.apicture = apicture;
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // 上传成功后才通知ui线程插入到编辑器
                task.presenter.activity.runOnUiThread(new AddImageToEditorTask(this));
            }

            /**
             * On failure the image is skipped, not retried, and the loop goes on with the next
             * one.
             */
            @Override
            public void onFailure(PutObjectRequest request, ClientException e, ServiceException e1) {
                // 上传失败时跳过当前图片并记录失败
                task.presenter.imageUploadFailed = true;
                task.presenter.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first photo must be removed before the next call. Otherwise the same
                        // photo would be sent again without end.
                        task.images.remove(0);
                        task.presenter.uploadImages(task.images);// 继续上传下一张
                    }
                });
            }

            // 将上传成功后的网络url插入到编辑框中并移除已处理的图片
            class AddImageToEditorTask implements Runnable {
                final UploadImageCallback callback;

                AddImageToEditorTask(UploadImageCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void run() {
                    // The URL is built from the same uid, folder, date and name used for the
                    // upload.
                    callback.task.presenter.view.addImgToEditText(
                            OssManager.getInstance().getPersonFileUrl(uid, "questions", date, apicture));
                    // The photo is removed only after its URL is inserted, and then the next one
                    // starts.
                    callback.task.images.remove(0);
                    callback.task.presenter.uploadImages(callback.task.images);// 继续上传下一张
                }
            }
        }
    }
}
