/*
 * Serializable ranking view: class and school names, a rule type code, the current user's
 * RankingInfo and a list of RankingInfo entries. Values are stored as they are set. Nothing here
 * sorts the list or checks that userRanking appears in it.
 */
package com.velrania.teacher.module.sign.entity;

import java.io.Serializable;
import java.util.List;

public class SignRankingDetailVO implements Serializable {
    private String className;
    private String schoolName;
    private int clockRuleType;
    /**
     * Null until setUserRanking is called, so readers must check it before reading its fields.
     */
    private RankingInfo userRanking;
    private List<RankingInfo> rankingList;

    public String getClassName() {
        return className;
    }

    public int getClockRuleType() {
        return clockRuleType;
    }

    public List<RankingInfo> getRankingList() {
        return rankingList;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public RankingInfo getUserRanking() {
        return userRanking;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClockRuleType(int clockRuleType) {
        this.clockRuleType = clockRuleType;
    }

    public void setRankingList(List<RankingInfo> rankingList) {
        this.rankingList = rankingList;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setUserRanking(RankingInfo userRanking) {
        this.userRanking = userRanking;
    }

    /**
     * As a non-static inner class, each RankingInfo holds a reference to an enclosing
     * SignRankingDetailVO. It is created as outer.new RankingInfo(), and serializing it also
     * writes that outer object.
     */
    public class RankingInfo implements Serializable {
        private String userId;
        private int ranking;
        private String userImgUrl;
        private String userName;
        private String postName;
        /**
         * avgWorks is a String, so callers use or parse it as given. ranking is an int that
         * defaults to 0.
         */
        private String avgWorks;

        public String getAvgWorks() {
            return avgWorks;
        }

        public String getPostName() {
            return postName;
        }

        public int getRanking() {
            return ranking;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setAvgWorks(String avgWorks) {
            this.avgWorks = avgWorks;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserImgUrl(String userImgUrl) {
            this.userImgUrl = userImgUrl;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
