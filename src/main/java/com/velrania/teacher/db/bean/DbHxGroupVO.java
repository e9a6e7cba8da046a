/*
 * Maps a group to an ORMLite row in tb_hx_group keyed by the String id, with hxId, name and
 * memberCount persisted and unreadMsg kept only in memory.
 */
package com.velrania.teacher.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_hx_group")
public class DbHxGroupVO implements Serializable {
    @DatabaseField(id = true)
    private String id;
    @DatabaseField(columnName = "hx_id")
    private String hxId;
    @DatabaseField(columnName = "name")
    private String name;
    /**
     * memberCount is stored as given and is not derived from any member list.
     */
    @DatabaseField(columnName = "member_Count")
    private int memberCount;

    /**
     * Not annotated, so unreadMsg is never saved and reads 0 on every group loaded from the table.
     */
    private int unreadMsg;

    public String getHxId() {
        return hxId;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnreadMsg() {
        return unreadMsg;
    }

    public void setUnreadMsg(int unreadMsg) {
        this.unreadMsg = unreadMsg;
    }
}
