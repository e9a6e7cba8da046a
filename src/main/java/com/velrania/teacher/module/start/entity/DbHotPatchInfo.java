/*
 * ORMLite entity mapped to table tb_patch, with one row per app version because app_version is the
 * id column. It holds the patch download address, the patch version and an isLoaded int flag, and
 * implements Serializable so instances can be written to Java serialization streams.
 */
package com.velrania.teacher.module.start.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_patch")
public class DbHotPatchInfo implements Serializable {

    /**
     * Because this is the id, it is the column that createOrUpdate and the DAO's app-version
     * lookup match on.
     */
    @DatabaseField(columnName = "app_version", id = true)
    private int app_version;
    @DatabaseField(columnName = "patch_dwonload")
    private String patch_dwonload; // 补丁下载地址
    @DatabaseField(columnName = "patch_version")
    private int patch_version; // 补丁版本
    @DatabaseField(columnName = "isLoaded")
    private int isLoaded;

    public int getApp_version() {
        return app_version;
    }

    public int getIsLoaded() {
        return isLoaded;
    }

    public String getPatch_dwonload() {
        return patch_dwonload;
    }

    public int getPatch_version() {
        return patch_version;
    }

    public void setApp_version(int app_version) {
        this.app_version = app_version;
    }

    public void setIsLoaded(int isLoaded) {
        this.isLoaded = isLoaded;
    }

    public void setPatch_dwonload(String patch_dwonload) {
        this.patch_dwonload = patch_dwonload;
    }

    public void setPatch_version(int patch_version) {
        this.patch_version = patch_version;
    }

}
