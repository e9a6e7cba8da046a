/*
 * Lets the user write an answer to a question, optionally with images, and submit it. Images
 * picked in the selector come back through onActivityResult and are uploaded one at a time. For
 * each image, a background task rescales it, saves it under the app's upload folder and sends it
 * to OSS, and on success its URL is inserted into the editor. Submitting sends the trimmed text
 * with the question id from the "ID" extra. On success it builds a DbReply from the response and
 * the session, saves it, and returns it as "DATA" with RESULT_OK. Both the back view and the back
 * key ask for confirmation when the text is not empty.
 */
package com.velrania.user.module.topic.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ag;
import com.alibaba.sdk.android.oss.model.ah;
import com.dorvabex.executor.TaskExecutor;
import com.dorvabex.utils.BitmapUtils;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.FileUtils;
import com.dorvabex.utils.LogUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.user.R;
import com.velrania.user.oss.OssManager;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.common.view.ConfirmDialog;
import com.velrania.user.common.view.ImageEditText;
import com.velrania.user.common.view.LoadingDialog;
import com.velrania.user.db.helper.DbReplyConverter;
import com.velrania.user.db.helper.UserSession;
import com.velrania.user.db.bean.DbReply;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.SelectImgActivity;
import com.velrania.user.module.topic.api.QuestionAnswerApi;
import com.velrania.user.module.topic.entity.QuestionAnser;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * 回答(答题Activity)
 */
public class QuestionAnserActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout uploadLayout;
    private ImageEditText contentEdit;
    private LoadingDialog loadingDialog;
    /**
     * Set when any image in the current batch fails to upload. It is read and reset once the batch
     * is empty, so at most one warning toast shows per batch.
     */
    private boolean uploadFailed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_anser);
        initViews();
    }

    private void initViews() {
        initToolbar();
        uploadLayout = (LinearLayout) findViewById(R.id.lly_upload);
        uploadLayout.setOnClickListener(this);
        contentEdit = (ImageEditText) findViewById(R.id.et_content);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.tv_title)).setText("参与讨论");
        ((LinearLayout) findViewById(R.id.lly_back)).setOnClickListener(this);
        TextView tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText("提交");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lly_upload: openImageSelector();break;
            case R.id.lly_back: goBack();break;
            case R.id.tv_right: submit();break;
        }
    }

    /**
     * 打开图片选择
     */
    private void openImageSelector() {
        Intent intent = new Intent(context, SelectImgActivity.class);
        intent.putExtra("SELECT_TYPE", 2);
        // At most 9 images per pick; request code 128 is handled in onActivityResult.
        intent.putExtra("SELECT_MAX_NUM", 9);
        startActivityForResult(intent, 128);
    }

    private void goBack() {
        // confirmDiscard returns true when it showed the dialog; finishing is then left to that
        // dialog's confirm button.
        if(!confirmDiscard()) finish();
    }

    /**
     * 内容不为空时询问是否放弃编辑
     */
    private boolean confirmDiscard() {
        boolean flag = false;
        // Text that is empty or only whitespace counts as nothing to lose, so the screen closes
        // without a prompt.
        if (StringUtils.isNotEmpty(contentEdit.getText().toString().trim())) {
            ConfirmDialog dialog = new ConfirmDialog.Builder(this)
                    .setMessage("确定退出编辑吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            QuestionAnserActivity.this.finish();
                            dialogInterface.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            dialog.show();
            // True tells both callers not to finish or pass the key on, because the dialog now
            // decides.
            flag = true;
        }
        return flag;
    }

    /**
     * 提交回答
     */
    private void submit() {
        final String content = contentEdit.getText().toString().trim();
        // Read from the launching intent at each submit; QuestionActivity puts the question id
        // here.
        String questionId = getIntent().getStringExtra("ID");
        if (StringUtils.isEmpty((CharSequence) content)) {
            ToastUtil.show(context, "内容不能为空");
        } else {
            QuestionAnswerApi.request(this, UserSession.getUserId(this), questionId, content, new ResponseCallback<BaseResponse<QuestionAnser>>(context, true) {
                @Override
                public void onResponse(BaseResponse<QuestionAnser> paramT) {
                    super.onResponse(paramT);
                    switch (paramT.getStates()) {
                        case 0:
                            DbReply dbReply = new DbReply();
                            dbReply.setReply_body(paramT.getData().getReply().getContent());
                            dbReply.setReply_full_body(paramT.getData().getReply().getContent());
                            dbReply.setReply_comment_count(paramT.getData().getReply().getComment_count());
                            dbReply.setReply_id(paramT.getData().getReply().getReply_id());
                            dbReply.setReply_like_count(paramT.getData().getReply().getLikes());
                            dbReply.setReply_uid(UserSession.getUserId(QuestionAnserActivity.this));
                            if(UserSession.isCertified()){
                                dbReply.setReply_username(UserSession.getUserInfo(QuestionAnserActivity.this.context).getNickname());
                            }else{
                                // Users who are not certified get a generated name: the numeric
                                // user id zero-padded to ten digits after "zxh". For example, id
                                // "4521" gives "zxh0000004521".
                                dbReply.setReply_username(String.format("zxh%010d", Integer.parseInt(UserSession.getUserId(QuestionAnserActivity.this.context))));//拼接用户名
                            }
                            dbReply.setReply_time(paramT.getData().getReply().getEdit_time());
                            dbReply.setReply_uni_name(UserSession.getUserInfo(QuestionAnserActivity.this).getSchool_name());
                            dbReply.setReply_user_img_url(UserSession.getUserInfo(QuestionAnserActivity.this).getUser_img_url());
                            // The reply is saved locally and then handed back, and the caller
                            // inserts it at position 1 of its list.
                            DbReplyConverter.save(dbReply);
                            Intent intent = new Intent();
                            intent.putExtra("DATA", dbReply);
                            setResult(RESULT_OK, intent);
                            finish();
                            break;
                        default:
                            ToastUtil.show(QuestionAnserActivity.this.context, "上传失败。");
                            break;
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When back is pressed with text present, the dialog is shown and the event is consumed.
        // Any other key, or back with no text, gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && confirmDiscard()) {
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled, so a cancelled pick does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 128:
                    if (data != null) {
                        PhotoList photoList = (PhotoList) data.getSerializableExtra("DATA");
                        if (photoList != null && photoList.getPhotoInfos() != null) {
                            uploadImages(photoList.getPhotoInfos());
                        } else {
                            ToastUtil.show(context, R.string.picture_acquisition_failed);
                        }
                    } else {
                        ToastUtil.show(context, R.string.picture_acquisition_failed);
                    }
                    break;
            }
        }
    }

    /**
     * Each call handles only the head of the list. Both upload callbacks remove that head on the
     * UI thread and call again, so images go up strictly one after another and an empty list ends
     * the batch. For example, 3 photos take three upload rounds, and the fourth call takes the
     * else branch.
     */
    private void uploadImages(final List<PhotoInfo> photos) {//上传图片
        if (photos != null && photos.size() > 0) {
            // One dialog is reused across batches and shown only if not already visible, since
            // this method runs once per image.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            // Decoding, writing the file and starting the upload run off the UI thread.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    final String fileName;
                    final File localFile;
                    final String userId;
                    final String day;
                    File fileDir = FileUtils.getAppDir(context);
                    File appFileDir = new File(fileDir, "upload");
                    if (!appFileDir.exists()) {
                        appFileDir.mkdirs();
                    }
                    String localPath = FileUtils.createFilePath(appFileDir, ".png");
                    // Only the head photo is processed in this round. It is decoded with the 960
                    // and 540 arguments to BitmapUtils and written as JPEG at quality 70 to the
                    // new local path.
                    Bitmap bitmap = BitmapUtils.decodeBitmap(photos.get(0).getUrl(), 960, 540);
                    BitmapUtils.saveBitmap(bitmap, localPath, Bitmap.CompressFormat.JPEG, 70);
                    userId = UserSession.getUserId(context);
                    // The remote location is built from the user id, the "questions" folder, the
                    // day as yyyyMMdd and a name using the current milliseconds. The same four
                    // values are passed to getUrl on success to get the image address.
                    day = DateUtils.format(new Date(), "yyyyMMdd");
                    fileName = "APP_" + System.currentTimeMillis() + ".png";
                    localFile = new File(localPath);
                    OssManager.getInstance().upload(userId, "questions", day, fileName, localFile, new OSSCompletedCallback<ag, ah>() {
                        @Override
                        public void onSuccess(ag request, ah result) {
                            // The editor is changed and the list shrunk on the UI thread, so the
                            // list is only touched there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    contentEdit.insertImage(OssManager.getInstance().getUrl(userId, "questions", day, fileName));
                                    photos.remove(0);
                                    uploadImages(photos);
                                }
                            });
                        }

                        @Override
                        public void onFailure(ag request, ClientException clientException, ServiceException serviceException) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A failed image is skipped, not retried; the flag defers the
                                    // message until the whole batch is done.
                                    uploadFailed = true;
                                    photos.remove(0);
                                    uploadImages(photos);
                                }
                            });
                            // Logging runs on the callback's own thread, apart from the step
                            // posted above.
                            if (clientException != null) {
                                clientException.printStackTrace();
                            }
                            if (serviceException != null) {
                                LogUtils.e("ErrorCode", serviceException.getErrorCode());
                                LogUtils.e("RequestId", serviceException.getRequestId());
                                LogUtils.e("HostId", serviceException.getHostId());
                                LogUtils.e("RawMessage", serviceException.getRawMessage());
                            }
                        }
                    });
                }
            });
        } else {
            // This branch runs once the batch has emptied or when an empty or null list is passed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (uploadFailed) {
                ToastUtil.show(context, "图片上传有缺失，请检查网络");
            }
            // Reset so that the next batch starts without an earlier failure.
            uploadFailed = false;
        }
    }
}
