/*
 * Edits a notice's title and rich content before the user chooses recipients, keeping a draft in
 * shared preferences. init restores title and content only when the stored uid matches the current
 * user and the saved flag is true; onSaveInstanceState writes all four of those values. Back, from
 * either the hardware key or the toolbar row, passes the trimmed text to the presenter's showDraft
 * instead of closing the screen, and the right-hand action passes it to showSelection. Image
 * upload runs through the presenter, which receives the editor and every activity result, and the
 * image URL comes back through setImg.
 */
package com.velrania.teacher.module.notice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.SpUtils;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.view.ImageEditText;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.notice.presenter.NoticePublishPresenter;
import com.velrania.teacher.module.notice.presenter.NoticeWriteView;

/**
 * description: 公告编辑界面
 */
public class NoticeWriteActivity extends XybActivity implements NoticeImageView {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    ImageEditText etContent;
    @BindView(R.id.lly_upload)
    LinearLayout llyUpload;

    /**
     * Built in onCreate after binding; every click, key and activity-result path below calls it.
     */
    private NoticeWriteView presenter;

    @Override
    public void init() {
        tvTitle.setText("发布公告");
        tvRight.setText("下一步");
        tvRight.setVisibility(View.VISIBLE);
        
        // If nothing was saved this reads as empty, and isNotEmpty below stops the restore.
        String noticeUid = SpUtils.get(context, ConfigKeys.appConfigKey, PreferenceKeys.noticeUid, "");
        // 当前用户有保存的草稿时恢复
        boolean hasDraft = StringUtils.isNotEmpty(noticeUid) && noticeUid.equals(UserSession.getUid(context))
                && SpUtils.get(context, ConfigKeys.appConfigKey, PreferenceKeys.noticeProgressError, false);
        // Example: saved uid "u1", current uid "u2": equals is false, so the fields stay blank
        // even though a title and content are stored.
        if (hasDraft) {
            String title = SpUtils.get(context, ConfigKeys.appConfigKey, PreferenceKeys.noticeTitle, "");
            String content = SpUtils.get(context, ConfigKeys.appConfigKey, PreferenceKeys.noticeContent, "");
            etTitle.setText(title);
            etContent.setText(content);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded without filtering; the presenter decides which request codes
        // it handles.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_write);
        ButterKnife.bind(this);
        presenter = new NoticePublishPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The content editor is released when the screen is destroyed.
        etContent.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default finish does not run and leaving the
        // screen is up to showDraft; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String title = etTitle.getText().toString().trim();
            String content = etContent.getText().toString().trim();
            presenter.showDraft(title, content);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Text is trimmed as on the other paths, so fields holding only spaces are stored as empty
        // strings.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // Empty fields are written too, so a cleared field never brings back an older stored value.
        SpUtils.put(context, ConfigKeys.appConfigKey, PreferenceKeys.noticeTitle, title);
        SpUtils.put(context, ConfigKeys.appConfigKey, PreferenceKeys.noticeContent, content);
        // 用于保持草稿数据的用户uid
        SpUtils.put(context, ConfigKeys.appConfigKey, PreferenceKeys.noticeProgressError, true);
        SpUtils.put(context, ConfigKeys.appConfigKey, PreferenceKeys.noticeUid, UserSession.getUid(context));
    }

    @OnClick({R.id.lly_back, R.id.tv_right, R.id.lly_upload})
    public void onViewClicked(View view) {
       switch (view.getId()) {
           case R.id.lly_back:
               // Same text and same call as the back key in onKeyDown, so both ways out behave
               // alike.
               String title = etTitle.getText().toString().trim();
               String content = etContent.getText().toString().trim();
               presenter.showDraft(title, content);
               break;
           case R.id.tv_right:
               String title2 = etTitle.getText().toString().trim();
               String content2 = etContent.getText().toString().trim();
               // The trimmed title and content go to the presenter for the next step, choosing
               // recipients.
               presenter.showSelection(title2, content2);
               break;
           case R.id.lly_upload:
               // The editor itself goes to the presenter for uploading; the resulting URL comes
               // back through setImg.
               presenter.bindEditor(etContent);
               break;
       }
    }

    @Override
    public void setImg(String url) {
        // Places the returned image URL into the content editor.
        etContent.insertImage(url);
    }
}
