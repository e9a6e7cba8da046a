/*
 * Lets the user rewrite the review comment on an already reviewed blog and submit it. onCreate
 * reads the ReviewedInfo passed as the "DATA" extra, then wires the toolbar back area and the two
 * buttons to onClick. Submitting trims the text, stops empty input with a toast, and sends it with
 * the session's uid and adviser id plus the reviewed id. On a 200 reply it posts a MarkingEvent on
 * the "MARKING_EVENT" bus channel and closes; back and cancel only finish.
 */
package com.velrania.user.module.blog_marking.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.marking.api.BlogReviewCommentApi;
import com.velrania.teacher.module.blog.entity.BlogDetailVO;
import com.velrania.user.module.blog_marking.entity.MarkingEvent;

@Deprecated
public class BlogMarkingEditActivity extends XybActivity implements View.OnClickListener {

    EditText markingContent;
    /**
     * Filled from the intent in onCreate; submitMarking reads its reviewed id, so the "DATA" extra
     * has to be present before OK is pressed.
     */
    private BlogDetailVO.ReviewedInfo reviewedInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_marking_edit);
        // Read before initView, so the field is set by the time any click can reach submitMarking.
        reviewedInfo = (BlogDetailVO.ReviewedInfo) getIntent().getSerializableExtra("DATA");

        initView();
    }

    private void initView() {
        initTopBar();
        bindViews();
    }

    private void bindViews(){
        // Held as a field because submitMarking reads its text later, at click time.
        markingContent = (EditText) findViewById(R.id.et_marking_content);

        Button btn_cancel = (Button) findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_cancel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }

    private void initTopBar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("编辑评语");

        LinearLayout llyBack = (LinearLayout) findViewById(R.id.lly_back);
        llyBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lly_back:
                goBack();
                break;
            case R.id.btn_ok:
                submitMarking();
                break;
            case R.id.btn_cancel:
                cancel();
                break;
        }
    }

    private void submitMarking(){
        // Trimming makes input of only spaces count as empty, so the check below stops it too.
        String content = markingContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)){
            ToastUtil.show(context, "请输入评语");
            return;
        }

        // Sends the session user id, adviser id, the reviewed id and the trimmed text; the outcome
        // arrives in the callback below, where only the response code decides what happens.
        BlogReviewCommentApi.submitReviewComment(context, UserSession.getUid(context), UserSession.getAdviserId(context), reviewedInfo.getReviewedId(), content, this, true, new ResultCallback<XybJavaResponseBean<Object>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<Object> baseResponse) {
                // Only code 200 counts as success. Any other code keeps the screen open with the
                // text intact so the user can submit again.
                switch (baseResponse.getCode()){
                    case 200:
                        // event type 2: a marking was edited
                        RxBus.getInstance().post("MARKING_EVENT", new MarkingEvent(2));
                        ToastUtil.show(context, "编辑成功");
                        finish();
                        break;
                    default:
                        ToastUtil.show(context, "编辑失败，请重试");
                        break;
                }
            }
        });
    }

    /**
     * Closes without sending; any typed text is dropped.
     */
    private void cancel(){
        finish();
    }

    private void goBack(){
        finish();
    }


}
