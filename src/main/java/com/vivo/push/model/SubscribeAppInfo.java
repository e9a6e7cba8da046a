package com.vivo.push.model;

public class SubscribeAppInfo {
    public static final int STATUS_SUBSCRIBED = 1;
    public static final int STATUS_UNSUBSCRIBED = 2;
    private int mActualStatus;
    private String mName;
    private int mTargetStatus;

    public SubscribeAppInfo(String str, int i, int i2) {
        this.mName = str;
        this.mTargetStatus = i;
        this.mActualStatus = i2;
    }

    public void setName(String str) {
        this.mName = str;
    }

    public String getName() {
        return this.mName;
    }

    public int getTargetStatus() {
        return this.mTargetStatus;
    }

    public boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (SubscribeAppInfo.class != obj.getClass()) {
            return false;
        }
        SubscribeAppInfo subscribeAppInfo = (SubscribeAppInfo) obj;
        if (this.mName == null) {
            if (subscribeAppInfo.mName != null) {
                return false;
            }
            if (this.mTargetStatus == subscribeAppInfo.mTargetStatus) {
                z = true;
            }
            return z;
        } else if (!this.mName.equals(subscribeAppInfo.mName)) {
            return false;
        } else {
            if (this.mTargetStatus == subscribeAppInfo.mTargetStatus) {
                z = true;
            }
            return z;
        }
    }

    public int hashCode() {
        int i = 0;
        int hashCode = ((this.mName == null ? 0 : this.mName.hashCode()) + 31) * 31;
        if (this.mTargetStatus != 0) {
            i = this.mTargetStatus;
        }
        return hashCode + i;
    }

    public String toString() {
        return "SubscribeAppInfo [mName=" + this.mName + ", mTargetStatus=" + this.mTargetStatus + ", mActualStatus=" + this.mActualStatus + "]";
    }

    public int getActualStatus() {
        return this.mActualStatus;
    }

    public void setTargetStatus(int i) {
        this.mTargetStatus = i;
    }

    public void setActualStatus(int i) {
        this.mActualStatus = i;
    }
}
