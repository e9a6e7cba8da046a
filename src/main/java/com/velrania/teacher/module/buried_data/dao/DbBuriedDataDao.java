/*
 * Wraps an ORMLite DAO for the tb_buried_data table so the collector can fetch and store one
 * last-time row per event tag. Saves and lookups catch SQLException, print it and carry on, so a
 * database error shows up as a missing row instead of a thrown exception.
 */
package com.velrania.teacher.module.buried_data.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.velrania.teacher.db.DatabaseHelper;
import com.velrania.teacher.module.buried_data.entity.DBBuriedData;

import java.sql.SQLException;

public class DbBuriedDataDao {

    private Context context;
    private DatabaseHelper databaseHelper;
    private Dao<DBBuriedData, Integer> dao;

    public DbBuriedDataDao(Context context) {
        this.context = context;
        try {
            this.databaseHelper = DatabaseHelper.getInstance(context);
            this.dao = databaseHelper.getDao(DBBuriedData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void save(DBBuriedData data) {
        try {
            // createOrUpdate inserts when no row has this event_tag and updates it otherwise,
            // because event_tag is the id column.
            dao.createOrUpdate(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public DBBuriedData findByEventTag(String eventTag) {
        QueryBuilder<DBBuriedData, Integer> queryBuilder = dao.queryBuilder();
        try {
            Where<DBBuriedData, Integer> where = queryBuilder.where();
            where.eq("event_tag", eventTag);
            // Returns null when no row matches, and the catch below also ends in null.
            return queryBuilder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
