/*
 * Lets the user pick images from device storage and returns either one cropped image path or a
 * list of selected photos. A background thread queries MediaStore for JPEG and PNG images, groups
 * them by parent folder and picks the folder with the most matching files. The main-thread handler
 * then fills the grid with that folder's files and builds the folder popup. In single-select mode
 * a tapped image is cropped at once and its path returned. In multi-select mode taps open
 * PreviewImgActivity (requests 123 and 130), and the finish button returns the selection as a
 * PhotoList. Camera capture (request 129) writes to a new file that is then cropped.
 */
package com.dorvabex.select_img.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.bean.ImageFolder;
import com.dorvabex.select_img.adapter.PhotoGridAdapter;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.utils.FileUtils;
import com.dorvabex.utils.LogUtils;
import com.dorvabex.utils.PermissionUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class SelectImgActivity extends AppCompatActivity implements DirPopupWindow.OnDirSelectListener, PhotoGridAdapter.OnPhotoActionListener {

    /**
     * Default crop width and height, used when the CROP_PIC_WIDTH or CROP_PIC_HEIGHT extra is
     * absent.
     */
    public static final int IMG_WIDTH = 960;
    public static final int IMG_HEIGHT = 540;
    /**
     * In single-select mode a tap crops the image at once, and the preview and finish views are
     * hidden.
     */
    public static final int SELECT_RADIO = 1;//单选
    public static final int SELECT_MULTI = 2;//多选

    //选择的类型
    public static final String SELECT_TYPE = "SELECT_TYPE";
    //裁剪比例
    public static final String CROP_RATIO = "CROP_RATIO";
    //最多选择张数
    public static final String SELECT_MAX_NUM = "SELECT_MAX_NUM";
    //裁剪宽度
    public static final String CROP_PIC_WIDTH = "CROP_PIC_WIDTH";
    //裁剪高度
    public static final String CROP_PIC_HEIGHT = "CROP_PIC_HEIGHT";

    //不限制
    public static final int CROP_RATIO_NONE = 1;
    //1：1
    public static final int CROP_RATIO_1_1 = 2;
    //3：4
    public static final int CROP_RATIO_3_4 = 3;
    //3：2
    public static final int CROP_RATIO_3_2 = 4;
    //16：9
    public static final int CROP_RATIO_16_9 = 5;

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tv_choose_dir)
    TextView tvChooseDir;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_preview)
    TextView tvPreview;

    //临时拍照的文件
    private File cameraFile;
    //选择的照片
    private List<PhotoInfo> selectedPhotos = new ArrayList<>();
    //当前目录的图片集合
    private List<PhotoInfo> photoInfos;
    /**
     * Rebuilt each time the grid's content changes (initial scan, folder switch, return from
     * preview), and each new instance must get this activity as its listener again.
     */
    private PhotoGridAdapter photoAdapter;
    /**
     * Folder paths already turned into an ImageFolder, so a folder is counted once even though the
     * cursor has one row per image; it is released after the scan.
     */
    private HashSet<String> scannedDirs = new HashSet<>();
    /**
     * One entry per distinct folder, filled on the scan thread and read by initDirPopup only after
     * the handler runs.
     */
    private List<ImageFolder> dirInfos = new ArrayList<>();
    //目录弹出框
    private DirPopupWindow dirPopup;
    /**
     * Shown in scanImages and dismissed only by the handler, so it stays up until the scan thread
     * posts.
     */
    private ProgressDialog progressDialog;
    /**
     * Aliases of this activity for use inside the anonymous listener and thread classes below.
     */
    private final Context context = this;
    private final Activity activity = this;
    //外部存储图片的张数
    int totalPhotoCount = 0;
    /**
     * Read in onCreate and used to size the folder popup to 70% of the screen height.
     */
    private int screenHeight;
    /**
     * 当前展示的目录，扫描后为图片最多的目录
     */
    private File currentDir;
    /**
     * 扫描到的目录中最多的照片数
     */
    private int maxDirCount;

    /**
     * This handler is created with the activity on the main thread, so handleMessage runs on the
     * UI thread once the scan thread posts; the message code is not checked. The folder popup is
     * only built here, so it does not exist until the scan has finished. A scan that ends after
     * the screen is destroyed (e.g. rotated) is dropped: its window and dialog are gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isDestroyed()) {
                return;
            }
            progressDialog.dismiss();
            showCurrentDir();
            initDirPopup();
        }
    };

    // 可选类型   1:单选  2：多选
    private int selectType = SELECT_MULTI;
    //裁剪比例
    private int cropRatioMode = CROP_RATIO_NONE;
    //选择图片的最多张数
    private int maxSelectNum = 1;
    //裁剪的宽度
    private int cropWidth = IMG_WIDTH;
    //裁剪的高度
    private int cropHeight = IMG_HEIGHT;
    //裁剪比例的宽度值
    private int ratioWidth = 16;
    //裁剪比例的高度值
    private int ratioHeight = 9;
    //是否自由裁剪
    private boolean freeCrop = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_img);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind because it writes the toolbar and text views, and
        // before the scan because the grid adapter needs selectType and maxSelectNum.
        initParams();
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenHeight = outMetrics.heightPixels;
        scanImages();
    }

    private void initParams() {
        // Missing extras fall back to multi-select, free crop, at most one photo and 960x540
        // output.
        selectType = getIntent().getIntExtra(SELECT_TYPE, SELECT_MULTI);
        cropRatioMode = getIntent().getIntExtra(CROP_RATIO, CROP_RATIO_NONE);
        maxSelectNum = getIntent().getIntExtra(SELECT_MAX_NUM, 1);
        cropWidth = getIntent().getIntExtra(CROP_PIC_WIDTH, IMG_WIDTH);
        cropHeight = getIntent().getIntExtra(CROP_PIC_HEIGHT, IMG_HEIGHT);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.select_picture);
        tvRight.setText(R.string.finish);
        // Any value other than SELECT_RADIO, including unknown ones, is handled as multi-select.
        switch (selectType) {
            case SELECT_RADIO:
                tvPreview.setVisibility(View.INVISIBLE);
                tvRight.setVisibility(View.INVISIBLE);
                break;
            case SELECT_MULTI:
            default:
                tvRight.setVisibility(View.VISIBLE);
                break;
        }

        // Maps the ratio mode to an aspect pair, e.g. CROP_RATIO_3_4 gives ratioWidth 3,
        // ratioHeight 4 and freeCrop false; for CROP_RATIO_NONE and unknown modes the pair keeps
        // its 16:9 defaults but freeCrop is true.
        switch (cropRatioMode) {
            case CROP_RATIO_NONE:
                freeCrop = true;
                break;
            case CROP_RATIO_1_1:
                ratioWidth = 1;
                ratioHeight = 1;
                freeCrop = false;
                break;
            case CROP_RATIO_3_4:
                ratioWidth = 3;
                ratioHeight = 4;
                freeCrop = false;
                break;
            case CROP_RATIO_3_2:
                ratioWidth = 3;
                ratioHeight = 2;
                freeCrop = false;
                break;
            case CROP_RATIO_16_9:
                ratioWidth = 16;
                ratioHeight = 9;
                freeCrop = false;
                break;
            default:
                freeCrop = true;
                break;
        }
    }

    /**
     * 利用Cursor扫描图片
     */
    private void scanImages() {
        // Without mounted storage no scan runs, the handler never fires, and the folder popup is
        // never created, so the folder chooser shows nothing.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown on the main thread before the worker starts; the handler dismisses it.
        progressDialog = ProgressDialog.show(this, null, "正在加载...");
        // The worker writes dirInfos, totalPhotoCount, maxDirCount and currentDir; the main thread
        // reads them only after the worker posts its message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri mImgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = getContentResolver();
                // Rows are limited to JPEG and PNG MIME types and ordered by DATE_MODIFIED,
                // ascending because no direction is given.
                Cursor mCursor = mContentResolver.query(mImgUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?" //缩小一些范围
                        , new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);//按日期排序
                if (mCursor != null) {
                    LogUtils.e("TAG", "" + mCursor.getCount());
                    String firstPath = null;
                    while (mCursor.moveToNext()) {
                        // The DATA column holds the image's file path, whose parent folder is the
                        // grouping key.
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        LogUtils.e("TAG", path);
                        if (firstPath == null){
                            firstPath = path;
                        }
                        File file = new File(path).getParentFile();
                        if (file != null) {
                            String dirPath = file.getAbsolutePath();
                            //如果集合中没有这个路径，这表示是新的文件夹
                            if (!scannedDirs.contains(dirPath)) {
                                scannedDirs.add(dirPath);
                                ImageFolder dirInfo = new ImageFolder();
                                dirInfo.setDir(dirPath);
                                dirInfo.setFirstImagePath(path);
                                int length;
                                try {
                                    // The count comes from listing the folder with a name filter,
                                    // not from the cursor, so it covers every file ending in .jpg,
                                    // .png or .jpeg (case-sensitive) whether MediaStore indexed it
                                    // or not.
                                    length = file.list(new FilenameFilter() {
                                        @Override
                                        public boolean accept(File dir, String filename) {
                                            return filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg");
                                        }
                                    }).length;
                                }catch (Exception e){
                                    // If the folder can't be listed, list() returns null and the
                                    // resulting exception skips it; its path is already in
                                    // scannedDirs, so later rows from it are skipped too and it
                                    // never appears in the popup.
                                    continue;
                                }
                                totalPhotoCount = totalPhotoCount + length;
                                dirInfo.setCount(length);
                                dirInfos.add(dirInfo);
                                // Strictly greater, so on a tie the folder reached first in cursor
                                // order stays current: A with 5 then B with 5 leaves A.
                                if (length > maxDirCount) {
                                    maxDirCount = length;
                                    currentDir = file;
                                }
                            }
                        }
                    }
                    mCursor.close();
                }
                scannedDirs = null;
                handler.sendEmptyMessage(0x110);
            }
        }).start();
    }

    /**
     * 选中其中一个文件夹后展示其中的图片
     */
    @Override
    public void selected(ImageFolder dirInfo) {
        // Called by the popup; replacing currentDir also makes the next popup opening highlight
        // this folder.
        currentDir = new File(dirInfo.getDir());
        photoInfos = listDirPhotos();
        // The same selectedPhotos list is handed to each new adapter together with selectType and
        // maxSelectNum.
        photoAdapter = new PhotoGridAdapter(getApplicationContext(), photoInfos, selectedPhotos, R.layout.item_select_img, selectType, maxSelectNum);
        gridView.setAdapter(photoAdapter);
        photoAdapter.setOnPhotoActionListener(this);
        tvChooseDir.setText(dirInfo.getName());
        // Dismissing runs the OnDismissListener from initDirPopup, which restores the window's
        // alpha.
        dirPopup.dismiss();
    }

    /**
     * 列出当前目录下的图片，按修改时间由新到旧排序
     */
    private List<PhotoInfo> listDirPhotos() {
        List<PhotoInfo> photos = new ArrayList<>();
        // Same name filter as the scan; listFiles returns null when the folder can't be read,
        // which the check below handles by returning an empty list.
        File[] files = currentDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg");
            }
        });
        if (files != null && files.length > 0) {
            // Sorts newest first: for lhs modified at 2000 and rhs at 1000, diff is 1000 > 0, so
            // -1 puts lhs first.
            Arrays.sort(files, new Comparator() {
                @Override
                public int compare(Object obj1, Object obj2) {
                    return compareFiles((File) obj1, (File) obj2);
                }

                public int compareFiles(File lhs, File rhs){
                    long diff = lhs.lastModified() - rhs.lastModified();
                    // The long difference is mapped to -1, 0 or 1 instead of being cast to int, so
                    // a large time gap can't change the sign.
                    return diff > 0L ? -1 : (diff == 0L ? 0 : 1);
                }
            });
            int length = files.length;
            for (int i = 0; i < length; i++) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setUrl(files[i].getAbsolutePath());
                photos.add(photoInfo);
            }
        }
        return photos;
    }

    /**
     * 展示扫描后图片最多的目录的图片
     */
    private void showCurrentDir() {
        // currentDir stays null when the scan found no folder with at least one matching file
        // name.
        if (currentDir == null) {
            Toast.makeText(getApplicationContext(), "擦，一张图片没扫描到", Toast.LENGTH_SHORT).show();
            return;
        }
        photoInfos = this.listDirPhotos();
        photoAdapter = new PhotoGridAdapter(getApplicationContext(), photoInfos, selectedPhotos, R.layout.item_select_img, selectType, maxSelectNum);
        gridView.setAdapter(photoAdapter);
        photoAdapter.setOnPhotoActionListener(this);
        // The label is the path from its last '/', slash included: "/storage/emulated/0/DCIM"
        // shows "/DCIM".
        int lastIndexOf = currentDir.getAbsolutePath().lastIndexOf("/");
        tvChooseDir.setText(currentDir.getAbsolutePath().substring(lastIndexOf));
    }

    /**
     * 初始化展示文件夹的popupWindw
     */
    private void initDirPopup() {
        // Full width and 70% of the screen height, e.g. 1344 px on a 1920 px screen.
        dirPopup = new DirPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.7),
                dirInfos, LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_list_dir, null));
        // Undoes the dimming applied in showDirPopup.
        dirPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色变化
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        dirPopup.setOnDirSelectListener(this);
    }

    /**
     * 活动结果返回处理
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        结果数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 129 comes from onPhotograph; cropping starts only if the capture file exists on
        // disk.
        if (requestCode == 129 && resultCode == RESULT_OK) {
            if (cameraFile != null && cameraFile.exists()) {
                startCrop(cameraFile.getPath());
            } else {
                ToastUtil.show(context, "拍摄照片失败");
            }
        } else if (requestCode == 123 && resultCode == RESULT_OK) {
            if (data != null) {
                boolean isFinish = data.getBooleanExtra("IS_FINISH", false);
                PhotoList selectPhotoList = (PhotoList) data.getSerializableExtra("IMG_SELECT_DATA");
                if (selectPhotoList != null && selectPhotoList.getPhotoInfos() != null) {
                    selectedPhotos = selectPhotoList.getPhotoInfos();
                }
                if (isFinish) {
                    finishWithSelection();
                } else {
                    PhotoList photoList = (PhotoList) data.getSerializableExtra("IMG_DATA");
                    if (photoList != null && photoList.getPhotoInfos() != null) {
                        photoInfos = photoList.getPhotoInfos();
                    }
                    photoAdapter = new PhotoGridAdapter(getApplicationContext(), photoInfos, selectedPhotos, R.layout.item_select_img, selectType, maxSelectNum);
                    gridView.setAdapter(photoAdapter);
                    photoAdapter.setOnPhotoActionListener(this);
                    // The labels are refreshed from the returned selection, which may differ from
                    // what the old adapter reported.
                    updateSelectCount(selectedPhotos.size());
                }
            }
        } else if (requestCode == 130 && resultCode == RESULT_OK) {
            if (data != null) {
                boolean isFinish = data.getBooleanExtra("IS_FINISH", false);
                PhotoList selectPhotoList = (PhotoList) data.getSerializableExtra("IMG_SELECT_DATA");
                if (selectPhotoList != null && selectPhotoList.getPhotoInfos() != null) {
                    selectedPhotos = selectPhotoList.getPhotoInfos();
                }
                if (isFinish) {
                    finishWithSelection();
                } else {
                    PhotoList photoList = (PhotoList) data.getSerializableExtra("IMG_EDIT_DATA");
                    if (photoList != null && photoList.getPhotoInfos() != null) {
                        // Each edited photo is matched by its original URL against the grid list,
                        // and the first match gets the edited URL: an item "a.jpg" with editUrl
                        // "a_edit.png" turns the grid entry "a.jpg" into "a_edit.png".
                        for (PhotoInfo info1:photoList.getPhotoInfos()){
                            for (PhotoInfo info2:photoInfos){
                                if (info1.getUrl().equals(info2.getUrl())){
                                    info2.setUrl(info1.getEditUrl());
                                    break;
                                }
                            }
                        }
                    }
                    photoAdapter = new PhotoGridAdapter(getApplicationContext(), photoInfos, selectedPhotos, R.layout.item_select_img, selectType, maxSelectNum);
                    gridView.setAdapter(photoAdapter);
                    photoAdapter.setOnPhotoActionListener(this);
                    updateSelectCount(selectedPhotos.size());
                }
            }
        }
    }

    /**
     * handle result from cropped image.
     *
     * @param resultPath path of the cropped image, null when cropping failed.
     */
    private void handleCropResult(String resultPath) {
        // A failed crop leaves the screen open.
        if (resultPath != null) {
            // Single-select results put a String path under "DATA", while finishWithSelection puts
            // a PhotoList under the same key, so callers must read it according to the mode they
            // requested.
            Intent intent = new Intent();
            intent.putExtra("DATA", resultPath);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick({R.id.lly_back, R.id.tv_choose_dir, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.tv_choose_dir:
                showDirPopup(view);
                break;
            case R.id.tv_right:
                finishWithSelection();
                break;
        }
    }

    /**
     * 选择结束
     */
    private void finishWithSelection() {
        // With nothing selected the finish button does nothing and the screen stays open.
        if (selectedPhotos == null || selectedPhotos.size() <= 0) {
            return;
        }
        Intent intent = new Intent();
        // The selection is wrapped in a PhotoList so the whole list travels as one Serializable
        // extra.
        intent.putExtra("DATA", toPhotoList(selectedPhotos));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 显示文件夹
     */
    private void showDirPopup(View view) {
        // initDirPopup runs only once the scan message is handled; without a scan (no mounted
        // storage) there is no popup to show.
        if (dirPopup == null) {
            return;
        }
        // Highlights the folder currently shown so the list reflects the last choice.
        dirPopup.setSelectedDir(currentDir);
        dirPopup.setAnimationStyle(R.style.anim_popup_from_bottom);
        dirPopup.showAsDropDown(view, 0, 0);
        //设置背景颜色变换
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 30% while the popup is open; the dismiss listener sets it
        // back to 1.0.
        lp.alpha = .3f;
        getWindow().setAttributes(lp);
    }

    /**
     * 点击图片
     * @param imgPath 图片路径
     */
    @Override
    public void onItemClick(String imgPath, int pos) {
        // Single-select crops the tapped image; otherwise the preview opens on the whole folder at
        // the tapped position, starting from the adapter's current selection.
        switch (selectType){
            case SELECT_RADIO:
                startCrop(imgPath);
                break;
            case SELECT_MULTI:
            default:
                //跳转图片预览页
                Intent intent = new Intent(context, PreviewImgActivity.class);
                intent.putExtra("IMG_DATA", toPhotoList(photoInfos));
                // The selection sent to the preview comes from the adapter, not from
                // selectedPhotos.
                intent.putExtra("IMG_SELECT_DATA", toPhotoList(photoAdapter.getSelectedPhotos()));
                intent.putExtra("IMG_CURRENT_POS", pos);
                intent.putExtra("SELECT_MAX_NUM", maxSelectNum);
                startActivityForResult(intent, 123);
                break;
        }
    }

    private PhotoList toPhotoList(List<PhotoInfo> photoInfos) {
        PhotoList photoList = new PhotoList();
        photoList.setPhotoInfos(photoInfos);
        return photoList;
    }

    @Override
    public void onSelect(String imgPath, int selectCount) {
        updateSelectCount(selectCount);
    }

    /**
     * Attached only while at least one photo is selected, and opens the preview with just the
     * selected photos as both the shown and the selected list, under request 130.
     */
    private View.OnClickListener previewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //跳转图片预览页
            Intent intent = new Intent(context, PreviewImgActivity.class);
            intent.putExtra("IMG_DATA", toPhotoList(photoAdapter.getSelectedPhotos()));
            intent.putExtra("IMG_SELECT_DATA", toPhotoList(photoAdapter.getSelectedPhotos()));
            intent.putExtra("SELECT_MAX_NUM", maxSelectNum);
            startActivityForResult(intent, 130);
        }
    };

    private void updateSelectCount(int selectCount) {
        // With 2 selected and a maximum of 9 both views read "(2/9)"; at zero the preview listener
        // is removed, so the gray preview text can't be tapped.
        if (selectCount > 0) {
            tvPreview.setTextColor(getResources().getColor(R.color.white));
            tvPreview.setText(getString(R.string.preview) + "(" + selectCount + "/" + maxSelectNum + ")");
            tvPreview.setOnClickListener(previewClickListener);
            tvRight.setText(getString(R.string.finish) + "(" + selectCount + "/" + maxSelectNum + ")");
        } else {
            tvPreview.setTextColor(getResources().getColor(R.color.text_color_gray));
            tvPreview.setText(R.string.preview);
            tvPreview.setOnClickListener(null);
            tvRight.setText(R.string.finish);
        }
    }

    /**
     * 拍照
     */
    @Override
    public void onPhotograph() {
        // The app declares the camera permission, so the camera app can only be opened once it is
        // granted.
        PermissionUtils.requestPermissions(activity, PermissionUtils.CAMERA_PERMISSION, true, getString(R.string.access_authorization),
                getString(R.string.camera_need_access_prompt), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions) {
                        // The new file is kept in cameraFile so request 129's result can find it.
                        cameraFile = FileUtils.createFile(activity, ".png");
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // From Android 7 on the camera app gets the file as a content:// uri of the
                        // app's FileProvider.
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".android7.fileprovider", cameraFile);
                            // Grants the camera app write access to the content uri so it can save
                            // the photo into cameraFile.
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        } else {
                            uri = Uri.fromFile(cameraFile);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, 129);
                    }
                });
    }

    private void startCrop(String imgPath) {
        // The crop helper's return value goes straight to handleCropResult, so it must be the
        // cropped path, or null on failure, by the time crop returns.
        handleCropResult(ImageCropHelper.crop(activity, imgPath, cropWidth, cropHeight, ratioWidth, ratioHeight, freeCrop));
    }
}
