/*
 * Maps one row of the tb_user table through ORMLite annotations: each annotated field becomes a
 * column, and uid, marked id = true, is the primary key. createOrUpdate and refresh both find the
 * row by that key. The DAO classes save and read whole DbUser objects: DbUserDao looks them up by
 * the uid and user_hxuid columns, and DbBlogDao refreshes the DbUser linked from a blog. Apart
 * from plain getters and setters, the only logic is isTeacher, which reads roleType.
 */
package com.velrania.teacher.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The DAO classes never name tb_user themselves; they only use column names, so this annotation
 * alone decides which table the rows go to.
 */
@DatabaseTable(tableName = "tb_user")
public class DbUser implements Serializable {
    /**
     * Primary key with no columnName, so ORMLite names the column after the field, uid.
     * DbUserDao's query on "uid" depends on that, and renaming the field would rename the column.
     * refresh looks the row up by this value, and createOrUpdate chooses between insert and update
     * by it.
     */
    @DatabaseField(id = true)
    private String uid;                        // 用户ID
    /**
     * DbUserDao.getUserByHxuid filters on the literal "user_hxuid", so that string and this
     * columnName must stay equal.
     */
    @DatabaseField(columnName = "user_hxuid")
    private String userHxuid;                // 环信用户ID
    @DatabaseField(columnName = "user_hxpwd")
    private String userHxpwd;                // 环信密码
    /**
     * Starts non-null as an empty string, unlike the other String fields. A DbUser saved without
     * calling setAdviserId therefore writes that rather than null.
     */
    @DatabaseField(columnName = "adviser_id")
    private String adviserId = "";      //导师ID
    @DatabaseField(columnName = "auth_id")
    private String authId;                    // auth的uid
    /**
     * Neither isTeacher nor any other code in this class reads userType, and nothing here ties it
     * to roleType.
     */
    @DatabaseField(columnName = "user_type")
    private int userType;                    // 用户类型
    @DatabaseField(columnName = "staffid")
    private String staffid;                // 工号
    @DatabaseField(columnName = "nickname")
    private String nickname;            // 用户昵称
    @DatabaseField(columnName = "user_img_url")
    private String userImgUrl;                // 头像图片
    @DatabaseField(columnName = "sex")
    private int sex;                        // 性别
    @DatabaseField(columnName = "true_name")
    private String trueName;                // 真实姓名
    @DatabaseField(columnName = "birthday")
    private String birthday;                // 出生日期
    @DatabaseField(columnName = "student_number")
    private String studentNumber;            // 学号
    /**
     * School, faculty, specialty, grade, class, province and city are each held as an id column
     * plus a name column in this one row. Setting one half of a pair leaves the other unchanged.
     */
    @DatabaseField(columnName = "school_id")
    private String schoolId;                // 学校id
    @DatabaseField(columnName = "school_name")
    private String schoolName;            // 学校名称
    @DatabaseField(columnName = "faculty_id")
    private String facultyId;                // 系ID
    @DatabaseField(columnName = "faculty_name")
    private String facultyName;        // 系
    @DatabaseField(columnName = "specialty_id")
    private String specialtyId;            // 专业ID
    @DatabaseField(columnName = "specialty_name")
    private String specialtyName;        // 专业
    @DatabaseField(columnName = "grade_id")
    private String gradeId;                // 年级ID
    @DatabaseField(columnName = "grade_name")
    private String gradeName;            // 年级
    @DatabaseField(columnName = "class_id")
    private String classId;                // 班级ID
    @DatabaseField(columnName = "class_name")
    private String className;            // 班级
    @DatabaseField(columnName = "province_id")
    private String provinceId;            // 省份ID
    @DatabaseField(columnName = "province_name")
    private String provinceName;        // 省份
    @DatabaseField(columnName = "city_id")
    private String cityId;                // 城市ID
    @DatabaseField(columnName = "city_name")
    private String cityName;            // 城市名称
    /**
     * This and the other int columns start at 0 in a new object, so an unset count or state is
     * saved as 0, not as null.
     */
    @DatabaseField(columnName = "state")
    private int state;                        // 状态
    @DatabaseField(columnName = "question_count")
    private int questionCount;            // 问题的个数
    @DatabaseField(columnName = "answer_count")
    private int answerCount;            // 答案的个数
    @DatabaseField(columnName = "blog_count")
    private int blogCount;                // 博客的个数
    /**
     * Stored as a boolean column and read through isInsuranceSwitch, the bean-style getter name
     * for a boolean.
     */
    @DatabaseField(columnName = "insurance_switch")
    private boolean insuranceSwitch;        // 是否开通实习保险服务
    @DatabaseField(columnName = "auth")
    private int auth;                        // 权限值
    @DatabaseField(columnName = "follow_users_count")
    private int followUsersCount;        // 我关注的用户个数
    @DatabaseField(columnName = "fans_users_count")
    private int fansUsersCount;        // 关注我的用户个数
    @DatabaseField(columnName = "follow_state")
    private int followState;                // 我是否关注
    @DatabaseField(columnName = "defriend_state")
    private int defriendState;            // 黑名单状态
    /**
     * A long column; nothing in this class compares it with the current time.
     */
    @DatabaseField(columnName = "expire_time")
    private long expireTime;            // token过期时间
    /**
     * Kept in the same row as refreshToken and expireTime, so one createOrUpdate writes all three
     * together.
     */
    @DatabaseField(columnName = "sign_token")
    private String signToken;                // 服务器返回的token
    @DatabaseField(columnName = "refresh_token")
    private String refreshToken;    // 服务器返回的刷新token
    /**
     * safeMobile and safeEmail are plain String columns; no format is checked when they are set or
     * saved.
     */
    @DatabaseField(columnName = "safe_mobile")
    private String safeMobile;    // 手机号
    @DatabaseField(columnName = "safe_email")
    private String safeEmail;        // 邮箱
    @DatabaseField(columnName = "resume_score")
    private int resumeScore;            // 剩余简历分
    @DatabaseField(columnName = "resume_send_count")
    private int resumeSendCount;        // 剩余可以投递的简历数量
    @DatabaseField(columnName = "device_tokens")
    private String deviceTokens;        // 设备标识token
    /**
     * A String column separate from the int roleType below; isTeacher does not look at it.
     */
    @DatabaseField(columnName = "teacher_login_role_type")
    private String teacherLoginRoleType;// 教师登录角色类型
    /**
     * Defaults to 1, which isTeacher treats as not a teacher. A new DbUser stays a non-teacher
     * until setRoleType is called or the row is loaded with 4 or 5.
     */
    @DatabaseField(columnName = "role_type")
    private int roleType = 1;    // 角色类型（4、5为老师）

    /**
     * The getters and setters below only read or write the field and never touch the database, so
     * changes reach tb_user only after a DAO saves the object.
     */
    public String getAdviserId() {
        return adviserId;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getAuth() {
        return auth;
    }

    public String getAuthId() {
        return authId;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBlogCount() {
        return blogCount;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getDefriendState() {
        return defriendState;
    }

    public String getDeviceTokens() {
        return deviceTokens;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getFacultyId() {
        return facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public int getFansUsersCount() {
        return fansUsersCount;
    }

    public int getFollowState() {
        return followState;
    }

    public int getFollowUsersCount() {
        return followUsersCount;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getResumeScore() {
        return resumeScore;
    }

    public int getResumeSendCount() {
        return resumeSendCount;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getSafeEmail() {
        return safeEmail;
    }

    public String getSafeMobile() {
        return safeMobile;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getSex() {
        return sex;
    }

    public String getSignToken() {
        return signToken;
    }

    public String getSpecialtyId() {
        return specialtyId;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public String getStaffid() {
        return staffid;
    }

    public int getState() {
        return state;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public String getTeacherLoginRoleType() {
        return teacherLoginRoleType;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getUid() {
        return uid;
    }

    public String getUserHxpwd() {
        return userHxpwd;
    }

    public String getUserHxuid() {
        return userHxuid;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isInsuranceSwitch() {
        return insuranceSwitch;
    }

    /**
     * True only when roleType is 4 or 5. For example, a default user with roleType 1 gives false,
     * and one loaded with 5 gives true. It goes through getRoleType, so it sees whatever the
     * setter or the last load put there.
     */
    public boolean isTeacher() {
        return getRoleType() == 4
                || getRoleType() == 5;
    }

    /**
     * Setters assign without checks: null is accepted for every String field and no range is
     * enforced on the int fields.
     */
    public void setAdviserId(String adviserId) {
        this.adviserId = adviserId;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBlogCount(int blogCount) {
        this.blogCount = blogCount;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDefriendState(int defriendState) {
        this.defriendState = defriendState;
    }

    public void setDeviceTokens(String deviceTokens) {
        this.deviceTokens = deviceTokens;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setFacultyId(String facultyId) {
        this.facultyId = facultyId;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public void setFansUsersCount(int fansUsersCount) {
        this.fansUsersCount = fansUsersCount;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public void setFollowUsersCount(int followUsersCount) {
        this.followUsersCount = followUsersCount;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setInsuranceSwitch(boolean insuranceSwitch) {
        this.insuranceSwitch = insuranceSwitch;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setResumeScore(int resumeScore) {
        this.resumeScore = resumeScore;
    }

    public void setResumeSendCount(int resumeSendCount) {
        this.resumeSendCount = resumeSendCount;
    }

    /**
     * Changing this flips isTeacher at once, but the stored row keeps the old value until the
     * object is saved again.
     */
    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setSafeEmail(String safeEmail) {
        this.safeEmail = safeEmail;
    }

    public void setSafeMobile(String safeMobile) {
        this.safeMobile = safeMobile;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignToken(String signToken) {
        this.signToken = signToken;
    }

    public void setSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public void setTeacherLoginRoleType(String teacherLoginRoleType) {
        this.teacherLoginRoleType = teacherLoginRoleType;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    /**
     * Changing the uid of a loaded object makes the next createOrUpdate target a different row;
     * the row under the old uid stays as it was.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserHxpwd(String userHxpwd) {
        this.userHxpwd = userHxpwd;
    }

    public void setUserHxuid(String userHxuid) {
        this.userHxuid = userHxuid;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
