/*
 * Serializable container for a list of ad entries. Each entry is an inner class carrying its id,
 * poster details, image paths, target code and link. The accessors only store and return
 * references, with no copying or checks.
 */
package com.velrania.teacher.module.home.entity;

import java.io.Serializable;
import java.util.List;

public class BdAdList implements Serializable {
    /**
     * Null until it is set. The getter returns this same list, so changes made through it alter
     * the container.
     */
    private List<BdAdInfo> advList;

    public List<BdAdInfo> getAdvList() {
        return advList;
    }

    public void setAdvList(List<BdAdInfo> advList) {
        this.advList = advList;
    }

    /**
     * A non-static inner class, so each instance keeps a hidden reference to an enclosing BdAdList
     * and cannot be created without one. Java serialization of an entry also writes that enclosing
     * object.
     */
    public class BdAdInfo implements Serializable {
        private String advertisementId;

        private String avatar;

        private String briefly;

        /**
         * The stored list is handed out as is; it stays null until set.
         */
        private List<String> imgPath;

        /**
         * An int that defaults to 0; no valid range is enforced here.
         */
        private int roleType;

        private String schoolName;

        /**
         * Kept as a raw String with no format check.
         */
        private String time;

        /**
         * An int code that defaults to 0 when unset; nothing here maps it to behavior.
         */
        private int toTarget;

        private String type;

        private String uid;

        private String url;

        private String userName;

        public String getAdvertisementId() {
            return advertisementId;
        }

        public void setAdvertisementId(String advertisementId) {
            this.advertisementId = advertisementId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBriefly() {
            return briefly;
        }

        public void setBriefly(String briefly) {
            this.briefly = briefly;
        }

        public List<String> getImgPath() {
            return imgPath;
        }

        public void setImgPath(List<String> imgPath) {
            this.imgPath = imgPath;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getToTarget() {
            return toTarget;
        }

        public void setToTarget(int toTarget) {
            this.toTarget = toTarget;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
