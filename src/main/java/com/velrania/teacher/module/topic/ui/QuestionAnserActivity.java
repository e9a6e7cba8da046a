/*
 * Lets a teacher write a reply that mixes text and images and submit it to the question whose id
 * arrives in the "ID" extra. Picked photos are uploaded one at a time. uploadPhotos starts a
 * PhotoUploadTask in the background for the head of the list, and its UploadCallback removes that
 * head and calls uploadPhotos again until the list is empty, inserting each uploaded image URL
 * into the editor. On a successful submit the new reply is cached and returned to the caller as
 * the "DATA" extra with RESULT_OK. Leaving with unsaved text asks for confirmation first.
 */
package com.velrania.teacher.module.topic.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.bean.StringImgTag;
import com.dorvabex.executor.TaskExecutor;
import com.dorvabex.image.picker.ImagePicker;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.utils.ImageTagParser;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.CustomDialog;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.view.ImageEditText;
import com.velrania.teacher.question.api.QuestionAnswerApi;
import com.velrania.teacher.db.cache.ReplyCache;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.db.bean.DbReply;
import com.velrania.teacher.module.topic.entity.QuestionAnserReply;

import java.util.List;

/**
 * 图片和文字混排的回复
 */

public class QuestionAnserActivity extends XybActivity implements View.OnClickListener,RequestTag {

    /**
     * Package-private so InsertImageTask can insert uploaded image URLs into it.
     */
    ImageEditText contentEdit;
    /**
     * Set by UploadCallback when a photo in the current batch fails; it is read and reset once the
     * batch finishes.
     */
    boolean uploadFailed;
    private LinearLayout uploadLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_anser);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                handleBack();
                break;
            case R.id.lly_upload:
                loadReminderNews();
                break;
            case R.id.tv_right:
                submitReply();
                break;
        }
    }

    private void initView() {
        initToolbar();
        uploadLayout = (LinearLayout) findViewById(R.id.lly_upload);
        uploadLayout.setOnClickListener(this);
        contentEdit = (ImageEditText) findViewById(R.id.et_content);
    }

    private void loadReminderNews() {
        // Counts the image tags already in the text and passes that count to the picker with 9;
        // for example, text with 3 tags passes 9 and 3.
        List<StringImgTag> imgTagList = ImageTagParser.parse(contentEdit.getText().toString().trim());
        int imgCount = 0;
        if (imgTagList != null) {
            imgCount = imgTagList.size();
        }
        ImagePicker.pickImages(this, 9, imgCount);
    }


    private void handleBack() {
        if (!showExitConfirm()) {
            finish();
        }
    }

    //退出编辑确认对话框
    private boolean showExitConfirm() {
        String content = contentEdit.getText().toString().trim();
        if (StringUtils.isNotEmpty(content)) {
            new CustomDialog.Builder(this)
                    .setMessage("确定退出编辑吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            QuestionAnserActivity.this.finish();
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
            return true;
        }
        return false;
    }

    private void initToolbar() {
        // 工具栏
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("参与讨论");
        LinearLayout llyBack = (LinearLayout) findViewById(R.id.lly_back);
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        llyBack.setOnClickListener(this);
    }

    private void submitReply() {
        String content = contentEdit.getText().toString().trim();
        // The question id is read at submit time from the launching Intent, where QuestionActivity
        // puts it under "ID".
        String questionId=getIntent().getStringExtra("ID");
        if (StringUtils.isEmpty(content)) {
            ToastUtil.showMessage(context, "内容不能为空");
        } else {
            QuestionAnswerApi.postQuestionAnswer(this,UserSession.getUid(this),
                    questionId,content,
                    this, true,
                    new ResultCallback<XybJavaResponseBean<QuestionAnserReply>>() {
                        @Override
                        public void onSuccess(XybJavaResponseBean<QuestionAnserReply> res) {
                            // Only code 200 counts as success; any other code keeps the screen
                            // open with the text intact.
                            if (res.getCode() == 200) {
                                //统计：参与回复
                                MobclickAgent.onEvent(QuestionAnserActivity.this.context, "Tea_Theme_Reply");
                                // The reply is built locally from the response plus the current
                                // user's nickname, school and avatar, so the caller's list can
                                // show it without reloading.
                                DbReply reply=new DbReply();
                                reply.setReply_body(res.getData().getContent());
                                reply.setReply_full_body(res.getData().getContent());
                                reply.setReply_comment_count(res.getData().getCommentCount());
                                reply.setReply_id(res.getData().getReplyId());
                                reply.setReply_like_count((res.getData().getLikes()));
                                reply.setReply_uid(UserSession.getUid(QuestionAnserActivity.this));
                                reply.setReply_username(UserSession.getCurrentUser(context).getNickname());
                                reply.setReply_time(res.getData().getEditTime());
                                reply.setReply_uni_name(UserSession.getCurrentUser(QuestionAnserActivity.this).getSchoolName());
                                reply.setReply_user_img_url(UserSession.getCurrentUser(QuestionAnserActivity.this).getUserImgUrl());
                                ReplyCache.cacheReply(reply);
                                Intent intent=new Intent();
                                intent.putExtra("DATA",reply);
                                // QuestionActivity reads this DbReply for request code 101 and
                                // inserts it below the question header.
                                setResult(RESULT_OK,intent);
                                finish();
                            } else {
                                ToastUtil.showMessage(context, "上传失败。");
                            }
                        }
                    }
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the multi-photo result is handled; a single picked uri is ignored.
        ImagePicker.handleResult(
                context,
                requestCode,
                resultCode,
                data,
                new ImagePicker.OnPickListener() {
                    @Override
                    public void onPhotosPicked(List<PhotoInfo> photoList) {
                        uploadPhotos(photoList);
                    }

                    @Override
                    public void onPhotoPicked(String uri) {
                    }
                }
        );
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        contentEdit.release();
    }

    // 上传照片
    final void uploadPhotos(List<PhotoInfo> photos) {
        if (photos != null && photos.size() > 0) {
            showLoading();
            TaskExecutor.getInstance().execute(new PhotoUploadTask(this, photos));
        } else {
            dissLoading();
            if (uploadFailed) {
                ToastUtil.showMessage(context, "图片上传有缺失，请检查网络");
            }
            // Reset so the next batch starts without a stale failure.
            uploadFailed = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed when the exit dialog is shown, so the screen stays open until
        // the user confirms.
        if (keyCode == KeyEvent.KEYCODE_BACK && showExitConfirm()) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
