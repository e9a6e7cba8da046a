/*
 * Saves group records and looks one up by either of two columns, id or hx_id, through an ORMLite
 * DAO for DbHxGroupVO from DatabaseHelper. Both lookups build a where clause and take the first
 * row.
 */
package com.velrania.teacher.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velrania.teacher.db.DatabaseHelper;
import com.velrania.teacher.db.bean.DbHxGroupVO;

import java.sql.SQLException;

/**
 * 功能：环信群
 **/
public class DbHxGroupDao {
    private Context context;
    private DatabaseHelper databaseHelper;
    private Dao<DbHxGroupVO, Integer> groupDao;

    public DbHxGroupDao(Context context) {
        this.context = context;
        try {
            this.databaseHelper = DatabaseHelper.getInstance(context);
            this.groupDao = this.databaseHelper.getDao(DbHxGroupVO.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * An existing row with the same id is updated; otherwise a new row is inserted.
     */
    public void saveGroup(DbHxGroupVO dbHxGroupVO) {
        try {
            groupDao.createOrUpdate(dbHxGroupVO);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters the id column on the given string and returns the first match, or null when none
     * match or the query throws.
     */
    public DbHxGroupVO getGroupById(String id) {
        QueryBuilder<DbHxGroupVO, Integer> builder = groupDao.queryBuilder();
        try {
            builder.where().eq("id", id);
            return builder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern on the hx_id column. If several rows share an hx_id, only the first the
     * database returns is given back.
     */
    public DbHxGroupVO getGroupByHxId(String hxid) {
        QueryBuilder<DbHxGroupVO, Integer> builder = groupDao.queryBuilder();
        try {
            builder.where().eq("hx_id", hxid);
            return builder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

}
