/*
 * Stores one row per event tag in tb_buried_data with the epoch-millisecond time that tag was last
 * recorded. The tag is the primary key, so saving an existing tag overwrites its time.
 */
package com.velrania.teacher.module.buried_data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_buried_data")
public class DBBuriedData implements Serializable {

    @DatabaseField(id = true, columnName = "event_tag")
    private String eventTag;

    @DatabaseField(columnName = "event_time")
    private long eventTime;

    public String getEventTag() {
        return eventTag;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }
}
