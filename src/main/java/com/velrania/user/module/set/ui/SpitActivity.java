/*
 * Complaint screen where the user types text and attaches images before submitting. Tapping the
 * add tile opens SelectImgActivity for a result. The returned path is uploaded through OssManager,
 * and the file URL is posted to a main-thread Handler that appends it to picPaths and refreshes
 * the image grid. Submit checks the text length, turns picPaths into a JSON array and sends both
 * with the user id through ComplaintApi. picPaths is shared by the adapter and the submit step,
 * and one lazily created LoadingDialog covers both upload and submit.
 */
package com.velrania.user.module.set.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.ag;
import com.alibaba.sdk.android.oss.model.ah;
import com.google.gson.Gson;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.LogUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.common.view.LoadingDialog;
import com.velrania.user.constant.OssManager;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.common.adapter.ImgAddAdapter;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.PhotoViewActivity;
import com.dorvabex.select_img.ui.SelectImgActivity;
import com.velrania.user.module.set.api.ComplaintApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * 吐槽页面
 */
public class SpitActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lly_back)
    LinearLayout llyBack;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;    //图片区Layout
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Holds uploaded file URLs, not local paths; the list is passed to the adapter and serialised
     * on submit.
     */
    private ArrayList<String> picPaths = new ArrayList<String>();
    private ImgAddAdapter imgAdapter;
    private Handler uploadHandler;
    /**
     * Created on first need by submit or upload and reused afterwards.
     */
    private LoadingDialog loadingDialog;

    /**
     * The only message code the handler acts on; any other what value is ignored.
     */
    private static final int MSG_IMAGE_UPLOADED = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spit);
        ButterKnife.bind(this);
        // A Handler built without arguments binds to the looper of the thread running onCreate,
        // the main thread, so the list change and the adapter refresh happen there whichever
        // thread the upload callback uses.
        uploadHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_IMAGE_UPLOADED:
                        picPaths.add((String) msg.obj);
                        imgAdapter.refresh(); //刷新了数据
                        loadingDialog.dismiss();
                        break;
                }
            }
        };
        initViews();
    }

    private void initViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.spit_title);

        // Three columns for the attached images.
        rvPic.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        imgAdapter = new ImgAddAdapter(activity, picPaths, 3);
        rvPic.setAdapter(imgAdapter);

        // Tapping an image opens the viewer with a one-item PhotoList that holds only the tapped
        // URL, passed under the DATA key.
        imgAdapter.setItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String entity) {
                Intent intent = new Intent(context, PhotoViewActivity.class);
                PhotoList photoList = new PhotoList();
                ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setUrl(entity);
                photoInfos.add(photoInfo);
                photoList.setPhotoInfos(photoInfos);
                intent.putExtra("DATA", photoList);
                context.startActivity(intent);
            }
        });

        // The add tile asks SelectImgActivity for an image with request code 128, which
        // onActivityResult checks before it reads the path.
        imgAdapter.setOnAddClickListener(new ImgAddAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(context, SelectImgActivity.class);
                intent.putExtra("SELECT_TYPE", 1);
                startActivityForResult(intent, 128);
            }
        });
    }

    private void submitComplaint() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
        // The text is trimmed first, so surrounding spaces do not count: 14 characters padded with
        // spaces fail, and exactly 15 pass.
        String complaintStr = etContent.getText().toString().trim();
        // The dialog is already showing at this point, so the rejected path must dismiss it before
        // returning.
        if (StringUtils.isEmpty(complaintStr) || complaintStr.length() < 15) {
            ToastUtil.show(context, "字数不足15字。");
            loadingDialog.dismiss();
            return;
        }
        // With no images the request carries an empty string; otherwise Gson gives a JSON array,
        // such as two URLs in one bracketed list.
        String urlStr = "";
        if (picPaths != null && picPaths.size() > 0) {
            Gson gson = new Gson();
            urlStr = gson.toJson(picPaths);
        }

        ComplaintApi.submit(this, UserSession.getUserId(context), complaintStr, urlStr, new ResponseCallback<BaseResponse<String>>(context, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                super.onSuccess(response);
                // State 0 reports success and closes the screen, state 1 reports failure and
                // stays, and any other value only reaches onFinish.
                switch (response.getStates()) {
                    case 0: //成功
                        ToastUtil.showMessage(SpitActivity.this, "发送成功");
                        SpitActivity.this.finish();
                        break;
                    case 1: //失败
                        ToastUtil.showMessage(SpitActivity.this, "发送失败");
                        break;
                }
            }

            // Dismissal is left to onFinish, so the onSuccess branches do not dismiss the dialog
            // themselves.
            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }

    private void goBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, or that are not RESULT_OK, are ignored; a missing
        // intent or an empty DATA path shows the failure toast.
        if (resultCode == RESULT_OK && requestCode == 128) {
            //返回文件选择的结果
            if (null != data) {    //是否选择，没选择就不会继续
                String path = data.getStringExtra("DATA");
                if (StringUtils.isNotEmpty(path)) {
                    uploadImage(path);
                } else {
                    ToastUtil.show(context, R.string.picture_acquisition_failed);
                }
            } else {
                ToastUtil.show(context, R.string.picture_acquisition_failed);
            }
        }
    }

    private void uploadImage(String path) {
        File file = new File(path);
        // These values are final so the callback can rebuild the same object key for getFileUrl
        // from userId, the complain folder, date and fileName.
        final String userId = UserSession.getUserId(context);
        // The date folder uses eight digits, year first, and each file name comes from the
        // millisecond clock.
        final String date = DateUtils.format(new Date(), "yyyyMMdd");
        final String fileName = "img_" + System.currentTimeMillis() + ".png";
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();

        OssManager.getInstance().uploadFile(userId, "complain", date, fileName, file, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<ag, ah>() {
            @Override
            public void onSuccess(ag request, ah result) {
                String fileUrl = OssManager.getInstance().getFileUrl(userId, "complain", date, fileName);
                // The URL is passed to the handler, which adds it, refreshes and dismisses the
                // dialog on the main thread.
                uploadHandler.obtainMessage(MSG_IMAGE_UPLOADED, fileUrl).sendToTarget();
            }

            @Override
            public void onFailure(ag request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed upload only dismisses the dialog and logs; picPaths and the grid stay
                // as they were.
                loadingDialog.dismiss();
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.error("ErrorCode", serviceException.getErrorCode());
                    LogUtils.error("RequestId", serviceException.getRequestId());
                    LogUtils.error("HostId", serviceException.getHostId());
                    LogUtils.error("RawMessage", serviceException.getRawMessage());
                }
            }
        });

    }

    /**
     * Routes back to goBack and submit to submitComplaint; any other id does nothing.
     */
    @Override
    @OnClick({R.id.btn_submit, R.id.lly_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.btn_submit:
                submitComplaint();
                break;
        }
    }
}
