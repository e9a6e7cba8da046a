/*
 * Collects a written report reason, an optional picture and a switch state, then submits them as a
 * report about another user. The report type, target id, target uid and a copy flag arrive as
 * intent extras in onCreate. The add tile opens ImagePicker, and onActivityResult hands each
 * single picked path to uploadImage. A successful upload posts the remote URL to handler, which
 * appends it to imgList, the same list the adapter shows. The submit button checks the reason and
 * sends it with the first image, and the switch state then decides whether the user goes home or
 * the earlier report screens are closed.
 */
package com.velrania.teacher.module.report.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.image.picker.ImagePicker;
import com.dorvabex.manager.ActivityStackManager;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.PhotoViewActivity;
import com.dorvabex.utils.LogUtils;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.common.view.SwitchButton;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.common.adapter.ImgAddAdapter;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.report.api.ReportHandleApi;
import com.velrania.teacher.config.OssManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserReportDetailOtherActivity extends XybActivity implements RequestTag {

    /**
     * Message what for a finished upload; its obj carries the remote image URL as a String.
     */
    private static final int MSG_REFRESH_IMAGES = 1;
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.sb)
    SwitchButton sb;
    @BindView(R.id.btn_report)
    Button btnReport;
    private ImgAddAdapter imgAdapter;
    /**
     * Set from the TYPE extra, which defaults to 4. It is sent with the report as a decimal string
     * and is also used as a path segment for uploads.
     */
    private int reportType;
    private String reportId;
    private String reportUid;
    /**
     * When true, a fixed label is put in front of the user's text before the report is sent.
     */
    private boolean blogCopy = false;

    /**
     * Remote URLs of uploaded images, in upload order; only the first one is sent with the report.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    /**
     * Created with no Looper, so it is bound to the thread that constructs the activity; the
     * upload callback posts here instead of changing imgList or the adapter itself.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_REFRESH_IMAGES) {
                // Append the URL, redraw the grid, then close the loading dialog that uploadImage
                // opened.
                imgList.add((String) msg.obj);
                imgAdapter.notifyDataSetChanged();
                dissLoading();
            }
        }
    };

    private void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.other);
        rvPic.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        // The adapter shares imgList itself, so URLs appended after an upload appear only after
        // notifyDataSetChanged.
        imgAdapter = new ImgAddAdapter(activity, imgList, 1);
        rvPic.setAdapter(imgAdapter);
        // Tapping an image opens the photo viewer with a one-item list that holds just the tapped
        // URL.
        imgAdapter.setItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(int postion, String s) {
                Intent intent = new Intent(context, PhotoViewActivity.class);
                PhotoList photoList = new PhotoList();
                ArrayList<PhotoInfo> list = new ArrayList<>();
                PhotoInfo info = new PhotoInfo();
                info.setUrl(s);
                list.add(info);
                photoList.setPhotoInfos(list);
                intent.putExtra("IMG_DATA", photoList);
                intent.putExtra("IMG_BG", 2);
                context.startActivity(intent);
            }
        });
        // The picked file comes back through onActivityResult, not through this listener.
        imgAdapter.setAddListener(new ImgAddAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                ImagePicker.pickImage(activity);
            }
        });
        // Only changes the switch colour; the checked state is read again at submit time and in
        // the success callback.
        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sb.setBackColorRes(R.color.sb_checked);
                } else {
                    sb.setBackColorRes(R.color.sb_normal);
                }
            }
        });
    }

    /**
     * 上报举报信息
     */
    private void loadReminderNews() {
        // An empty reason, or one longer than 500 chars by String.length (UTF-16 units), shows a
        // toast and sends nothing; for example, 501 chars stops at the second check.
        String content = etContent.getText().toString();
        if (StringUtils.isEmpty(content)) {
            ToastUtil.show(context, "请输入举报理由");
            return;
        } else if (content.length() > 500) {
            ToastUtil.show(context, "举报理由不能超过500字");
            return;
        }
        // The label is added after the length check, so it does not count toward the 500-char
        // limit.
        String contentNew = etContent.getText().toString();
        if (blogCopy) {
            contentNew = "抄袭了：" + etContent.getText().toString();
        }

        // Only the first uploaded URL is sent; with no images, or a null first entry, an empty
        // string goes instead.
        String image = "";
        if (imgList != null && imgList.size() > 0) {
            image = imgList.get(0);
            if (image == null)
                image = "";
        }
        // This activity is passed as the request tag, and the type goes as a string, so 4 becomes
        // "4".
        ReportHandleApi.submitReport(context, UserSession.getUid(context), String.valueOf(reportType), reportId, contentNew,
                image, sb.isChecked(), reportUid, this, true, new ResultCallback<XybJavaResponseBean<Object>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<Object> responseBean) {
                        // A non-200 code shows the server's error and keeps this screen open, so
                        // the user can edit and submit again.
                        if (responseBean.getCode() != 200) {
                            UiHelper.showErrorToast(context, responseBean);
                            return;
                        }
                        // With the switch on, two USER_EVENT posts go out (RxUser 3 with the
                        // reported uid, then RxUser 2) and HomeActivity starts; with it off, the
                        // listed report screens are closed instead.
                        if (sb.isChecked()) {
                            RxBus.getInstance().post("USER_EVENT",
                                    new RxUser(3, reportUid));
                            RxBus.getInstance().post("USER_EVENT", new RxUser(2));
                            startActivity(new Intent(context, HomeActivity.class));
                        } else {
                            ActivityStackManager.getInstance().finishActivities(UserReportBlogTypeActivity.class,
                                    UserReportDetailActivity.class, UserReportBlogTypeActivity.class);
                        }
                        // Runs on both branches, after the navigation above, and the success toast
                        // follows.
                        finish();
                        ToastUtil.show(context, R.string.report_success);
                    }
                }
        );

    }

    private void goBack() {
        finish();
    }

    /**
     * Every result goes through ImagePicker; only the single-path callback acts, and it starts an
     * upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImagePicker.handleResult(context, requestCode, resultCode, data, new ImagePicker.OnPickListener() {
            @Override
            public void onPhotosPicked(List<PhotoInfo> resultList) {

            }

            @Override
            public void onPhotoPicked(String path) {
                uploadImage(path);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_report_detail_other);
        // Views must be bound before initView uses them, and the extras must be read before any
        // upload or submit can use them.
        ButterKnife.bind(this);
        // A missing TYPE falls back to 4; missing string extras stay null and are passed on as
        // null.
        reportType = getIntent().getIntExtra("TYPE", 4);
        reportId = getIntent().getStringExtra("REPORT_ID");
        reportUid = getIntent().getStringExtra("REPORT_UID");
        blogCopy = getIntent().getBooleanExtra("REPORT_BLOG_COPY", false);
        initView();
    }

    /**
     * Both clicks arrive here and are told apart by view id.
     */
    @OnClick({R.id.lly_back, R.id.btn_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.btn_report:
                loadReminderNews();
                break;
        }
    }

    /**
     * 上传举报图片，成功后刷新图片列表
     *
     * @param url 本地图片路径
     */
    private void uploadImage(String url) {
        // 手机存储的
        File file = new File(url);
        // userId and fileName are final so the success callback can rebuild the remote path from
        // the same parts.
        final String ueserId = UserSession.getUid(context);
        // The name comes from the current time and always ends in .png, whatever the source
        // format; for example, millis 123 gives app_123.png.
        final String fileName = "app_" + System.currentTimeMillis() + ".png";
        // The dialog is closed in handleMessage on success or directly in onFailure.
        showLoading();
        OssManager.getInstance().uploadPersonFile(ueserId, "report", String.valueOf(reportType), fileName, file, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Built from the same four parts as the upload, so the URL names the object just
                // stored.
                final String serverUrl = OssManager.getInstance().getPersonFileUrl(ueserId, "report", String.valueOf(reportType), fileName);
                // The URL goes to the handler instead of being added to the list here.
                handler.obtainMessage(MSG_REFRESH_IMAGES, serverUrl).sendToTarget();

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On failure no URL is added; the user only sees the dialog close, and the details
                // go to the log.
                dissLoading();
                if (clientExcepion != null) clientExcepion.printStackTrace();
                if (serviceException != null) {
                    // 服务异常.
                    LogUtils.log("ErrorCode", serviceException.getErrorCode());
                    LogUtils.log("RequestId", serviceException.getRequestId());
                    LogUtils.log("HostId", serviceException.getHostId());
                    LogUtils.log("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

}
