package com.vivo.push.model;

import android.text.TextUtils;

public final class PushPackageInfo {
    private boolean mInBlackList = false;
    private String mPackageName;
    private int mPackageVersion = -1;
    private boolean mPushEnable = false;
    private String mPushKey;
    private long mPushVersion = -1;

    public PushPackageInfo(String str) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalAccessError("PushPackageInfo need a non-null pkgName.");
        }
        this.mPackageName = str;
    }

    public final String getPackageName() {
        return this.mPackageName;
    }

    public final long getPushVersion() {
        return this.mPushVersion;
    }

    public final boolean isInBlackList() {
        return this.mInBlackList;
    }

    public final boolean isPushEnable() {
        return this.mPushEnable;
    }

    public final String toString() {
        return "PushPackageInfo{mPackageName=" + this.mPackageName + ", mPushVersion=" + this.mPushVersion + ", mPackageVersion=" + this.mPackageVersion + ", mInBlackList=" + this.mInBlackList + ", mPushEnable=" + this.mPushEnable + '}';
    }

    public final void setPushVersion(long j) {
        this.mPushVersion = j;
    }

    public final void setPushEnable(boolean z) {
        this.mPushEnable = z;
    }

    public final void setInBlackList(boolean z) {
        this.mInBlackList = z;
    }

    public final void setPackageVersion(int i) {
        this.mPackageVersion = i;
    }

    public final void setPushKey(String str) {
        this.mPushKey = str;
    }
}
