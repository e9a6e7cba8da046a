/*
 * Holds push state for one installed package: the package name, fixed at construction, plus a push
 * version, package version, blacklist and enable flags, and a push key, all set afterwards.
 * Getters exist for the name, push version and both flags.
 */
package com.vivo.push.model;

import android.text.TextUtils;

public final class PushPackageInfo {
    private boolean mInBlackList = false;
    private String mPackageName;
    /**
     * Both version fields start at -1 until a setter stores a value.
     */
    private int mPackageVersion = -1;
    private boolean mPushEnable = false;
    private String mPushKey;
    private long mPushVersion = -1;

    public PushPackageInfo(String packageName) {
        // Rejects a null or empty name, so getPackageName never returns either. IllegalAccessError
        // is an Error, not an Exception, so a catch (Exception) block will not catch it.
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalAccessError("PushPackageInfo need a non-null pkgName.");
        }
        this.mPackageName = packageName;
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

    /**
     * mPushKey is not included in the string.
     */
    public final String toString() {
        return "PushPackageInfo{mPackageName=" + this.mPackageName + ", mPushVersion=" + this.mPushVersion + ", mPackageVersion=" + this.mPackageVersion + ", mInBlackList=" + this.mInBlackList + ", mPushEnable=" + this.mPushEnable + '}';
    }

    public final void setPushVersion(long pushVersion) {
        this.mPushVersion = pushVersion;
    }

    public final void setPushEnable(boolean pushEnable) {
        this.mPushEnable = pushEnable;
    }

    public final void setInBlackList(boolean inBlackList) {
        this.mInBlackList = inBlackList;
    }

    public final void setPackageVersion(int packageVersion) {
        this.mPackageVersion = packageVersion;
    }

    public final void setPushKey(String pushKey) {
        this.mPushKey = pushKey;
    }
}
