/*
 * Runs a sign-in screen that combines an AMap map, the device location, an optional note of up to
 * 200 characters and a grid of photos, and passes them to a presenter when the sign button is
 * tapped. onCreate reads the title, the type and three serializable extras. Only when the post
 * info is present does it create the presenter, set up the map, build the views and subscribe to
 * photo events. The map uses this activity as its location source and calls activate, which
 * creates the location helper. The helper's callbacks update the address line, the range circle,
 * the sign button and the photo grid. Photo paths arrive as RxBus events and are appended to
 * imgList, the list the adapter shows.
 */
package com.velrania.teacher.module.sign.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.PhotoViewActivity;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.DensityUtils;
import com.dorvabex.utils.PermissionUtils;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.manager.FoucsStaggeredGridLayoutManager;
import com.dorvabex.weight.MyDigitalClock;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.rx.RxSignEvent;
import com.velrania.teacher.common.utils.AMapLocationHelper;
import com.velrania.teacher.common.view.ImageEditText;
import com.velrania.teacher.sign.location.SignLocationHelper;
import com.velrania.teacher.sign.presenter.SignClockPresenter;
import com.velrania.teacher.sign.view.SignButtonView;
import com.velrania.teacher.sign.view.SignSubmitView;
import com.velrania.teacher.module.sign.adapter.SignImgAdapter;
import com.velrania.teacher.module.sign.entity.ImgInfo;
import com.velrania.teacher.module.sign.entity.LocaitonState8Address;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;
import com.velrania.teacher.module.sign.entity.SignDetailVO;
import com.velrania.teacher.module.sign.view.MapContainer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * 签到
 */
public class SignReportActivity extends XybActivity implements SignButtonView, LocationSource {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.amap)
    MapView mapView;
    @BindView(R.id.tv_location_distance)
    TextView tvLocationDistance;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_content)
    ImageEditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_sign_state)
    TextView tvSignState;
    @BindView(R.id.mdc_current_time)
    MyDigitalClock mdcCurrentTime;
    @BindView(R.id.rly_sign)
    RelativeLayout rlySign;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_sign_loading)
    ImageView ivSignLoading;
    @BindView(R.id.v_sign_loading)
    View vSignLoading;
    @BindView(R.id.lly_location)
    LinearLayout llyLocation;
    @BindView(R.id.mapContainer)
    MapContainer mapContainer;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.rly_map)
    RelativeLayout rlyMap;
    /**
     * Map controller taken from mapView in initMap; onLocationSuccess draws the range circle on
     * it.
     */
    private AMap aMap;
    /**
     * Circle drawn for the latest fix; the old one is removed before a new one is added, so at
     * most one shows at a time.
     */
    private Circle rangeCircle;
    private AMapLocationHelper locationHelper;
    /**
     * Listener the map hands to activate; each successful fix is forwarded to it so the map's own
     * location layer follows the device.
     */
    private OnLocationChangedListener locationListener;
    private SignImgAdapter imgAdapter;
    /**
     * Shared with imgAdapter; the event subscription and the delete handler both change it in
     * place and then call notifyDataSetChanged.
     */
    private ArrayList<ImgInfo> imgList = new ArrayList<>();
    /**
     * Most recent successful fix, null until the first one arrives; handed to the presenter when
     * the sign button is tapped.
     */
    private AMapLocation lastLocation;
    /**
     * Rebuilt from every successful fix; supplies the address text and the sign state, and is also
     * passed to the camera screen and the presenter.
     */
    private LocaitonState8Address locationAddress;
    private SignSubmitView presenter;
    private String title;
    private Observable<RxSignEvent> eventObservable;
    private SignDetailVO.PostInfo postInfo;


    /**
     * Read from the "TYPE" extra (default 0) and only passed on to the presenter.
     */
    private int type;
    private SignDetailVO.ClockInfo clockInfo;
    private PlanDefaultVO planDefault;

    /**
     * Fills the static parts of the screen and wires the photo grid; onCreate calls it after
     * initMap, so the map is already set up.
     */
    private void initView() {
        tvTitle.setText(title);
        tvRight.setText(R.string.sign_help);
        tvRight.setVisibility(View.VISIBLE);
        Date currentDate = new Date();
        // The pattern joins to "yyyy.MM.dd", a dot-separated date with a four-digit year, shown
        // two spaces before the weekday.
        String date = DateUtils.formatDate(currentDate, "yyyy." + "MM." + "dd");
        String week = DateUtils.getWeekOfDate(currentDate);
        tvDate.setText(date + "  " + week);
        // The length filter caps the note at 200 characters, which is why afterTextChanged can
        // treat a count of exactly 200 as full.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter colour: exactly 200 is red, 1 to 199 is dark grey and 0 is light grey;
                // for example, 57 characters shows "57" in #333333.
                int num = s.toString().length();
                tvNum.setText(String.valueOf(num));
                if (num == 200) {
                    tvNum.setTextColor(Color.parseColor("#FF0000"));
                } else if (num > 0 && num < 200) {
                    tvNum.setTextColor(Color.parseColor("#333333"));
                } else {
                    tvNum.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
        // Three columns laid out vertically, so the photos wrap into rows of three.
        FoucsStaggeredGridLayoutManager staggeredGridLayoutManager = new FoucsStaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
        rvPic.setLayoutManager(staggeredGridLayoutManager);
        imgAdapter = new SignImgAdapter(activity, imgList, 1, this);
        rvPic.setAdapter(imgAdapter);
        imgAdapter.setItemClickListener(new OnItemClickListener<ImgInfo>() {
            @Override
            public void onItemClick(int position, ImgInfo s) {
                // Opens the viewer with only the tapped image, wrapped in a one-item PhotoList,
                // not with the whole list.
                Intent intent = new Intent(context, PhotoViewActivity.class);
                PhotoList photoList = new PhotoList();
                ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setUrl(imgList.get(position).getUrl());
                photoInfos.add(photoInfo);
                photoList.setPhotoInfos(photoInfos);
                intent.putExtra("IMG_DATA", photoList);
                context.startActivity(intent);
            }
        });
        imgAdapter.setActionListener(new SignImgAdapter.ImgActionListener() {
            @Override
            public void onAddClick() {
                // The camera screen opens only after the camera permission is granted; it receives
                // the current address under "DATA".
                PermissionUtils.requestPermissions(activity, PermissionUtils.PERMISSIONS_CAMERA, true, getString(R.string.access_authorization),
                        getString(R.string.camera_need_access_prompt), new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted(List<String> perms) {
                                Intent intent =new Intent(context, TakePictureActivity.class);
                                intent.putExtra("DATA",locationAddress.getAddress());
                                startActivity(intent);
                            }
                        });
            }

            @Override
            public void onDeleteClick(ImgInfo info) {
                // Removes the item by object identity from the shared list and then redraws the
                // whole grid.
                imgList.remove(info);
                imgAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Subscribes to "SIGN_EVENT" on RxBus and keeps the observable so onDestroy can unregister it.
     * Only events of type 2 that carry a non-empty picture path add an image.
     */
    private void loadReminderNews() {
        eventObservable = RxBus.getInstance().register("SIGN_EVENT");
        eventObservable.subscribe(new Action1<RxSignEvent>() {
            @Override
            public void call(RxSignEvent rxSignEvent) {
                if (rxSignEvent.getEventType() == 2) {
                    String picPath = rxSignEvent.getPicPath();
                    if (StringUtils.isNotEmpty(picPath)) {
                        ImgInfo imgInfo = new ImgInfo();
                        imgInfo.setUrl(picPath);
                        imgList.add(imgInfo);
                        imgAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Puts the location line back to its pending look and hides the sign button and the photos
     * until a new fix arrives. It then spins the refresh icon and restarts location. It depends on
     * locationHelper, which only activate creates.
     */
    private void resetLocationView() {
        ivLocation.setImageResource(R.drawable.icon_location);
        tvLocation.setTextColor(Color.parseColor("#333333"));
        tvLocation.setText(R.string.location);
        rlySign.setVisibility(View.GONE);
        rvPic.setVisibility(View.GONE);
        com.dorvabex.utils.AnimUtils.startRotate(ivRefresh, 1000);
        locationHelper.startLocation();
    }

    /**
     * Starts this screen. The extra keys must match the ones onCreate reads; the three objects go
     * in as serializable extras and are cast back there.
     */
    public static void startActivity(Context context, String title, int type, SignDetailVO.PostInfo postInfo, SignDetailVO.ClockInfo clockInfo
            , PlanDefaultVO vo) {
        Intent intent = new Intent(context, SignReportActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("TYPE", type);
        intent.putExtra("DATA", postInfo);
        intent.putExtra("DATA_2",clockInfo);
        intent.putExtra("DATA_3",vo);
        context.startActivity(intent);
    }

    /**
     * Called through LocationSource when the map enables its location layer. The helper and its
     * callback are created only on the first call and reused after that; every call restarts the
     * spinner and the location request.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        if (locationHelper == null) {
            locationHelper = new AMapLocationHelper(this);
            locationHelper.setCallback(new AMapLocationHelper.LocationCallback() {
                @Override
                public void onLocationSuccess(AMapLocation aMapLocation) {
                    lastLocation = aMapLocation;
                    if (locationListener != null) {
                        locationListener.onLocationChanged(aMapLocation);
                    }
                    // State 1 draws a circle around the post's coordinates with the post's
                    // distance as its radius, and shows how far outside it the fix is.
                    if (postInfo.getState() == 1) { //岗位签到
                        if (rangeCircle != null) {
                            rangeCircle.remove();
                        }
                        rangeCircle = aMap.addCircle(new CircleOptions().center(new LatLng(postInfo.getLat(),
                                postInfo.getLng())).radius(postInfo.getDistance()).strokeColor(0xaa6ea7fc)
                                .fillColor(0xaa91bdfe).strokeWidth(1f));
                        // A result of 0 hides the distance label. Any other value is rounded to an
                        // int before formatting, so 123.6 is shown as 124.
                        float distance = SignLocationHelper.distanceOutsideRadius(aMapLocation, postInfo);
                        if (distance == 0) {
                            tvLocationDistance.setVisibility(View.GONE);
                            tvLocationDistance.setText(getString(R.string.the_sign_scope_has_been_entered));
                        } else {
                            tvLocationDistance.setText(String.format(getString(R.string.distance_sign_range),
                                    Integer.valueOf(Math.round(distance))));
                            tvLocationDistance.setVisibility(View.VISIBLE);
                        }
                    } else { //普通签到
                        tvLocationDistance.setVisibility(View.GONE);
                    }
                    // Built in both branches, so the address and sign state are set whatever the
                    // post state.
                    locationAddress = SignLocationHelper.buildLocationState(aMapLocation, postInfo);
                    ivLocation.setImageResource(R.drawable.icon_location);
                    tvLocation.setTextColor(Color.parseColor("#333333"));
                    tvLocation.setText(locationAddress.getAddress());
                    // Location state 0 shows the normal_sign label with one background; any other
                    // state shows field_sign with the other background.
                    if (locationAddress.getLocaitonState() == 0) {
                        tvSignState.setText(R.string.normal_sign);
                        rlySign.setBackgroundResource(R.drawable.shape_43c2f8_37a1f6_5);
                    } else {
                        tvSignState.setText(R.string.field_sign);
                        rlySign.setBackgroundResource(R.drawable.shape_fda228_ff8803_5);
                    }
                    rlySign.setVisibility(View.VISIBLE);
                    rvPic.setVisibility(View.VISIBLE);
                    com.dorvabex.utils.AnimUtils.stopRotate(ivRefresh);
                    // Widths are known only after layout, so this one-shot listener removes itself
                    // and then caps the address width. The cap is the row width minus both icons
                    // minus 15dp; for a 700px row, 48px icons and a density of 2, that gives 700 -
                    // 48 - 48 - 30 = 574px. This keeps a long address from pushing the refresh
                    // icon out of the row.
                    llyLocation.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                            .OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            llyLocation.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int width = llyLocation.getWidth();
                            int widtha = ivLocation.getWidth();
                            int widthb = ivRefresh.getWidth();
                            tvLocation.setMaxWidth(width - widtha - widthb - DensityUtils.dp2px(activity, 15));
                        }
                    });
                }

                @Override
                public void onLocationFailed() {
                    // Failure, permission denial and a stopped location all show the same error
                    // state: a red error text, a hidden sign button and photo grid, and a stopped
                    // spinner.
                    ivLocation.setImageResource(R.drawable.icon_location_error);
                    tvLocation.setText(R.string.location_error);
                    tvLocation.setTextColor(Color.parseColor("#FF0000"));
                    rlySign.setVisibility(View.GONE);
                    rvPic.setVisibility(View.GONE);
                    com.dorvabex.utils.AnimUtils.stopRotate(ivRefresh);
                }

                @Override
                public void onPermissionDenied() {
                    ivLocation.setImageResource(R.drawable.icon_location_error);
                    tvLocation.setText(R.string.location_error);
                    tvLocation.setTextColor(Color.parseColor("#FF0000"));
                    rlySign.setVisibility(View.GONE);
                    rvPic.setVisibility(View.GONE);
                    com.dorvabex.utils.AnimUtils.stopRotate(ivRefresh);
                }

                @Override
                public void onLocationStopped() {
                    ivLocation.setImageResource(R.drawable.icon_location_error);
                    tvLocation.setText(R.string.location_error);
                    tvLocation.setTextColor(Color.parseColor("#FF0000"));
                    rlySign.setVisibility(View.GONE);
                    rvPic.setVisibility(View.GONE);
                    com.dorvabex.utils.AnimUtils.stopRotate(ivRefresh);
                }
            });
        }
        com.dorvabex.utils.AnimUtils.startRotate(ivRefresh, 1000);
        locationHelper.startLocation();
    }

    /**
     * Called by the map when its location layer is turned off; it releases the helper created in
     * activate.
     */
    @Override
    public void deactivate() {
        locationHelper.destroy();
    }

    /**
     * If the "DATA" extra is missing, the presenter, the map, the views and the photo subscription
     * are all left unset, and only the bound views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_report);
        ButterKnife.bind(this);
        this.title = getIntent().getStringExtra("TITLE");
        this.type = getIntent().getIntExtra("TYPE", 0);
        this.postInfo = (SignDetailVO.PostInfo) getIntent().getSerializableExtra("DATA");
        this.clockInfo = (SignDetailVO.ClockInfo)getIntent().getSerializableExtra("DATA_2");
        this.planDefault =(PlanDefaultVO) getIntent().getSerializableExtra("DATA_3");
        if (postInfo != null) {
            presenter = new SignClockPresenter(this, this);
            initMap(savedInstanceState);
            initView();
            loadReminderNews();
        }
    }

    /**
     * mapView.onCreate must get the saved state before getMap is used. setLocationSource comes
     * before setMyLocationEnabled(true), so that enabling the layer triggers activate on this
     * activity.
     */
    private void initMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Starts at zoom level 14; the accuracy circle is made transparent and zero-width, so only
        // the custom direction icon marks the device.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.qiandao_map_direction_icon));
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        mapContainer.setScrollView(sv);
        // After the first layout the map area is set to half the scroll view's height, for example
        // 800px for a 1600px scroll view; the listener then removes itself.
        sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                sv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = sv.getHeight();
                ViewGroup.LayoutParams params = rlyMap.getLayoutParams();
                params.height = height / 2;
                rlyMap.setLayoutParams(params);
            }
        });
    }

    /**
     * Forwards lifecycle calls to mapView, as the AMap MapView requires, and drops the RxBus
     * registration made in loadReminderNews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        RxBus.getInstance().unregister("SIGN_EVENT", eventObservable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Back closes the screen. Refresh works only once activate has created the helper. The right
     * label calls onSubmitDone. The sign button passes the last fix, type, plan defaults, clock
     * info, address state, note text and the adapter's image list to the presenter.
     */
    @OnClick({R.id.lly_back, R.id.tv_right, R.id.iv_refresh, R.id.rly_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.iv_refresh:
                if (locationHelper != null) {
                    resetLocationView();
                }
                break;
            case R.id.tv_right:
                presenter.onSubmitDone();
                break;
            case R.id.rly_sign:
                this.presenter.onLocationResult(lastLocation, type, this.planDefault, this.clockInfo, locationAddress, etContent.getText().toString(), imgAdapter.getImgList());
                break;
        }
    }

    /**
     * Called through SignButtonView. Passing false shows the loading overlay, spins its icon every
     * 600 ms and blocks taps on the sign button. Passing true hides the overlay, stops the icon
     * and makes the button clickable again.
     */
    @Override
    public void setSignBtn(boolean clickable) {
        if (!clickable) {
            vSignLoading.setVisibility(View.VISIBLE);
            ivSignLoading.setVisibility(View.VISIBLE);
            com.dorvabex.utils.AnimUtils.startRotate(ivSignLoading, 600);
        } else {
            vSignLoading.setVisibility(View.GONE);
            ivSignLoading.setVisibility(View.GONE);
            com.dorvabex.utils.AnimUtils.stopRotate(ivSignLoading);
        }
        rlySign.setClickable(clickable);
    }
}
