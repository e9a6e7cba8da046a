/*
 * Serializable record of one submitted feedback entry: its author, content, type, attached images,
 * creation time, the replies it received and a usefulness flag. Each reply is a ProblemReplyVO,
 * which is also Serializable, so the replies travel with the entry. Fields are plain references
 * set and read through accessors, with no validation or copying.
 */
package com.velrania.teacher.module.help_center.entity;

import java.io.Serializable;
import java.util.List;

public class SpitHistoryVO implements Serializable {
    private String content;
    private String createTime;
    private String headUrl;
    private String id;
    private String personName;
    private List<String> problemImages;
    private String problemType;
    /**
     * Holds the replies in the order the caller supplies; it may be null if never set.
     */
    private List<ProblemReplyVO> replys;
    /**
     * Boxed Boolean, so it is null while unset; unboxing the result of isUseful into a boolean
     * then throws NullPointerException.
     */
    private Boolean useful;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getId() {
        return id;
    }

    public String getPersonName() {
        return personName;
    }

    public List<String> getProblemImages() {
        return problemImages;
    }

    public String getProblemType() {
        return problemType;
    }

    public List<ProblemReplyVO> getReplys() {
        return replys;
    }

    /**
     * The JavaBeans convention accepts the is- prefix only for primitive boolean, so bean-based
     * tools may not treat this as the read method for useful.
     */
    public Boolean isUseful() {
        return useful;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setProblemImages(List<String> problemImages) {
        this.problemImages = problemImages;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public void setReplys(List<ProblemReplyVO> replys) {
        this.replys = replys;
    }

    public void setUseful(Boolean useful) {
        this.useful = useful;
    }
}
