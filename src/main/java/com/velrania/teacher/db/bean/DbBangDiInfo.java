/*
 * Bundles a type string with optional payloads: a blog, a question, a question reply, a user, a
 * list of message infos with a separate count, and an ad info. All payload fields are independent
 * and may be set together or left null; nothing here ties type to which payload is present.
 * Serializing an instance also serializes every non-null payload it references, so those classes
 * must be Serializable as well.
 */
package com.velrania.teacher.db.bean;

import com.velrania.teacher.module.home.entity.BdAdList;

import java.io.Serializable;
import java.util.List;

public class DbBangDiInfo implements Serializable{
    /**
     * Type codes to compare against type with equals; they are plain Strings, and the setter does
     * not restrict type to these values.
     */
    public static final String TYPE_BLOG_D = "d";
    public static final String TYPE_BLOG_M = "m";
    public static final String TYPE_BLOG_W = "w";
    public static final String TYPE_QUESTION = "1";
    public static final String TYPE_QUESTION_REPLY = "2";
    public static final String TYPE_USER = "66";
    public static final String TYPE_MSG_INFO = "88";
    public static final String TYPE_BD_AD = "99";
    private BdAdList.BdAdInfo bdAdInfo;
    private DbBlog blog;
    private List<DbMsgInfo> msgInfos;
    /**
     * Stored separately from msgInfos and not computed from its size, so the two can differ.
     */
    private int msgNum;
    private DbQuestion question;
    private DbReply question_reply;
    private String type;
    private DbUser user;

    public BdAdList.BdAdInfo getBdAdInfo() {
        return this.bdAdInfo;
    }

    public void setBdAdInfo(BdAdList.BdAdInfo bdAdInfo) {
        this.bdAdInfo = bdAdInfo;
    }

    public DbBlog getBlog() {
        return this.blog;
    }

    public void setBlog(DbBlog blog) {
        this.blog = blog;
    }

    public List<DbMsgInfo> getMsgInfos() {
        return this.msgInfos;
    }

    public void setMsgInfos(List<DbMsgInfo> msgInfos) {
        this.msgInfos = msgInfos;
    }

    public int getMsgNum() {
        return this.msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public DbQuestion getQuestion() {
        return this.question;
    }

    public void setQuestion(DbQuestion question) {
        this.question = question;
    }

    public DbReply getQuestion_reply() {
        return this.question_reply;
    }

    public void setQuestion_reply(DbReply question_reply) {
        this.question_reply = question_reply;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DbUser getUser() {
        return this.user;
    }

    public void setUser(DbUser user) {
        this.user = user;
    }
}
