/*
 * Stores and looks up hot-patch records through an ORMLite Dao taken from the shared
 * DatabaseHelper. The constructor fetches the Dao that both methods use. Every SQLException is
 * printed and swallowed rather than thrown.
 */
package com.velrania.teacher.module.start.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velrania.teacher.db.DatabaseHelper;
import com.velrania.teacher.module.start.entity.DbHotPatchInfo;

import java.sql.SQLException;

public class DbHotPatchInfoDao {

    private Dao<DbHotPatchInfo, Integer> patchDao;
    private Context context;
    private DatabaseHelper dbHelper;

    public DbHotPatchInfoDao(Context context) {
        this.context = context;
        try {
            dbHelper = DatabaseHelper.getInstance(context);
            patchDao = dbHelper.getDao(DbHotPatchInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void saveOrUpdate(DbHotPatchInfo dbHotPatchInfo) {
        try {
            // createOrUpdate matches on the app_version id, so a second save for the same version
            // replaces that row instead of adding one.
            patchDao.createOrUpdate(dbHotPatchInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public DbHotPatchInfo findByAppVersion(int appVersion) {
        QueryBuilder<DbHotPatchInfo, Integer> queryBuilder = patchDao.queryBuilder();
        try {
            queryBuilder.where().eq("app_version", appVersion);
            // Returns null when no row matches, and also after a logged SQLException.
            return queryBuilder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }




}
