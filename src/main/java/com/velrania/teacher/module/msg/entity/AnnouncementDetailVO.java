package com.velrania.teacher.module.msg.entity;

import java.io.Serializable;
import java.util.List;

public class AnnouncementDetailVO implements Serializable{

    private String title;
    private String content;
    private String creatorName;
    private String editTime;
    private boolean confirm;
    private boolean confirmed;
    private List<FileAttVO> fileList;

    public String getContent() {
        return content;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getEditTime() {
        return editTime;
    }

    public List<FileAttVO> getFileList() {
        return fileList;
    }

    public String getTitle() {
        return title;
    }

    public boolean isConfirm() {
        return confirm;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public void setFileList(List<FileAttVO> fileList) {
        this.fileList = fileList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
