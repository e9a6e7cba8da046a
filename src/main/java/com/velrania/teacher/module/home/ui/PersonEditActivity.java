/*
 * Lets the user review and edit their profile, then submits only what changed. initView fills each
 * row from the cached DbUser. Tapping a row opens a popup or a picker screen, and onActivityResult
 * writes the result back into the labels and the RadioListVO fields. On submit,
 * uploadAvatarAndSubmit first uploads a newly picked avatar to OSS. submitProfile then compares
 * every label with the cached user, sends the differences through UpdateUserInfoApi and, on code
 * 200, copies them into the cached user. When the IS_FRIST_LOGIN extra is true, back navigation is
 * blocked and a successful submit opens HomeActivity.
 */
package com.velrania.teacher.module.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.image.picker.ImagePicker;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.utils.LogUtils;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.DatePicker;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.common.view.DatePickerPopup;
import com.velrania.teacher.common.view.SexPopup;
import com.velrania.teacher.config.OssManager;
import com.velrania.teacher.api.UpdateUserInfoApi;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.common.entity.RadioInfoVO;
import com.velrania.teacher.module.common.entity.RadioListVO;
import com.velrania.teacher.module.common.ui.DepartmentActivity;
import com.velrania.teacher.module.common.ui.GradeActivity;
import com.velrania.teacher.module.common.ui.InfoEditActivity;
import com.velrania.teacher.module.common.ui.MarjorActivity;
import com.velrania.teacher.module.common.ui.ProvinceActivity;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PersonEditActivity extends XybActivity implements View.OnClickListener, RequestTag {

    ImageView headImage;
    TextView nameText;
    TextView sexText;
    TextView birthdayText;
    TextView hometownText;
    TextView schoolText;
    TextView departmentText;
    TextView majorText;
    TextView gradeText;

    /**
     * Local photo stored by setHeadImage; while it is null, submitting skips the upload.
     */
    File avatarFile;
    /**
     * OSS URL of the uploaded avatar, set only after a successful upload; submitProfile turns a
     * null value into an empty string.
     */
    String avatarUrl;
    /**
     * Request payload that submitProfile rebuilds on every submit. Each field holds the new value
     * when it differs from the cached user, or an empty string otherwise, and the success handler
     * skips empty fields.
     */
    String nickname;
    String sexCode;
    String birthday;
    String cityId;
    String schoolId;
    String facultyId;
    String majorId;
    String gradeId;
    /**
     * Set by submitProfile when any field differs. It is never reset to false, so once set it
     * stays set for the life of the activity.
     */
    boolean profileChanged;

    SexPopup sexPicker;
    /**
     * Picks returned by the picker screens, each a list of RadioInfoVO key/value pairs; null means
     * nothing has been picked on this screen. School keys are read from the end of the list, the
     * other picks from the front.
     */
    RadioListVO hometownInfo;
    RadioListVO facultyInfo;
    RadioListVO majorInfo;
    RadioListVO gradeInfo;
    RadioListVO schoolInfo;
    DatePickerPopup datePicker;
    boolean isFirstLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_edit);
        // Read before initToolbar, which uses it to hide the back row.
        isFirstLogin = getIntent().getBooleanExtra("IS_FRIST_LOGIN", false);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.tv_title)).setText("完善个人信息");
        LinearLayout lly_back = (LinearLayout) findViewById(R.id.lly_back);
        lly_back.setOnClickListener(this);
        if (isFirstLogin) lly_back.setVisibility(View.GONE);
        TextView tv_right = findViewById(R.id.tv_right);
        tv_right.setText("提交");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
    }

    private void initView() {
        DbUser currentUser = UserSession.getCurrentUser(this);
        // Codes 0, 1 and 2 map to the female, male and undisclosed labels. Any other code keeps
        // the not-chosen label, which submitProfile later reads as code 2.
        String sex = "未选择";
        switch (currentUser.getSex()) {
            case 0: sex = "女"; break;
            case 1: sex = "男"; break;
            case 2: sex = "保密"; break;
        }
        // Empty stored values show as empty text, so when the user changes nothing, each label
        // still equals what submitProfile compares it with.
        String birthday = currentUser.getBirthday();
        if (StringUtils.isEmpty(birthday)) birthday = "";
        String provinceName = currentUser.getProvinceName();
        if (StringUtils.isEmpty(provinceName)) provinceName = "";
        String cityName = currentUser.getCityName();
        if (StringUtils.isEmpty(cityName)) cityName = "";
        String schoolName = currentUser.getSchoolName();
        if (StringUtils.isEmpty(schoolName)) schoolName = "";
        String facultyName = currentUser.getFacultyName();
        if (StringUtils.isEmpty(facultyName)) facultyName = "";
        String specialtyName = currentUser.getSpecialtyName();
        if (StringUtils.isEmpty(specialtyName)) specialtyName = "";
        String gradeName = currentUser.getGradeName();
        if (StringUtils.isEmpty(gradeName)) gradeName = "";

        ((RelativeLayout) findViewById(R.id.rly_head)).setOnClickListener(this);
        headImage = (ImageView) findViewById(R.id.iv_head);
        Glide.with(context).load(currentUser.getUserImgUrl()).placeholder(R.drawable.icon_head_img)
                .error(R.drawable.icon_head_img).bitmapTransform(new CropCircleTransformation(context))
                .into(headImage);

        ((RelativeLayout) findViewById(R.id.rly_name)).setOnClickListener(this);
        nameText = (TextView) findViewById(R.id.tv_name);
        nameText.setText(currentUser.getNickname());

        ((RelativeLayout) findViewById(R.id.rly_sex)).setOnClickListener(this);
        sexText = (TextView) findViewById(R.id.tv_sex);
        sexText.setText(sex);

        ((RelativeLayout) findViewById(R.id.rly_birthday)).setOnClickListener(this);
        birthdayText = (TextView) findViewById(R.id.tv_birthday);
        birthdayText.setText(birthday);
        // The popup writes into birthdayText. Its range runs from 1 January 1930 (Calendar months
        // count from 0) to now, and it opens on today's date, not on the stored birthday.
        datePicker = new DatePickerPopup(this,birthdayText);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1930, 0, 1);
        datePicker.getPicker().setmMinCalendar(startDate);
        Calendar endDate = Calendar.getInstance();
        datePicker.getPicker().setmMaxCalendar(endDate);
        datePicker.getPicker().setDate(endDate, DatePicker.Type.YEAR_MONTH_DAY);
        datePicker.setListener(new DatePickerPopup.OnDateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                // Written as yyyy-MM-dd, the same text that submitProfile compares with the stored
                // birthday.
                birthdayText.setText(DateUtils.format(date,"yyyy-MM-dd"));
            }
        });

        ((RelativeLayout) findViewById(R.id.rly_hometown)).setOnClickListener(this);
        hometownText = (TextView) findViewById(R.id.tv_hometown);
        // Province and city names are joined without a separator, as the hometown result handler
        // also does.
        hometownText.setText(provinceName + cityName);

        ((RelativeLayout) findViewById(R.id.rly_school)).setOnClickListener(this);
        schoolText = (TextView) findViewById(R.id.tv_school);
        schoolText.setText(schoolName);

        ((RelativeLayout) findViewById(R.id.rly_department)).setOnClickListener(this);
        departmentText = (TextView) findViewById(R.id.tv_department);
        departmentText.setText(facultyName);

        ((RelativeLayout) findViewById(R.id.rly_major)).setOnClickListener(this);
        majorText = (TextView) findViewById(R.id.tv_major);
        majorText.setText(specialtyName);

        ((RelativeLayout) findViewById(R.id.rly_year)).setOnClickListener(this);
        gradeText = (TextView) findViewById(R.id.tv_year);
        gradeText.setText(gradeName);
    }

    /**
     * Back-row handler: closes the screen without submitting anything.
     */
    private void loadReminderNews() {
        finish();
    }

    /**
     * Grades are listed per major, so school, faculty and major must all be picked on this screen;
     * the major pick's first key is passed as SPECIALTY_ID.
     */
    private void openGradePicker() {
        if (schoolInfo == null || facultyInfo == null || majorInfo == null) {
            ToastUtil.showHint(context, "请先选择学校、院系和专业。");
            return;
        }
        Intent intent = new Intent(this, GradeActivity.class);
        intent.putExtra("SPECIALTY_ID", majorInfo.getRadioInfos().get(0).getKey());
        startActivityForResult(intent,110);
    }

    private void showBirthdayPicker() {
        if (datePicker != null) datePicker.show();
    }

    /**
     * Departments are listed per school, keyed by the school pick's last entry, which is the same
     * entry whose value the school label shows.
     */
    private void openDepartmentPicker() {
        if (schoolInfo == null) {
            ToastUtil.showHint(context, "请先选择学校。");
            return;
        }
        Intent intent = new Intent(this, DepartmentActivity.class);
        intent.putExtra("SCHOOL_ID", schoolInfo.getRadioInfos().get(schoolInfo.getRadioInfos().size()-1).getKey());
        startActivityForResult(intent,108);
    }

    private void submitProfile() {
        // avatarUrl is filled only by a successful upload, so any non-empty value counts as a
        // change.
        if (StringUtils.isEmpty(avatarUrl)) avatarUrl = ""; else profileChanged = true;
        String s = nameText.getText().toString().trim();
        // The trimmed name label is compared with the cached nickname; if they are equal, nothing
        // is sent.
        if (s.equals(UserSession.getCurrentUser(context).getNickname())) nickname = ""; else { nickname = s; profileChanged = true; }
        s = sexText.getText().toString().trim();
        // Example: stored sex 1 and label 男 give "1", which equals the stored code, so sexCode
        // becomes empty. The undisclosed or not-chosen label gives "2", which counts as a change
        // unless the stored code is 2.
        if ("男".equals(s)) sexCode = "1"; else if ("女".equals(s)) sexCode = "0"; else sexCode = "2";
        if (Integer.parseInt(sexCode) == UserSession.getCurrentUser(context).getSex()) sexCode = ""; else profileChanged = true;
        birthday = birthdayText.getText().toString().trim();
        String storedBirthday = UserSession.getCurrentUser(context).getBirthday();
        // A null stored birthday compares as empty, matching the empty label that initView shows
        // for it.
        if (birthday.equals(storedBirthday == null ? "" : storedBirthday)) birthday = ""; else profileChanged = true;
        cityId = "";
        if (hometownInfo != null) {
            // When the first hometown key is one of these four, that key is sent as the city ID.
            // Otherwise the second entry's key is sent; for example, a pick of province P then
            // city C sends C's key.
            if (StringUtils.equalsAny(hometownInfo.getRadioInfos().get(0).getKey(), "246","264", "1071", "2592")) {
                cityId = hometownInfo.getRadioInfos().get(0).getKey();
            } else cityId = hometownInfo.getRadioInfos().get(1).getKey();
            profileChanged = true;
        }
        // Like the hometown, any school, department, major or grade pick counts as a change.
        schoolId = "";
        // The school ID comes from the last entry, as in openDepartmentPicker.
        if (schoolInfo != null) { schoolId = schoolInfo.getRadioInfos().get(schoolInfo.getRadioInfos().size()-1).getKey(); profileChanged = true; }
        facultyId = "";
        if (facultyInfo != null) { facultyId = facultyInfo.getRadioInfos().get(0).getKey(); profileChanged = true; }
        majorId = "";
        if (majorInfo != null) { majorId = majorInfo.getRadioInfos().get(0).getKey(); profileChanged = true; }
        gradeId = "";
        if (gradeInfo != null) { gradeId = gradeInfo.getRadioInfos().get(0).getKey(); profileChanged = true; }
        if (profileChanged) {
            // Counselors edit neither the nickname (editNickname) nor their school details, which
            // their own profile does not show: for them those fields stay unsent.
            if (UserSession.isCounselorRole(context)) schoolId = facultyId = majorId = gradeId = "";
            // The counselor fields are cleared after profileChanged is set, so a school pick alone
            // still sends a request, with empty school fields.
            UpdateUserInfoApi.updateUserInfo(context, UserSession.getUid(context), UserSession.getAdviserId(context), avatarUrl, nickname,
                    sexCode, birthday, cityId, schoolId, facultyId, majorId, gradeId, this, false, new ResultCallback<XybJavaResponseBean<Object>>() {
                        @Override
                        public void onSuccess(XybJavaResponseBean<Object> responseBean) {
                            // Only codes 200 and 1 are handled; any other code leaves the screen
                            // open with no message.
                            switch (responseBean.getCode()) {
                                case 200:
                                    DbUser currentUser = UserSession.getCurrentUser(PersonEditActivity.this);
                                    // Only non-empty fields were sent, so only those overwrite the
                                    // cached user before putUser saves it.
                                    if (StringUtils.isNotEmpty(avatarUrl)) currentUser.setUserImgUrl(avatarUrl);
                                    if (StringUtils.isNotEmpty(nickname)) currentUser.setNickname(nickname);
                                    if (StringUtils.isNotEmpty(sexCode)) currentUser.setSex(Integer.parseInt(sexCode));
                                    if (StringUtils.isNotEmpty(birthday)) currentUser.setBirthday(birthday);
                                    if (StringUtils.isNotEmpty(cityId)) {
                                        currentUser.setCityId(cityId);
                                        // Follows the city ID rule in submitProfile: for the four
                                        // listed keys, the province name is stored and the city
                                        // name is cleared. hometownInfo cannot be null here,
                                        // because cityId is filled only from it.
                                        if (StringUtils.equalsAny(hometownInfo.getRadioInfos().get(0).getKey(), "246","264", "1071", "2592")) {
                                            currentUser.setProvinceName(hometownInfo.getRadioInfos().get(0).getValue());
                                            currentUser.setCityName("");
                                        } else {
                                            currentUser.setProvinceName(hometownInfo.getRadioInfos().get(0).getValue());
                                            currentUser.setCityName(hometownInfo.getRadioInfos().get(1).getValue());
                                        }
                                    }
                                    // Each label shows the name of the pick its ID came from.
                                    if (StringUtils.isNotEmpty(schoolId)) { currentUser.setSchoolId(schoolId); currentUser.setSchoolName(schoolText.getText().toString()); }
                                    if (StringUtils.isNotEmpty(facultyId)) { currentUser.setFacultyId(facultyId); currentUser.setFacultyName(departmentText.getText().toString()); }
                                    if (StringUtils.isNotEmpty(majorId)) { currentUser.setSpecialtyId(majorId); currentUser.setSpecialtyName(majorText.getText().toString()); }
                                    if (StringUtils.isNotEmpty(gradeId)) { currentUser.setGradeId(gradeId); currentUser.setGradeName(gradeText.getText().toString()); }
                                    UserSession.putUser(currentUser, "editInfo");
                                    ToastUtil.show(context, "提交成功。");
                                    // On first login the flow moves on to HomeActivity. Otherwise
                                    // the caller gets RESULT_OK and RxUser(7) is posted on
                                    // USER_EVENT before the screen closes.
                                    if (isFirstLogin) {
                                        Intent intent = new Intent(PersonEditActivity.this.context, HomeActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        setResult(RESULT_OK);
                                        RxBus.getDefault().post("USER_EVENT", new RxUser(7));
                                        finish();
                                    }
                                    break;
                                case 1:
                                    ToastUtil.show(context, "请重试。");
                                    break;
                            }
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            // The loading that uploadAvatarAndSubmit showed is dismissed as soon
                            // as the request starts, not when it ends.
                            dissLoading();
                        }
                    });
        } else {
            // Nothing differed, so no request is made; the screen still reports success and
            // closes, and on first login it does not open HomeActivity.
            ToastUtil.show(context, "提交成功。");
            finish();
        }
    }

    /**
     * The hometown picker uses the same ProvinceActivity and COUNTRY_ID as the school picker; only
     * the IS_SELECT_SCHOOL flag and the request code tell the two apart.
     */
    private void openProvincePicker() {
        Intent intent = new Intent(this, ProvinceActivity.class);
        intent.putExtra("COUNTRY_ID", "40");
        startActivityForResult(intent,106);
    }

    /**
     * Majors are listed per faculty, keyed by the faculty pick's first key; school and faculty
     * must both be picked first.
     */
    private void openMajorPicker() {
        if (schoolInfo == null || facultyInfo == null) {
            ToastUtil.showHint(context, "请先选择学校和院系。");
            return;
        }
        Intent intent = new Intent(this, MarjorActivity.class);
        intent.putExtra("FACULTY_ID", facultyInfo.getRadioInfos().get(0).getKey());
        startActivityForResult(intent,109);
    }

    /**
     * Counselors get no nickname editor, so their name label keeps the cached nickname and
     * submitProfile treats it as unchanged.
     */
    private void editNickname() {
        if (!UserSession.isCounselorRole(context)) {
            Intent intent = new Intent(this, InfoEditActivity.class);
            intent.putExtra("TITLE", "编辑昵称");
            intent.putExtra("DATA", "请填写昵称");
            intent.putExtra("REQUESTCODE", 105);
            startActivityForResult(intent,105);
        }
    }

    private void openSchoolPicker() {
        Intent intent = new Intent(this, ProvinceActivity.class);
        intent.putExtra("COUNTRY_ID", "40");
        intent.putExtra("IS_SELECT_SCHOOL", true);
        startActivityForResult(intent,107);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 105 nickname, 106 hometown, 107 school, 108 department, 109 major, 110
        // grade. A cancelled result or missing data leaves the earlier choice in place. A new
        // school, department or major clears the picks below it, which belonged to the old one.
        switch (requestCode) {
            case 105:
                // Only the label changes here; submitProfile later compares it with the cached
                // nickname.
                if (resultCode == RESULT_OK && data != null) nameText.setText(data.getStringExtra("DATA"));
                break;
            case 106:
                if (resultCode == RESULT_OK && data != null) {
                    hometownInfo = (RadioListVO) data.getSerializableExtra("DATA");
                    StringBuilder builder = new StringBuilder();
                    // Values are joined in pick order, for example province then city.
                    for (RadioInfoVO info : hometownInfo.getRadioInfos()) builder.append(info.getValue());
                    hometownText.setText(builder.toString());
                }
                break;
            case 107:
                if (resultCode == RESULT_OK && data != null) {
                    schoolInfo = (RadioListVO) data.getSerializableExtra("DATA");
                    // Shows the last entry, whose key submitProfile later sends as the school ID.
                    schoolText.setText(schoolInfo.getRadioInfos().get((schoolInfo.getRadioInfos().size()-1)).getValue());
                    facultyInfo = majorInfo = gradeInfo = null;
                    departmentText.setText(""); majorText.setText(""); gradeText.setText("");
                }
                break;
            case 108:
                if (resultCode == RESULT_OK && data != null) {
                    facultyInfo = (RadioListVO) data.getSerializableExtra("DATA");
                    departmentText.setText(facultyInfo.getRadioInfos().get(0).getValue());
                    majorInfo = gradeInfo = null;
                    majorText.setText(""); gradeText.setText("");
                }
                break;
            case 109:
                if (resultCode == RESULT_OK && data != null) {
                    majorInfo = (RadioListVO) data.getSerializableExtra("DATA");
                    majorText.setText(majorInfo.getRadioInfos().get(0).getValue());
                    gradeInfo = null;
                    gradeText.setText("");
                }
                break;
            case 110:
                if (resultCode == RESULT_OK && data != null) {
                    gradeInfo = (RadioListVO) data.getSerializableExtra("DATA");
                    gradeText.setText(gradeInfo.getRadioInfos().get(0).getValue());
                }
                break;
        }
        // Every result, whatever its request code, also goes to ImagePicker.handleResult. A single
        // picked photo replaces the avatar preview, and multi-photo results are ignored.
        ImagePicker.handleResult(context, requestCode, resultCode, data, new ImagePicker.OnPickListener() {
            @Override
            public void onPhotosPicked(List<PhotoInfo> photos) { }

            @Override
            public void onPhotoPicked(String imgPath) {
                setHeadImage(imgPath);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back: loadReminderNews(); break;
            case R.id.rly_head: openImageSelector(v); break;
            case R.id.rly_name: editNickname(); break;
            case R.id.rly_sex: showSexPicker(v); break;
            case R.id.rly_birthday: showBirthdayPicker(); break;
            case R.id.rly_hometown: openProvincePicker(); break;
            case R.id.rly_school: openSchoolPicker(); break;
            case R.id.rly_department: openDepartmentPicker(); break;
            case R.id.rly_major: openMajorPicker(); break;
            case R.id.rly_year: openGradePicker(); break;
            case R.id.tv_right: uploadAvatarAndSubmit(); break;
        }
    }

    private void openImageSelector(View v) {
        // The chosen photo comes back through onActivityResult to setHeadImage.
        ImagePicker.pickImage(this, 2,200,200);
    }

    private void showSexPicker(View v) {
        // The sex popup is built on the first tap, anchored to the tapped row, and then reused.
        if (sexPicker == null) {
            sexPicker = new SexPopup(this, v);
            sexPicker.setSelectListener(new SexPopup.SexSelectListener() {
                @Override
                public void onSelected(String text) {
                    sexText.setText(text);
                }
            });
        }
        sexPicker.show();
    }

    private void uploadAvatarAndSubmit() {
        showLoading();
        // The name check runs after showLoading, so this failure branch must dismiss the loading
        // itself.
        if (StringUtils.isEmpty(nameText.getText().toString().trim())) {
            ToastUtil.show(context, "请填写姓名。");
            dissLoading();
        } else if (avatarFile == null) {
            // Without a newly picked avatar, submitProfile runs at once and avatarUrl keeps its
            // earlier value.
            submitProfile();
        } else {
            // The object path is built from the uid, the "avatar" folder, today's date as yyyyMMdd
            // and a file name stamped with the current milliseconds. The same four parts rebuild
            // the URL on success.
            final String uid = UserSession.getUid(context), yyyMMdd = DateUtils.format(new Date(), "yyyyMMdd"), fileName = "img_" + System.currentTimeMillis() + ".png";
            OssManager.getInstance().uploadPersonFile(uid, "avatar", yyyMMdd, fileName, avatarFile, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest saveRequest, PutObjectResult saveResult) {
                    LogUtils.debug("PutObject", "UploadSuccess");
                    avatarUrl = OssManager.getInstance().getPersonFileUrl(uid, "avatar", yyyMMdd, fileName);
                    submitProfile();
                }

                @Override
                public void onFailure(PutObjectRequest saveRequest, ClientException clientException, ServiceException serviceException) {
                    dissLoading();
                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        LogUtils.error("ErrorCode", serviceException.getErrorCode());
                        LogUtils.error("RequestId", serviceException.getRequestId());
                        LogUtils.error("HostId", serviceException.getHostId());
                        LogUtils.error("RawMessage", serviceException.getRawMessage());
                    }
                }
            });
        }
    }

    /**
     * The photo is only previewed and remembered here; the upload waits until submit.
     */
    private void setHeadImage(String imgPath) {
        Glide.with(context).load(imgPath).placeholder(R.drawable.img_stub).error(R.drawable.img_error).bitmapTransform(new CropCircleTransformation(context)).into(headImage);
        avatarFile = new File(imgPath);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On first login the back key is consumed; with the back row also hidden, the screen can
        // be left only through submit.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFirstLogin) { return true; } else return super.onKeyDown(keyCode, event);
    }
}
