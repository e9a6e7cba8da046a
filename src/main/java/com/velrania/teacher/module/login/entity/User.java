/*
 * Serializable record of a logged-in account: identity, sign and refresh tokens, expiry, profile
 * details, role values and a nested user-center object. LoginForTeacherActivity gets one from the
 * presenter when login succeeds, passes it to UserSession.saveLoginInfo and reads its nickname to
 * decide whether the profile edit screen opens first.
 */
package com.velrania.teacher.module.login.entity;

import com.velrania.teacher.module.home.entity.UserCenterMain;

import java.io.Serializable;

public class User implements Serializable {

  private String uid;
  /**
   * Only stores the tokens; nothing here compares expireTime with the clock, so callers must check
   * expiry themselves.
   */
  private String signToken;
  private String nickname;// 昵称
  private int userType;
  private long expireTime;//登录过期时间
  private String userImgUrl;
  private String userHxuid;//环信id
  private String userHxpwd;//环信密码
  private String deviceTokens;
  private String refreshToken;
  /**
   * Starts at 1 until setRoleType overwrites it.
   */
  private int roleType = 1;
  /**
   * Starts as an empty string, not null, so getAdviserId returns "" until setAdviserId runs.
   */
  private String adviserId = "";
  private int auth;
  private String teacherLoginRoleType;
  private String schoolName;
  private int sexType;//性别
  /**
   * Null until setUserCenterMain; once set, serializing a User needs UserCenterMain to be
   * Serializable as well, or Java serialization throws NotSerializableException.
   */
  private UserCenterMain userCenterMain;

  public String getAdviserId() {
    return adviserId;
  }

  public int getAuth() {
    return auth;
  }

  public String getDeviceTokens() {
    return deviceTokens;
  }

  public long getExpireTime() {
    return expireTime;
  }

  public String getNickname() {
    return nickname;
  }

  public String getRefreshToken() {
    return refreshToken;
  }

  public int getRoleType() {
    return roleType;
  }

  public String getSchoolName() {
    return schoolName;
  }

  public int getSexType() {
    return sexType;
  }

  public String getSignToken() {
    return signToken;
  }

  public String getTeacherLoginRoleType() {
    return teacherLoginRoleType;
  }

  public String getUid() {
    return uid;
  }

  public UserCenterMain getUserCenterMain() {
    return userCenterMain;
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

  public void setAdviserId(String adviserId) {
    this.adviserId = adviserId;
  }

  public void setAuth(int auth) {
    this.auth = auth;
  }

  public void setDeviceTokens(String deviceTokens) {
    this.deviceTokens = deviceTokens;
  }

  public void setExpireTime(long expireTime) {
    this.expireTime = expireTime;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setRefreshToken(String refreshToken) {
    this.refreshToken = refreshToken;
  }

  public void setRoleType(int roleType) {
    this.roleType = roleType;
  }

  public void setSchoolName(String schoolName) {
    this.schoolName = schoolName;
  }

  public void setSexType(int sexType) {
    this.sexType = sexType;
  }

  public void setSignToken(String signToken) {
    this.signToken = signToken;
  }

  public void setTeacherLoginRoleType(String teacherLoginRoleType) {
    this.teacherLoginRoleType = teacherLoginRoleType;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public void setUserCenterMain(UserCenterMain userCenterMain) {
    this.userCenterMain = userCenterMain;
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
