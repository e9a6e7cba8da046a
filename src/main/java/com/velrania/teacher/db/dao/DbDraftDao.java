/*
 * Stores drafts and fetches one that has not been submitted, using an ORMLite DAO for DbDraftInfo
 * obtained from DatabaseHelper.
 */
package com.velrania.teacher.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velrania.teacher.db.DatabaseHelper;
import com.velrania.teacher.db.bean.DbDraftInfo;

import java.sql.SQLException;

/**
 * 功能：草稿dao层
 **/
public class DbDraftDao {
    private Context context;
    private DatabaseHelper databaseHelper;
    private Dao<DbDraftInfo, Integer> draftDao;

    public DbDraftDao(Context context) {
        this.context = context;
        try {
            this.databaseHelper = DatabaseHelper.getInstance(context);
            this.draftDao = this.databaseHelper.getDao(DbDraftInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * createOrUpdate inserts the draft, or overwrites the row that already has its id.
     */
    public void saveDraft(DbDraftInfo dbDraft) {
        try {
            draftDao.createOrUpdate(dbDraft);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters on isSubmited = 0 and returns the first match. No ordering is set, so when several
     * drafts match, the database decides which one comes first. Returns null both when no draft
     * matches and when the query fails.
     */
    public DbDraftInfo getUnsubmittedDraft(){
        QueryBuilder<DbDraftInfo, Integer> qb = draftDao.queryBuilder();
        try {
            qb.where().eq("isSubmited", 0);
            return qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
