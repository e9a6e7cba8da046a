/*
 * Collects one feedback submission and hands it to the feedback presenter: a type chosen from four
 * fixed labels, free text, uploaded pictures and a phone number. onCreate binds the views, builds
 * the presenter, fills both grids, subscribes to the feedback event bus and asks for the unread
 * count, in that order. Picked pictures are uploaded first, and only the paths the uploads return
 * are kept in picPaths. The picture adapter shares that list, and the submit step joins it. The
 * bus subscription is registered on create and unregistered on destroy under the same key.
 */
package com.velrania.teacher.module.help_center.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.image.picker.ImagePicker;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.PhotoViewActivity;
import com.dorvabex.utils.RxBus;
import com.dorvabex.weight.flycotablayout.widget.MsgView;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.rx.RxFeedback;
import com.velrania.teacher.common.utils.ImageUploadHelper;
import com.velrania.teacher.help_center.contract.FeedbackPresenter;
import com.velrania.teacher.help_center.contract.FeedbackView;
import com.velrania.teacher.help_center.presenter.FeedbackPresenterImpl;
import com.velrania.teacher.module.common.adapter.ImgAddAdapter;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.adapter.LabsAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class SpitActivity extends XybActivity implements View.OnClickListener, FeedbackView {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar toolbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.rv_lab)
    RecyclerView rvLab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rtv_msg_tip)
    MsgView rtvMsgTip;
    private ImgAddAdapter picAdapter;
    private LabsAdapter labsAdapter;
    private final static int MSG_REFRESH = 1;
    /**
     * Holds the paths returned by uploads, not local files. The picture adapter is given this same
     * list, so it must be changed in place and then refreshed.
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Filled once by loadReminderNews before the label adapter is built; submit indexes it by the
     * adapter's selected position, so its order must match the label grid.
     */
    private List<Id8NameVO> labs = new ArrayList<>();
    private FeedbackPresenter presenter;
    /**
     * Kept so onDestroy can unregister exactly the observable that register returned.
     */
    private Observable<RxFeedback> feedbackEvents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spit);
        // Views must be bound here, before initView touches them and before presenter callbacks
        // such as setUnreadInfo can arrive.
        ButterKnife.bind(this);
        presenter = new FeedbackPresenterImpl(this, this);
        initView();
        subscribeFeedback();
        presenter.loadUnreadInfo();
    }

    private void initView() {
        tvTitle.setText(R.string.spit_title);
        tvRight.setText(R.string.history_of_feedback);
        tvRight.setVisibility(View.VISIBLE);
        // The labels must be in the list before the adapter below is created and first drawn.
        loadReminderNews();
        //lab
        rvLab.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        labsAdapter = new LabsAdapter(context, labs);
        rvLab.setAdapter(labsAdapter);
        //pic
        rvPic.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // The value 3 here is also passed to ImagePicker.pickImages below; keep the two in step.
        picAdapter = new ImgAddAdapter(activity, picPaths, 3);
        rvPic.setAdapter(picAdapter);
        picAdapter.setItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(int pos, String item) {
                // Turns every stored path into a PhotoInfo, so the viewer gets the whole set, and
                // passes pos unchanged as IMG_POS. For example, a tap on any of three pictures
                // sends all three.
                Intent intent = new Intent(context, PhotoViewActivity.class);
                PhotoList photoList = new PhotoList();
                ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
                for (String path : picPaths) {
                    PhotoInfo info = new PhotoInfo();
                    info.setUrl(path);
                    photoInfos.add(info);
                }
                photoList.setPhotoInfos(photoInfos);
                intent.putExtra("IMG_DATA", photoList);
                intent.putExtra("IMG_POS", pos);
                context.startActivity(intent);
            }
        });
        picAdapter.setAddListener(new ImgAddAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                hideKeyboard();
                // The count already held goes to the picker along with the 3; with 2 pictures
                // stored the call is pickImages(activity, 3, 2).
                int picSize = picPaths.size();
                ImagePicker.pickImages(activity, 3, picSize);
            }
        });
        etContent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops scrolling parents from taking the gesture, so the text box can scroll its
                // own content. Returning false still lets the EditText handle the touch normally.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * 反馈类型标签
     */
    private void loadReminderNews() {
        Id8NameVO labVO1 = new Id8NameVO("产品建议", "产品建议");
        Id8NameVO labVO2 = new Id8NameVO("咨询", "咨询");
        Id8NameVO labVO3 = new Id8NameVO("吐槽", "吐槽");
        Id8NameVO labVO4 = new Id8NameVO("其他", "其他");
        labs.add(labVO1);
        labs.add(labVO2);
        labs.add(labVO3);
        labs.add(labVO4);
    }


    @OnClick({R.id.lly_back, R.id.tv_submit, R.id.tv_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.tv_right:
                presenter.openSpitHistory();
                break;
            case R.id.tv_submit:
                //提交
                submitFeedback();
                break;
        }

    }

    private void subscribeFeedback() {
        // The key must match the one used in onDestroy; only events of type 1 act, hiding the
        // unread badge, and any other type is ignored.
        feedbackEvents = RxBus.getInstance().register("FEEDBACK_EVENT");
        feedbackEvents.subscribe(new Action1<RxFeedback>() {
            @Override
            public void call(RxFeedback event) {
                if (event.getEventType() == 1) {
                    rtvMsgTip.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * 提交
     */
    private void submitFeedback() {
        // The selected label's id becomes the type id, so this needs the adapter to report a
        // position inside labs.
        String typeId = labs.get(labsAdapter.getSelectedPosition()).getId();
        String content = etContent.getText().toString().trim();
        // Joins the paths with commas and no trailing separator, so [a, b, c] becomes "a,b,c";
        // with no pictures an empty string is sent.
        StringBuilder photoPaths = new StringBuilder();
        if (picPaths != null && picPaths.size() > 0) {
            int size = picPaths.size();
            for (int i=0;i<size;i++) {
                String photoPath = picPaths.get(i);
                if (i == size - 1) {
                    photoPaths.append(photoPath);
                } else {
                    photoPaths.append(photoPath + ",");
                }
            }
        }
        String mobile = etPhone.getText().toString().trim();
        // Content and phone are trimmed but not checked in this method.
        presenter.submitFeedback(typeId, content, photoPaths.toString(), mobile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes through ImagePicker.handleResult; super.onActivityResult is
        // not called here.
        ImagePicker.handleResult(activity, requestCode, resultCode, data, new ImagePicker.OnPickListener() {
            @Override
            public void onPhotosPicked(final List<PhotoInfo> list) {
                // Each picture is uploaded, and each successful path is appended in the order the
                // success callbacks arrive.
                ImageUploadHelper.uploadPictureList(activity, SpitActivity.this, "complain", 960, 540, list, new ImageUploadHelper.UploadResultListener() {
                    @Override
                    public void onSuccess(String path) {
                        picPaths.add(path);
                        // The refresh goes through the handler, so the adapter update and
                        // dissLoading both run in handleMessage.
                        handler.sendEmptyMessage(MSG_REFRESH);
                    }
                });
            }


            @Override
            public void onPhotoPicked(String s) {
                ImageUploadHelper.uploadPicturePath(activity, SpitActivity.this, "complain", 960, 540, s, new ImageUploadHelper.UploadResultListener() {
                    @Override
                    public void onSuccess(String path) {
                        picPaths.add(path);
                        handler.sendEmptyMessage(MSG_REFRESH);
                    }
                });
            }
        });
    }

    /**
     * Acts only on MSG_REFRESH: it redraws the picture grid after picPaths changes and ends the
     * loading indicator.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_REFRESH) {
                picAdapter.notifyDataSetChanged();
                dissLoading();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same observable stored by subscribeFeedback.
        RxBus.getInstance().unregister("FEEDBACK_EVENT", feedbackEvents);
    }

    //未读
    @Override
    public void setUnreadInfo(final Integer hasNewCount) {
        // Only whether the count is positive matters; show is called with 0 rather than the count,
        // so a count of 5 looks the same as 1.
        if (hasNewCount == null || hasNewCount <= 0) return;
        com.dorvabex.weight.flycotablayout.utils.UnreadMsgUtils.show(rtvMsgTip, 0);
    }
}
