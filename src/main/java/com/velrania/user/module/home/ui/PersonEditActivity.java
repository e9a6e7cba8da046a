/*
 * Shows the logged-in user's stored profile in editable rows, lets the user change them, and
 * submits only the values that differ from the stored user. Most rows open a sub-screen whose
 * result comes back through onActivityResult as a RadioList held in a field; sex and birthday use
 * in-page popups that write straight into their TextViews. School, faculty, major and grade form a
 * chain: each picker needs the earlier choices, and a new choice clears the later ones. Submit
 * first uploads a newly picked avatar file if there is one, then submitInfo builds the request,
 * writes accepted values into the stored user and closes. On first login the page cannot be left
 * by back, and success leads to HomeActivity.
 */
package com.velrania.user.module.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.ag;
import com.alibaba.sdk.android.oss.model.ah;
import com.bumptech.glide.l;
import com.bumptech.glide.load.f;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.LogUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.DatePicker;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.common.view.DatePickerDialog2;
import com.velrania.user.common.view.LoadingDialog;
import com.velrania.user.common.view.SexPopupWindow;
import com.velrania.user.constant.OssManager;
import com.velrania.user.db.bean.DbUser;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.common.entity.RadioInfo;
import com.velrania.user.module.common.entity.RadioList;
import com.velrania.user.module.common.ui.DepartmentActivity;
import com.velrania.user.module.common.ui.GradeActivity;
import com.velrania.user.module.common.ui.InfoEditActivity;
import com.velrania.user.module.common.ui.MarjorActivity;
import com.velrania.user.module.common.ui.ProvinceActivity;
import com.dorvabex.select_img.ui.SelectImgActivity;
import com.velrania.user.module.home.api.UserInfoApi;
import com.velrania.user.module.home.api.UserInfoApi2;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import jp.wasabeef.glide.transformations.d;

/**
 * Profile editing screen. It handles the clicks of every row, the back area and the submit text
 * itself, routing them by view id in onClick.
 */
public class PersonEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "IS_FRIST_LOGIN" extra (key spelled as the caller sends it). When true, the
     * back area is hidden, the back key is swallowed and a successful submit opens HomeActivity
     * instead of returning a result.
     */
    boolean isFirstLogin;
    ImageView headImage;
    TextView nameText;
    TextView sexText;
    TextView birthdayText;
    TextView hometownText;
    TextView schoolText;
    TextView departmentText;
    TextView majorText;
    TextView yearText;
    /**
     * Created on first use in showSexMenu and reused afterwards.
     */
    SexPopupWindow sexPopup;
    DatePickerDialog2 birthdayPicker;
    /**
     * Created on first submit and reused; every submit path that ends must dismiss it.
     */
    LoadingDialog loadingDialog;

    /**
     * Picker results for this session. Null means the row was not changed here; non-null both
     * unlocks the next picker in the chain and makes submitInfo send the matching id.
     */
    RadioList hometownList;
    RadioList schoolList;
    RadioList facultyList;
    RadioList specialtyList;
    RadioList gradeList;

    /**
     * Set by loadAvatar when a picture is chosen; non-null makes submit upload it before sending
     * the profile.
     */
    File avatarFile;
    /**
     * Filled only after a successful upload, from the same user id, folder and file name used for
     * the upload.
     */
    String avatarUrl;
    String nickname;

    /**
     * Values actually sent. Each is the new value when it differs from the stored user, or "" when
     * unchanged, and the success handlers overwrite only the non-empty ones locally.
     */
    String sexCode;
    String birthday;
    String cityId;
    String schoolId;
    String facultyId;
    String specialtyId;
    String gradeId;

    /**
     * 判断信息是否有改变
     */
    boolean changed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_edit);
        isFirstLogin = getIntent().getBooleanExtra("IS_FRIST_LOGIN", false);
        initToolbar();
        // Must run after setContentView and initToolbar, since it looks up the row views and needs
        // isFirstLogin already set.
        loadUserInfo();
    }

    /**
     * 加载学生信息内容
     */
    private void loadUserInfo() {
        //取出存储的用户信息
        DbUser user = UserSession.getUser(this);
        //性别
        String sexString = "";
        // Stored sex codes map to labels: 1 male, 0 female, 2 private, anything else "not
        // selected". submitInfo maps the label back, sending "2" for every label other than male
        // or female.
        switch (user.getSex()) {
            case 1:
                sexString = "男";
                break;
            case 0:
                sexString = "女";
                break;
            case 2:
                sexString = "保密";
                break;
            default:
                sexString = "未选择";
                break;
        }
        //出生日期
        String birthday = user.getBirthday();
        // Empty stored values become "" so each row shows blank text rather than a missing value.
        if (StringUtils.isEmpty((CharSequence) birthday)) {
            birthday = "";
        }
        //籍贯
        String province = user.getProvince_name();
        if (StringUtils.isEmpty((CharSequence) province)) {
            province = "";
        }
        String city = user.getCity_name();
        if (StringUtils.isEmpty((CharSequence) city)) {
            city = "";
        }
        //学校
        String school = user.getSchool_name();
        if (StringUtils.isEmpty((CharSequence) school)) {
            school = "";
        }
        //院系
        String faculty = user.getFaculty_name();
        if (StringUtils.isEmpty((CharSequence) faculty)) {
            faculty = "";
        }
        String specialty = user.getSpecialty_name();
        if (StringUtils.isEmpty((CharSequence) specialty)) {
            specialty = "";
        }
        //年级
        String grade = user.getGrade_name();
        if (StringUtils.isEmpty((CharSequence) grade)) {
            grade = "";
        }

        RelativeLayout headLayout = (RelativeLayout) findViewById(R.id.rly_head);
        headLayout.setOnClickListener(this);
        //头像
        headImage = (ImageView) findViewById(R.id.iv_head);
        l.c(context).a(user.getUser_img_url()).d(R.drawable.icon_head_img)
                .j(R.drawable.icon_head_img).a(new f[]{new d(context)}).a(headImage);
        RelativeLayout nickLayout = (RelativeLayout) findViewById(R.id.rly_name);
        nickLayout.setOnClickListener(this);
        //昵称
        nameText = (TextView) findViewById(R.id.tv_name);
        nameText.setText(user.getNickname());
        RelativeLayout sexLayout = (RelativeLayout) findViewById(R.id.rly_sex);
        sexLayout.setOnClickListener(this);
        //性别
        sexText = (TextView) findViewById(R.id.tv_sex);
        sexText.setText(sexString);
        RelativeLayout birthdayLayout = (RelativeLayout) findViewById(R.id.rly_birthday);
        birthdayLayout.setOnClickListener(this);
        //生日
        birthdayText = (TextView) findViewById(R.id.tv_birthday);
        birthdayText.setText(birthday);
        // The dialog is bound to birthdayText; the listener below also writes the chosen date into
        // it, so submitInfo later reads the birthday from that text.
        birthdayPicker = new DatePickerDialog2(this, birthdayText);
        // Calendar months are 0-based, so (1930, 0, 1) is 1 January 1930, the earliest selectable
        // birthday.
        Calendar min = Calendar.getInstance();
        min.set(1930, 0, 1);
        birthdayPicker.getDatePicker().setmMinCalendar(min);
        // The latest selectable date is the current moment, and the picker opens on today.
        Calendar max = Calendar.getInstance();
        birthdayPicker.getDatePicker().setmMaxCalendar(max);
        birthdayPicker.getDatePicker().setDate(max, DatePicker.Type.YEAR_MONTH_DAY);
        birthdayPicker.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // Written as yyyy-MM-dd, for example 2001-03-09; submitInfo compares this exact
                // string with the stored birthday.
                birthdayText.setText(DateUtils.format(date, "yyyy-MM-dd"));
            }
        });
        RelativeLayout hometownLayout = (RelativeLayout) findViewById(R.id.rly_hometown);
        hometownLayout.setOnClickListener(this);
        //籍贯
        hometownText = (TextView) findViewById(R.id.tv_hometown);
        // Province and city are joined with no separator, the same way onActivityResult joins the
        // picked hometown entries.
        hometownText.setText(province + city);
        RelativeLayout schoolLayout = (RelativeLayout) findViewById(R.id.rly_school);
        schoolLayout.setOnClickListener(this);
        //学校
        schoolText = (TextView) findViewById(R.id.tv_school);
        schoolText.setText(school);
        RelativeLayout departmentLayout = (RelativeLayout) findViewById(R.id.rly_department);
        departmentLayout.setOnClickListener(this);
        //院系
        departmentText = (TextView) findViewById(R.id.tv_department);
        departmentText.setText(faculty);
        RelativeLayout majorLayout = (RelativeLayout) findViewById(R.id.rly_major);
        majorLayout.setOnClickListener(this);
        //专业
        majorText = (TextView) findViewById(R.id.tv_major);
        majorText.setText(specialty);
        RelativeLayout yearLayout = (RelativeLayout) findViewById(R.id.rly_year);
        yearLayout.setOnClickListener(this);
        //年级
        yearText = (TextView) findViewById(R.id.tv_year);
        yearText.setText(grade);
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("完善个人信息");

        //返回键
        LinearLayout backImage = (LinearLayout) findViewById(R.id.lly_back);
        backImage.setOnClickListener(this);
        // On first login the back area is hidden, so submitting is the only way out together with
        // the back-key check in onKeyDown.
        if (isFirstLogin) {
            backImage.setVisibility(View.GONE);
        }
        //保存
        TextView saveText = (TextView) findViewById(R.id.tv_right);
        // The right toolbar text acts as the submit button and is routed to uploadAvatarAndSubmit.
        saveText.setText("提交");
        saveText.setVisibility(View.VISIBLE);
        saveText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //籍贯
            case R.id.rly_hometown:
                openHometownPicker();
                break;
            //学校
            case R.id.rly_school:
                openSchoolPicker();
                break;
            //学院
            case R.id.rly_department:
                openDepartmentPicker();
                break;
            //专业
            case R.id.rly_major:
                openMajorPicker();
                break;
            //年级
            case R.id.rly_year:
                openGradePicker();
                break;
            //性别
            case R.id.rly_sex:
                // The tapped row is passed so the sex popup can be created against it.
                showSexMenu(v);
                break;
            //昵称
            case R.id.rly_name:
                openNameEditor();
                break;
            //生日
            case R.id.rly_birthday:
                showBirthdayPicker();
                break;
            //头像
            case R.id.rly_head:
                selectAvatar(v);
                break;
            case R.id.lly_back:
                exitPage();
                break;
            case R.id.tv_right:
                uploadAvatarAndSubmit();
                break;
        }
    }

    /**
     * 上传头像并提交个人信息
     */

    private void uploadAvatarAndSubmit() {
        // The dialog is shown before the name check, so each early return below has to dismiss it
        // again.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this.context);
        }
        this.loadingDialog.show();
        // The trimmed name must not be empty; a name of only spaces is rejected too.
        if (StringUtils.isEmpty((CharSequence) this.nameText.getText().toString().trim())) {
            ToastUtil.showMessage(this.context, "请填写姓名。");
            this.loadingDialog.dismiss();
            return;
        }
        // Only a newly picked picture is uploaded; without one the profile is submitted directly
        // and avatarUrl stays empty.
        if (avatarFile != null) {
            final String userId = UserSession.getUserId(this.context);
            // Folder is today's date as yyyyMMdd and the file name uses the current millisecond
            // time, such as img_1700000000000.png.
            final String folderName = DateUtils.format(new Date(), "yyyyMMdd");
            final String fileName = "img_" + System.currentTimeMillis() + ".png";
            // The callback has two overloads: the one with a result runs on success, the one with
            // exceptions on failure.
            OssManager.getInstance().uploadFile(userId, "avatar", folderName, fileName, this.avatarFile, new com.alibaba.sdk.android.oss.a.a<ag, ah>() {
                @Override
                public void a(ag request, ah result) {
                    LogUtils.i("PutObject", "UploadSuccess");
                    // The URL is built from the same four parts passed to uploadFile, and
                    // submitInfo runs only after it is set, so the new avatar is part of the
                    // change check.
                    PersonEditActivity.this.avatarUrl = OssManager.getInstance().getFileUrl(userId, "avatar", folderName, fileName);
                    submitInfo();
                }

                @Override
                public void a(ag request, ClientException clientException, ServiceException serviceException) {
                    // On failure only the dialog is dismissed and the errors are logged; nothing
                    // is submitted and no message is shown.
                    PersonEditActivity.this.loadingDialog.dismiss();
                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        LogUtils.e("ErrorCode", serviceException.getErrorCode());
                        LogUtils.e("RequestId", serviceException.getRequestId());
                        LogUtils.e("HostId", serviceException.getHostId());
                        LogUtils.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });
        } else {
            submitInfo();
        }
    }

    /**
     * Compares each row with the stored user, turning unchanged values into "" and setting changed
     * for each difference, then sends either the school-user or the regular request. With no
     * difference it skips the request and closes.
     */
    private void submitInfo() {
        // A non-empty avatarUrl exists only after a successful upload in this submit, so it always
        // counts as a change.
        if (StringUtils.isEmpty((CharSequence) this.avatarUrl)) {
            this.avatarUrl = "";
        } else {
            this.changed = true;
        }
        this.nickname = this.nameText.getText().toString().trim();
        // The trimmed text is compared with the stored nickname; equal means "" is sent.
        if (this.nickname.equals(UserSession.getUser(this.context).getNickname())) {
            this.nickname = "";
        } else {
            this.changed = true;
        }
        // Label to code: male "1", female "0", any other label including "not selected" "2".
        String sexString = this.sexText.getText().toString().trim();
        if ("男".equals(sexString)) {
            this.sexCode = "1";
        } else if ("女".equals(sexString)) {
            this.sexCode = "0";
        } else {
            this.sexCode = "2";
        }
        // For example a stored sex of 1 with the label still male gives "1", which parses to 1 and
        // equals the stored value, so sexCode becomes "" and nothing changes.
        if (Integer.parseInt(this.sexCode) == UserSession.getUser(this.context).getSex()) {
            this.sexCode = "";
        } else {
            this.changed = true;
        }
        // The row text was either filled from the stored birthday or set by the picker in
        // yyyy-MM-dd form.
        this.birthday = this.birthdayText.getText().toString().trim();
        if (this.birthday.equals(UserSession.getUser(this.context).getBirthday())) {
            this.birthday = "";
        } else {
            this.changed = true;
        }
        this.cityId = "";
        if (this.hometownList != null) {
            // If the first picked entry's key is one of the four listed, that key is sent alone;
            // otherwise the second entry's key is sent. For example [P "246"] sends "246", while
            // [P "5", C "77"] sends "77".
            if (StringUtils.equalsAny(this.hometownList.getRadioInfos().get(0).getKey(), "246", "264", "1071", "2592")) {
                this.cityId = this.hometownList.getRadioInfos().get(0).getKey();
            } else {
                this.cityId = this.hometownList.getRadioInfos().get(1).getKey();
            }
            this.changed = true;
        }
        this.schoolId = "";
        if (this.schoolList != null) {
            // The school id is taken from the last entry of the picked list, matching how the
            // school row text is chosen.
            this.schoolId = this.schoolList.getRadioInfos().get(this.schoolList.getRadioInfos().size() - 1).getKey();
            this.changed = true;
        }
        this.facultyId = "";
        if (this.facultyList != null) {
            // Faculty, major and grade each use the first entry of their list.
            this.facultyId = this.facultyList.getRadioInfos().get(0).getKey();
            this.changed = true;
        }
        this.specialtyId = "";
        if (this.specialtyList != null) {
            this.specialtyId = this.specialtyList.getRadioInfos().get(0).getKey();
            this.changed = true;
        }
        this.gradeId = "";
        if (this.gradeList != null) {
            this.gradeId = this.gradeList.getRadioInfos().get(0).getKey();
            this.changed = true;
        }
        // changed is a field and is only ever set to true here, so a difference found in an
        // earlier submit of the same page still counts.
        if (this.changed) {
            // School users send only account, avatar, sex, birthday and city; nickname, school,
            // faculty, major and grade are not part of this request.
            if (UserSession.isSchoolUser(this.context)) {
                UserInfoApi2.editInfo(this.context, UserSession.getUserId(this.context), UserSession.getAccount(this.context), this.avatarUrl, this.sexCode, this.birthday, this.cityId,
                        new ResponseCallback<BaseResponse<String>>(this.context, true) {
                            @Override
                            public void onResponse(BaseResponse<String> baseResponse) {
                                super.onResponse(baseResponse);
                                // State 0 means accepted and saves locally; state 1 shows a retry
                                // message; any other state does nothing, leaving the page open.
                                switch (baseResponse.getStates()) {
                                    case 0:
                                        DbUser user = UserSession.getUser(PersonEditActivity.this);
                                        // Only non-empty values are copied to the stored user, so
                                        // fields that were unchanged keep their stored values.
                                        if (StringUtils.isNotEmpty(PersonEditActivity.this.avatarUrl)) {
                                            user.setUser_img_url(PersonEditActivity.this.avatarUrl);
                                        }
                                        if (StringUtils.isNotEmpty(PersonEditActivity.this.sexCode)) {
                                            user.setSex(Integer.parseInt(PersonEditActivity.this.sexCode));
                                        }
                                        if (StringUtils.isNotEmpty(PersonEditActivity.this.birthday)) {
                                            user.setBirthday(PersonEditActivity.this.birthday);
                                        }
                                        if (StringUtils.isNotEmpty(PersonEditActivity.this.cityId)) {
                                            user.setCity_id(PersonEditActivity.this.cityId);
                                            // Uses the same key test as cityId: for the four
                                            // listed keys the first entry's name becomes the
                                            // province and the city name is cleared; otherwise the
                                            // first and second entries give province and city.
                                            if (StringUtils.equalsAny(PersonEditActivity.this.hometownList.getRadioInfos().get(0).getKey(), "246", "264", "1071", "2592")) {
                                                user.setProvince_name(PersonEditActivity.this.hometownList.getRadioInfos().get(0).getValue());
                                                user.setCity_name("");
                                            } else {
                                                user.setProvince_name(PersonEditActivity.this.hometownList.getRadioInfos().get(0).getValue());
                                                user.setCity_name(PersonEditActivity.this.hometownList.getRadioInfos().get(1).getValue());
                                            }
                                        }
                                        // The updated user is saved under the "editInfo" tag
                                        // before the page closes, so later screens read the new
                                        // values.
                                        UserSession.saveUser(user, "editInfo");
                                        ToastUtil.showMessage(PersonEditActivity.this.context, "提交成功。");
                                        // On first login success leads to HomeActivity; otherwise
                                        // the caller gets a result and this page closes.
                                        if (PersonEditActivity.this.isFirstLogin) {
                                            Intent intent = new Intent(PersonEditActivity.this.context, HomeActivity.class);
                                            PersonEditActivity.this.startActivity(intent);
                                            PersonEditActivity.this.finish();
                                            return;
                                        }
                                        // -1 is Activity.RESULT_OK, telling the opener that the
                                        // profile changed.
                                        PersonEditActivity.this.setResult(-1);
                                        PersonEditActivity.this.finish();
                                        return;
                                    case 1:
                                        ToastUtil.showMessage(PersonEditActivity.this.context, "请重试。");
                                        return;
                                    default:
                                        return;
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // The dialog is dismissed here rather than in onResponse, so it is
                                // closed for every state, including the ones that keep the page
                                // open.
                                PersonEditActivity.this.loadingDialog.dismiss();
                            }
                        });
                return;
            }
            // Regular users send every field, each either the new value or "" for unchanged.
            UserInfoApi.editInfo(this, UserSession.getUserId(this), this.avatarUrl, this.nickname, this.sexCode, this.birthday, this.cityId, this.schoolId, this.facultyId, this.specialtyId, this.gradeId,
                    new ResponseCallback<BaseResponse<String>>(this.context, false) {
                        @Override
                        public void onResponse(BaseResponse<String> baseResponse) {
                            super.onResponse(baseResponse);
                            switch (baseResponse.getStates()) {
                                case 0:
                                    DbUser user = UserSession.getUser(PersonEditActivity.this);
                                    if (StringUtils.isNotEmpty(PersonEditActivity.this.avatarUrl)) {
                                        user.setUser_img_url(PersonEditActivity.this.avatarUrl);
                                    }
                                    if (StringUtils.isNotEmpty(PersonEditActivity.this.nickname)) {
                                        user.setNickname(PersonEditActivity.this.nickname);
                                    }
                                    if (StringUtils.isNotEmpty(PersonEditActivity.this.sexCode)) {
                                        user.setSex(Integer.parseInt(PersonEditActivity.this.sexCode));
                                    }
                                    if (StringUtils.isNotEmpty(PersonEditActivity.this.birthday)) {
                                        user.setBirthday(PersonEditActivity.this.birthday);
                                    }
                                    if (StringUtils.isNotEmpty(PersonEditActivity.this.cityId)) {
                                        user.setCity_id(PersonEditActivity.this.cityId);
                                        if (StringUtils.equalsAny(PersonEditActivity.this.hometownList.getRadioInfos().get(0).getKey(), "246", "264", "1071", "2592")) {
                                            user.setProvince_name(PersonEditActivity.this.hometownList.getRadioInfos().get(0).getValue());
                                            user.setCity_name("");
                                        } else {
                                            user.setProvince_name(PersonEditActivity.this.hometownList.getRadioInfos().get(0).getValue());
                                            user.setCity_name(PersonEditActivity.this.hometownList.getRadioInfos().get(1).getValue());
                                        }
                                    }
                                    // The local school name comes from the last entry of the list,
                                    // the same entry the id came from.
                                    if (StringUtils.isNotEmpty(PersonEditActivity.this.schoolId)) {
                                        user.setSchool_id(PersonEditActivity.this.schoolId);
                                        user.setSchool_name(PersonEditActivity.this.schoolList.getRadioInfos().get(PersonEditActivity.this.schoolList.getRadioInfos().size() - 1).getValue());
                                    }
                                    if (StringUtils.isNotEmpty(PersonEditActivity.this.facultyId)) {
                                        user.setFaculty_id(PersonEditActivity.this.facultyId);
                                        user.setFaculty_name(PersonEditActivity.this.facultyList.getRadioInfos().get(0).getValue());
                                    }
                                    if (StringUtils.isNotEmpty(PersonEditActivity.this.specialtyId)) {
                                        user.setSpecialty_id(PersonEditActivity.this.specialtyId);
                                        user.setSpecialty_name(PersonEditActivity.this.specialtyList.getRadioInfos().get(0).getValue());
                                    }
                                    if (StringUtils.isNotEmpty(PersonEditActivity.this.gradeId)) {
                                        user.setGrade_id(PersonEditActivity.this.gradeId);
                                        user.setGrade_name(PersonEditActivity.this.gradeList.getRadioInfos().get(0).getValue());
                                    }
                                    UserSession.saveUser(user, "editInfo");
                                    ToastUtil.showMessage(PersonEditActivity.this.context, "提交成功。");
                                    if (PersonEditActivity.this.isFirstLogin) {
                                        Intent intent = new Intent(PersonEditActivity.this.context, HomeActivity.class);
                                        PersonEditActivity.this.startActivity(intent);
                                        PersonEditActivity.this.finish();
                                        return;
                                    }
                                    PersonEditActivity.this.setResult(-1);
                                    PersonEditActivity.this.finish();
                                    return;
                                case 1:
                                    ToastUtil.showMessage(PersonEditActivity.this.context, "请重试。");
                                    return;
                                default:
                                    return;
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            PersonEditActivity.this.loadingDialog.dismiss();
                        }
                    });
            return;
        }
        // Nothing differs from the stored user: no request is sent, but the success message is
        // still shown and the page closes, opening HomeActivity first on first login.
        this.loadingDialog.dismiss();
        ToastUtil.showMessage(this.context, "提交成功。");
        if (this.isFirstLogin) {
            startActivity(new Intent(this.context, HomeActivity.class));
        }
        finish();
    }

    /**
     * 打开年级选择页面
     */
    private void openGradePicker() {
        // Grade needs school, faculty and major all picked in this session; the first major key
        // scopes the grade list, and the result returns under request code 110.
        if (schoolList != null && facultyList != null && specialtyList != null) {
            Intent intent = new Intent(this, GradeActivity.class);
            intent.putExtra("SPECIALTY_ID", specialtyList.getRadioInfos().get(0).getKey());
            startActivityForResult(intent, 110);
            return;
        }
        ToastUtil.show(context, "请先选择学校、院系和专业。");
    }

    /**
     * 打开所属专业选择页面
     */
    private void openMajorPicker() {
        // Major needs both school and faculty picked in this session; stored values from the
        // profile alone do not count.
        if (schoolList == null || facultyList == null) {
            ToastUtil.show(this.context, "请先选择学校和院系。");
            return;
        }
        Intent intent = new Intent(this, MarjorActivity.class);
        intent.putExtra("FACULTY_ID", facultyList.getRadioInfos().get(0).getKey());
        startActivityForResult(intent, 109);
    }

    /**
     * 打开所属院系选择页面
     */
    private void openDepartmentPicker() {
        // The department list is scoped by the last entry of the school list, the same entry used
        // for the school id.
        if (schoolList != null) {
            Intent intent = new Intent(this, DepartmentActivity.class);
            intent.putExtra("SCHOOL_ID", this.schoolList.getRadioInfos().get(this.schoolList.getRadioInfos().size() - 1).getKey());
            startActivityForResult(intent, 108);
            return;
        }
        ToastUtil.show(this.context, "请先选择学校。");
    }

    /**
     * 打开学校选择页面
     */
    private void openSchoolPicker() {
        // Uses the same screen as the hometown picker, with IS_SELECT_SCHOOL telling it to end in
        // a school; the result returns under 107.
        Intent intent = new Intent(this, ProvinceActivity.class);
        intent.putExtra("COUNTRY_ID", "40");
        intent.putExtra("IS_SELECT_SCHOOL", true);
        startActivityForResult(intent, 107);
    }

    /**
     * 打开籍贯选择
     */
    private void openHometownPicker() {
        Intent intent = new Intent(this, ProvinceActivity.class);
        intent.putExtra("COUNTRY_ID", "40");
        // The hometown result returns under 106 as a list of entries, handled in onActivityResult.
        startActivityForResult(intent, 106);
    }

    /**
     * 显示性别选择框
     */
    private void showSexMenu(View v) {
        // The popup is created on the first tap and then reused; a selection writes the label into
        // sexText, which submitInfo maps to a code.
        if (sexPopup == null) {
            sexPopup = new SexPopupWindow(this, v);
            sexPopup.setOnSexSelectedListener(new SexPopupWindow.OnSexSelectedListener() {
                @Override
                public void onSexSelected(String sex) {
                    sexText.setText(sex);
                }
            });
        }
        sexPopup.show();
    }

    /**
     * 打开昵称编写页面
     */
    private void openNameEditor() {
        // Only non-school users can open the nickname editor; for school users the tap does
        // nothing, matching the school request that carries no nickname.
        if (!UserSession.isSchoolUser(this.context)) {
            Intent intent = new Intent(this, InfoEditActivity.class);
            intent.putExtra("TITLE", "编辑昵称");
            intent.putExtra("DATA", "请填写昵称");
            intent.putExtra("REQUESTCODE", 105);
            startActivityForResult(intent, 105);
        }
    }

    /**
     * Request codes: 105 nickname, 106 hometown, 107 school, 108 faculty, 109 major, 110 grade,
     * 128 avatar. Each list result arrives as a RadioList under the "DATA" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 105:
                if (resultCode == RESULT_OK && data != null) {
                    String newNickname = data.getStringExtra("DATA");
                    nameText.setText(newNickname);
                }
                break;
            case 106:
                if (resultCode == RESULT_OK && data != null) {
                    this.hometownList = (RadioList) data.getSerializableExtra("DATA");
                    StringBuilder type = new StringBuilder();
                    // All picked entry names are joined without a separator, for example province
                    // then city, matching loadUserInfo.
                    for (RadioInfo info : this.hometownList.getRadioInfos()) {
                        type.append(info.getValue());
                    }
                    this.hometownText.setText(type.toString());
                    break;
                }
                break;
            case 107:
                if (resultCode == RESULT_OK && data != null) {
                    this.schoolList = (RadioList) data.getSerializableExtra("DATA");
                    // Picking a school clears faculty, major and grade and their texts, so those
                    // pickers must be used again in order before they unlock or are sent.
                    this.schoolText.setText(this.schoolList.getRadioInfos().get(this.schoolList.getRadioInfos().size() - 1).getValue());
                    this.facultyList = null;
                    this.specialtyList = null;
                    this.gradeList = null;
                    this.departmentText.setText("");
                    this.majorText.setText("");
                    this.yearText.setText("");
                }
                break;
            case 108:
                if (resultCode == RESULT_OK && data != null) {
                    // A new faculty clears major and grade, since both depend on it.
                    this.facultyList = (RadioList) data.getSerializableExtra("DATA");
                    this.departmentText.setText(this.facultyList.getRadioInfos().get(0).getValue());
                    this.specialtyList = null;
                    this.gradeList = null;
                    this.majorText.setText("");
                    this.yearText.setText("");
                }
                break;
            case 109:
                if (resultCode == RESULT_OK && data != null) {
                    // A new major clears the grade, which depends on it.
                    this.specialtyList = (RadioList) data.getSerializableExtra("DATA");
                    this.majorText.setText(this.specialtyList.getRadioInfos().get(0).getValue());
                    this.gradeList = null;
                    this.yearText.setText("");
                }
                break;
            case 110:
                if (resultCode == RESULT_OK && data != null) {
                    this.gradeList = (RadioList) data.getSerializableExtra("DATA");
                    this.yearText.setText(this.gradeList.getRadioInfos().get(0).getValue());
                }
                break;
            // The image result is used whatever the result code; only a missing intent or an empty
            // path shows the failure message.
            case 128:
                if (data != null) {
                    String path = data.getStringExtra("DATA");
                    if (StringUtils.isNotEmpty(path)) {
                        loadAvatar(path);
                        break;
                    }
                    ToastUtil.show(context, R.string.picture_acquisition_failed);
                    break;
                }
                ToastUtil.show(context, R.string.picture_acquisition_failed);
                break;
        }
    }

    /**
     * 选择头像
     */
    private void selectAvatar(View view) {
        // Asks the picker for one image cropped to 200 by 200; the path returns under request code
        // 128.
        Intent intent = new Intent(context, SelectImgActivity.class);
        intent.putExtra("SELECT_TYPE", 1);
        intent.putExtra("CROP_RATIO", 2);
        intent.putExtra("CROP_PIC_WIDTH", 200);
        intent.putExtra("CROP_PIC_HEIGHT", 200);
        startActivityForResult(intent, 128);
    }

    /**
     * Shows the picked image in the head view and keeps the file; the upload happens only when the
     * user submits.
     */
    private void loadAvatar(String imagePath) {
        l.c(context).a(imagePath).d(R.drawable.img_stub).j(R.drawable.img_error).a(new f[]{new d(context)}).a(this.headImage);
        avatarFile = new File(imagePath);
    }

    /**
     * 打开生日选择
     */
    private void showBirthdayPicker() {
        // The dialog is created in loadUserInfo, so after onCreate this check always passes.
        if (birthdayPicker != null) {
            birthdayPicker.show();
        }
    }

    /**
     * 退出页面
     */
    private void exitPage() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key on first login, so the page can be left only by a
        // successful submit.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFirstLogin) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
