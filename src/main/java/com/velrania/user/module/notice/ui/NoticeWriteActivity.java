/*
 * Screen for writing a notice's title and content, with images inserted into the content editor.
 * Taps on back, upload and next, and the hardware back key, are passed to the presenter along with
 * the trimmed text. A draft is written to shared preferences whenever instance state is saved,
 * tagged with the current user's id. init fills the editors from that draft only when the stored
 * id matches the signed-in user and the draft flag is set.
 */
package com.velrania.user.module.notice.ui;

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
import com.velrania.user.R;
import com.velrania.user.config.AppConfig;
import com.velrania.user.config.PrefKeys;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.common.view.ImageEditText;
import com.velrania.user.db.dao.UserSession;
import com.velrania.user.module.notice.presenter.NoticeWritePresenter;
import com.velrania.user.module.notice.presenter.NoticeWritePresenterImpl;

public class NoticeWriteActivity extends BaseActivity implements NoticeWriteView {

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
     * Created in onCreate after binding. Every click and result handler dereferences it.
     */
    private NoticeWritePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_write);
        ButterKnife.bind(this);
        presenter = new NoticeWritePresenterImpl(this, this);
    }

    @OnClick({R.id.lly_back, R.id.tv_right, R.id.lly_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                // Both fields are trimmed before they are passed on, so leading or trailing
                // whitespace never reaches the presenter.
                presenter.onBack(etTitle.getText().toString().trim(), etContent.getText().toString().trim());
                break;
            case R.id.lly_upload:
                presenter.uploadImage();
                break;
            case R.id.tv_right:
                presenter.next(etTitle.getText().toString().trim(), etContent.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void init() {
        tvTitle.setText("发布公告");
        tvRight.setText("下一步");
        tvRight.setVisibility(View.VISIBLE);
        String userId = SpUtils.get(context, AppConfig.SP_NAME, PrefKeys.USER_ID, "");
        // The draft belongs to the user who saved it. With a stored id of "u1" and a session id of
        // "u2", or with an empty stored id, the editors stay empty.
        if (StringUtils.isNotEmpty(userId) && userId.equals(UserSession.getUserId(context))) {
            // HAS_DRAFT defaults to false, so nothing is restored before the first save.
            if (SpUtils.get(context, AppConfig.SP_NAME, PrefKeys.HAS_DRAFT, false)) {
                String draftTitle = SpUtils.get(context, AppConfig.SP_NAME, PrefKeys.DRAFT_TITLE, "");
                String draftContent = SpUtils.get(context, AppConfig.SP_NAME, PrefKeys.DRAFT_CONTENT, "");
                etTitle.setText(draftTitle);
                etContent.setText(draftContent);
            }
        }
    }

    @Override
    public void setImg(String photoPath) {
        // Passes the photo path to ImageEditText, which places the image in the content.
        etContent.insertImage(photoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the presenter without filtering by request or result code.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Android calls this whenever it saves state, for example when the screen goes to the
        // background, not only when leaving the screen.
        super.onSaveInstanceState(outState);
        String draftTitle = etTitle.getText().toString().trim();
        String draftContent = etContent.getText().toString().trim();
        // An empty field is stored as an empty string, so no value stored earlier for it stays in place.
        if (StringUtils.isNotEmpty(draftTitle)) {
            SpUtils.put(context, AppConfig.SP_NAME, PrefKeys.DRAFT_TITLE, draftTitle);
        } else {
            SpUtils.put(context, AppConfig.SP_NAME, PrefKeys.DRAFT_TITLE, "");
        }
        if (StringUtils.isNotEmpty(draftContent)) {
            SpUtils.put(context, AppConfig.SP_NAME, PrefKeys.DRAFT_CONTENT, draftContent);
        } else {
            SpUtils.put(context, AppConfig.SP_NAME, PrefKeys.DRAFT_CONTENT, "");
        }
        // The flag is set even when both fields were empty; a later restore then just writes empty
        // text.
        SpUtils.put(context, AppConfig.SP_NAME, PrefKeys.HAS_DRAFT, true);
        // Ties the draft to the session user, so init skips it when a different account is signed
        // in.
        SpUtils.put(context, AppConfig.SP_NAME, PrefKeys.USER_ID, UserSession.getUserId(context));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and its decision is left to the presenter; every other key
        // keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.onBack(etTitle.getText().toString().trim(), etContent.getText().toString().trim());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
