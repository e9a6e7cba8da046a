/*
 * Shows a full-screen, pageable preview of a photo list passed in by intent. It also offers an
 * optional horizontal strip of the already-selected photos, a check box that adds or removes the
 * current photo from that selection, and an edit button that crops it. onCreate reads the extras,
 * then initViews wires everything so that paging updates the title, check box and strip highlight,
 * while ticking edits the shared selected list. Selection changes and crops set dataChanged.
 * saveResult returns the photo list, the selected list and the crop records as the result only
 * when that flag is set: on the back view, the back key, or the finish button.
 */
package com.dorvabex.select_img.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.select_img.adapter.ImgPagerAdapter;
import com.dorvabex.select_img.adapter.PreviewSelectImgAdapter;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class PreviewImgActivity extends AppCompatActivity {

    /**
     * Extra keys for the intent and the result. IMG_DATA and IMG_SELECT_DATA are read on entry and
     * written back in saveResult. IMG_EDIT_DATA and IS_FINISH appear only in the result.
     */
    public final static String IMG_DATA = "IMG_DATA";
    public final static String IMG_SELECT_DATA = "IMG_SELECT_DATA";
    public final static String IMG_CURRENT_POS = "IMG_CURRENT_POS";
    public final static String IMG_EDIT_DATA = "IMG_EDIT_DATA";
    public final static String IS_FINISH = "IS_FINISH";
    public final static String SELECT_MAX_NUM = "SELECT_MAX_NUM";//最多可选择照片张数
    public final static String CROP_RATIO = "CROP_RATIO";
    /**
     * Codes read from the CROP_RATIO extra. initViews maps them to ratioX/ratioY, and any code
     * other than the four fixed ratios means free cropping.
     */
    public final static int CROP_RATIO_NONE = 1;
    public final static int CROP_RATIO_1_1  = 2;
    public final static int CROP_RATIO_3_4  = 3;
    public final static int CROP_RATIO_3_2  = 4;
    public final static int CROP_RATIO_16_9 = 5;
    /**
     * Extra keys for the crop output size; when absent they default to SelectImgActivity.IMG_WIDTH
     * and IMG_HEIGHT.
     */
    public final static String CROP_PIC_WIDTH = "CROP_PIC_WIDTH";
    public final static String CROP_PIC_HEIGHT = "CROP_PIC_HEIGHT";
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.hvp)
    ViewPager hvp;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.cb)
    CheckBox cb;

    private PhotoList photoList;//传入的照片列表
    private PhotoList selectedList;//传入的已选中照片列表
    private ImgPagerAdapter pagerAdapter;
    private PreviewSelectImgAdapter selectAdapter;
    /**
     * Index in photoList of the page on screen. The check box, the edit button and applyCropResult
     * all act on this photo.
     */
    private int currentPos;
    private boolean dataChanged;//照片数据是否发生变化
    /**
     * One entry per crop holding the URL before the crop and the crop's path. Cropping the same
     * photo twice adds two entries, and the second one's URL is the first crop's path.
     */
    private List<PhotoInfo> editedPhotos = new ArrayList<>();
    /**
     * Set only by the finish button, so IS_FINISH is true in the result only when the screen
     * closed that way.
     */
    private boolean isFinish;
    private int maxSelectNum = 1;
    private int cropRatio = CROP_RATIO_NONE;
    private int cropWidth = SelectImgActivity.IMG_WIDTH;
    private int cropHeight = SelectImgActivity.IMG_HEIGHT;
    /**
     * 16:9 stays in place when free cropping is chosen, and is still passed to the crop helper.
     */
    private int ratioX = 16, ratioY = 9;
    private boolean freeCrop = true;
    /**
     * Aliases for this activity, used inside the anonymous listeners where this would mean the
     * listener.
     */
    private final Context context = this;
    private final Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_img);
        ButterKnife.bind(this);
        handlerintent();
        // Without a photo list the screen shows a toast and stays open with no adapters or
        // listeners wired.
        if (photoList == null || photoList.getPhotoInfos() == null) {
            ToastUtil.show(context, R.string.picture_acquisition_failed);
            return;
        }
        initViews();
    }

    /**
     * Defaults when an extra is absent: position 0, at most 1 photo, free crop, default crop size.
     */
    private void handlerintent() {
        photoList = (PhotoList) getIntent().getSerializableExtra(IMG_DATA);
        selectedList = (PhotoList) getIntent().getSerializableExtra(IMG_SELECT_DATA);
        currentPos = getIntent().getIntExtra(IMG_CURRENT_POS, 0);
        maxSelectNum = getIntent().getIntExtra(SELECT_MAX_NUM, 1);
        cropRatio = getIntent().getIntExtra(CROP_RATIO, CROP_RATIO_NONE);
        cropWidth = getIntent().getIntExtra(CROP_PIC_WIDTH, SelectImgActivity.IMG_WIDTH);
        cropHeight = getIntent().getIntExtra(CROP_PIC_HEIGHT, SelectImgActivity.IMG_HEIGHT);
    }

    /**
     * 剪切结束处理
     */
    private void applyCropResult(String resultPath) {
        // A failed crop changes nothing.
        if (resultPath == null) return;
        dataChanged = true;
        PhotoInfo cropedPhotoInfo = photoList.getPhotoInfos().get(currentPos);
        String originalUrl = cropedPhotoInfo.getUrl();
        // 已经选中列表中，则修改selectList中对应的内容
        for (PhotoInfo photoInfo : selectedList.getPhotoInfos()) {
            // Photos are matched by URL equality, and only the first match in the selected list is
            // updated.
            if (originalUrl.equals(photoInfo.getUrl())) {
                photoInfo.setUrl(resultPath);
                break;
            }
        }
        selectAdapter.notifyDataSetChanged();
        // 记录编辑的数据
        PhotoInfo editPhotoInfo = new PhotoInfo();
        editPhotoInfo.setUrl(originalUrl);
        editPhotoInfo.setEditUrl(resultPath);
        editedPhotos.add(editPhotoInfo);
        // 修改查看列表图片地址
        cropedPhotoInfo.setUrl(resultPath);
        pagerAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvRight.setVisibility(View.VISIBLE);
        // Title is the 1-based position over the count, e.g. currentPos 2 of 10 photos gives
        // "3/10".
        tvTitle.setText((currentPos + 1) + "/" + photoList.getPhotoInfos().size());

        pagerAdapter = new ImgPagerAdapter(this, photoList.getPhotoInfos());
        hvp.setAdapter(pagerAdapter);
        hvp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPos in step with the pager so the check box and edit button act on
                // the visible photo.
                currentPos = position;
                tvTitle.setText((currentPos + 1) + "/" + photoList.getPhotoInfos().size());

                // The visible photo counts as selected when any selected photo has the same URL.
                boolean isSelect = false;
                for (PhotoInfo photoInfo : selectedList.getPhotoInfos()) {
                    if (photoList.getPhotoInfos().get(position).getUrl().equals(photoInfo.getUrl())) {
                        isSelect = true;
                        break;
                    }
                }
                if (isSelect) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }
                // Moves the strip's highlight to the page now shown.
                selectAdapter.setSelectedPosition(currentPos);
                selectAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The strip is shown only when a selected list with a photo list inside was passed in.
        if (this.selectedList != null && this.selectedList.getPhotoInfos() != null) {
            rv.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(layoutManager);
            selectAdapter = new PreviewSelectImgAdapter(activity, photoList.getPhotoInfos(), selectedList.getPhotoInfos());
            rv.setAdapter(selectAdapter);
            selectAdapter.setOnItemClickListener(new OnItemClickListener<PhotoInfo>() {
                @Override
                public void onItemClick(int position, PhotoInfo item) {
                    // Tapping a strip item pages to the first photo with the same URL, which in
                    // turn runs onPageSelected. With no match the pager stays put.
                    int size = photoList.getPhotoInfos().size();
                    for (int i = 0; i < size; i++) {
                        if (selectedList.getPhotoInfos().get(position).getUrl().equals(photoList.getPhotoInfos().get(i).getUrl())) {
                            hvp.setCurrentItem(i);
                            break;
                        }
                    }
                }
            });
        } else {
            rv.setVisibility(View.GONE);
        }
        // Runs for user taps and for the setChecked calls in this class. When the tick already
        // agrees with membership, only the finish label is refreshed.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PhotoInfo selectPhotoInfo = photoList.getPhotoInfos().get(currentPos);
                boolean isExist = false;
                PhotoInfo findPhotoInfo = null;
                for (PhotoInfo photoInfo : selectedList.getPhotoInfos()) {
                    if (selectPhotoInfo.getUrl().equals(photoInfo.getUrl())) {
                        isExist = true;
                        findPhotoInfo = photoInfo;
                        break;
                    }
                }
                if (isChecked) {
                    // At the maximum the tick is taken back, as the select grid does.
                    if (!isExist && selectedList.getPhotoInfos().size() >= maxSelectNum) {
                        // Example with max 3 and 3 selected: ticking a fourth photo unticks it
                        // here. That re-enters this listener with isChecked false and isExist
                        // false, which changes nothing, and then the toast shows.
                        cb.setChecked(false);
                        ToastUtil.show(context, getString(R.string.select_picture_max, maxSelectNum));
                    } else if (!isExist) {
                        selectedList.getPhotoInfos().add(selectPhotoInfo);
                        selectAdapter.notifyDataSetChanged();
                        dataChanged = true;
                    }
                } else {
                    if (isExist) {
                        selectedList.getPhotoInfos().remove(findPhotoInfo);
                        selectAdapter.notifyDataSetChanged();
                        dataChanged = true;
                    }
                }
                // Label is the finish text followed by (count/max), e.g. "(2/9)" for 2 of 9
                // allowed; with nothing selected it is the finish text alone.
                if (selectedList != null && selectedList.getPhotoInfos() != null && selectedList.getPhotoInfos().size() > 0) {
                    tvRight.setText(getString(R.string.finish) + "(" + selectedList.getPhotoInfos().size() + "/" + maxSelectNum + ")");
                } else {
                    tvRight.setText(R.string.finish);
                }
            }
        });
        // At position 0 the check box is set directly from the selected list. For other positions,
        // setCurrentItem moves the pager and the page listener sets the check box, title and
        // highlight.
        if (currentPos == 0) {
            boolean isExist = false;
            for (PhotoInfo photoInfo : selectedList.getPhotoInfos()) {
                if (photoList.getPhotoInfos().get(0).getUrl().equals(photoInfo.getUrl())) {
                    isExist = true;
                    break;
                }
            }
            if (isExist) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
        } else {
            hvp.setCurrentItem(currentPos);
        }
        if (selectedList != null && selectedList.getPhotoInfos() != null && selectedList.getPhotoInfos().size() > 0) {
            tvRight.setText(getString(R.string.finish) + "(" + selectedList.getPhotoInfos().size() + "/" + maxSelectNum + ")");
        } else {
            tvRight.setText(R.string.finish);
        }
        // Unknown codes fall to the default branch and crop freely.
        switch (cropRatio) {
            case CROP_RATIO_1_1:
                ratioX = 1; ratioY = 1; freeCrop = false;
                break;
            case CROP_RATIO_3_4:
                ratioX = 3; ratioY = 4; freeCrop = false;
                break;
            case CROP_RATIO_3_2:
                ratioX = 3; ratioY = 2; freeCrop = false;
                break;
            case CROP_RATIO_16_9:
                ratioX = 16; ratioY = 9; freeCrop = false;
                break;
            case CROP_RATIO_NONE:default:
                freeCrop = true;
                break;
        }
    }

    /**
     * Bound by PreviewImgActivity_ViewBinding to the back view, the finish text and the edit text.
     */
    @OnClick({R.id.lly_back, R.id.tv_right, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                saveAndFinish();
                break;
            case R.id.tv_edit:
                openCrop(photoList.getPhotoInfos().get(currentPos).getUrl());
                break;
            case R.id.tv_right:
                // With nothing selected the finish button does nothing.
                if (selectedList != null && selectedList.getPhotoInfos() != null && selectedList.getPhotoInfos().size() > 0) {
                    // isFinish is set before saveResult so the result carries true. If nothing
                    // changed, no result intent is set at all.
                    isFinish = true;
                    saveResult();
                    finish();
                }
                break;
        }
    }

    private void saveAndFinish() {
        saveResult();
        finish();
    }

    /**
     * When dataChanged is false no setResult call is made, so the caller gets the activity's
     * default result.
     */
    private void saveResult() {
        if (dataChanged) {
            Intent intent = new Intent();
            intent.putExtra(IMG_DATA, photoList);
            intent.putExtra(IMG_SELECT_DATA, selectedList);
            if (editedPhotos != null && editedPhotos.size() > 0) {
                PhotoList editedPhotoList = new PhotoList();
                editedPhotoList.setPhotoInfos(editedPhotos);
                intent.putExtra(IMG_EDIT_DATA, editedPhotoList);
            }
            intent.putExtra(IS_FINISH, isFinish);
            setResult(RESULT_OK, intent);
        }
    }


    /**
     * saveResult runs before the default key handling, so the result is in place before the
     * activity closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 剪切当前图片
     */
    private void openCrop(String path) {
        // The crop helper's returned path goes straight to applyCropResult, where null leaves
        // everything unchanged.
        applyCropResult(ImageCropHelper.crop(activity, path, cropWidth, cropHeight, ratioX, ratioY, freeCrop));
    }
}
