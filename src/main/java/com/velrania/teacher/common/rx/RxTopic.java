/*
 * Carries topic-related values with an rxId handed to BaseRx: an id, inviterData, and an isDz flag
 * with a like count. Constructors set the id alone, inviterData alone, or the id with isDz and
 * likeCount; anything not set keeps null, false or 0.
 */
package com.velrania.teacher.common.rx;

import com.velrania.teacher.base.BaseRx;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

public class RxTopic extends BaseRx {
    private String id;
    private InviterData inviterData;
    private boolean isDz;
    private int likeCount;

    public String getId() {
        return this.id;
    }

    public InviterData getInviterData() {
        return this.inviterData;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public RxTopic(int rxId) {
        super(rxId);
    }

    /**
     * A bare null second argument matches both this and the InviterData constructor, so it must be
     * cast.
     */
    public RxTopic(int rxId, String id) {
        super(rxId);
        this.id = id;
    }

    public RxTopic(int rxId, InviterData inviterData) {
        super(rxId);
        this.inviterData = inviterData;
    }

    public RxTopic(int rxId, String id, boolean isDz, int likeCount) {
        super(rxId);
        this.id = id;
        this.isDz = isDz;
        this.likeCount = likeCount;
    }

    public boolean isDz() {
        return this.isDz;
    }

    public void setDz(boolean isDz) {
        this.isDz = isDz;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviterData(InviterData inviterData) {
        this.inviterData = inviterData;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
