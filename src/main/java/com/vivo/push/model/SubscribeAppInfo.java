/*
 * Records an app name with a target and an actual subscription status; STATUS_SUBSCRIBED and
 * STATUS_UNSUBSCRIBED give the two named values. Equality and hashing use only the name and target
 * status. Two entries that differ only in actual status therefore match in sets and maps.
 */
package com.vivo.push.model;

public class SubscribeAppInfo {
    public static final int STATUS_SUBSCRIBED = 1;
    public static final int STATUS_UNSUBSCRIBED = 2;
    private int mActualStatus;
    private String mName;
    private int mTargetStatus;

    public SubscribeAppInfo(String name, int targetStatus, int actualStatus) {
        this.mName = name;
        this.mTargetStatus = targetStatus;
        this.mActualStatus = actualStatus;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getName() {
        return this.mName;
    }

    public int getTargetStatus() {
        return this.mTargetStatus;
    }

    /**
     * A null name matches only a null name, and then the target statuses must also be equal.
     * Example: ("a", 1, 2) equals ("a", 1, 1) but not ("a", 2, 2).
     */
    public boolean equals(Object obj) {
        boolean sameTarget = false;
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
                sameTarget = true;
            }
            return sameTarget;
        } else if (!this.mName.equals(subscribeAppInfo.mName)) {
            return false;
        } else {
            if (this.mTargetStatus == subscribeAppInfo.mTargetStatus) {
                sameTarget = true;
            }
            return sameTarget;
        }
    }

    public int hashCode() {
        int statusHash = 0;
        // Combines the name and the target. For a null name and target 1, the result is (0 + 31) *
        // 31 + 1 = 962. A target of 0 adds nothing.
        int hashCode = ((this.mName == null ? 0 : this.mName.hashCode()) + 31) * 31;
        if (this.mTargetStatus != 0) {
            statusHash = this.mTargetStatus;
        }
        return hashCode + statusHash;
    }

    public String toString() {
        return "SubscribeAppInfo [mName=" + this.mName + ", mTargetStatus=" + this.mTargetStatus + ", mActualStatus=" + this.mActualStatus + "]";
    }

    public int getActualStatus() {
        return this.mActualStatus;
    }

    public void setTargetStatus(int targetStatus) {
        this.mTargetStatus = targetStatus;
    }

    public void setActualStatus(int actualStatus) {
        this.mActualStatus = actualStatus;
    }
}
