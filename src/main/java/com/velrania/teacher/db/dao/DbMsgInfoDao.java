/*
 * Saves message rows and lists those for one uid with a given isReaded value, using an ORMLite DAO
 * for DbMsgInfo taken from DatabaseHelper.
 */
package com.velrania.teacher.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velrania.teacher.db.DatabaseHelper;
import com.velrania.teacher.db.bean.DbMsgInfo;

import java.sql.SQLException;
import java.util.List;

/**
 * 功能：消息
 **/
public class DbMsgInfoDao {
    private Context context;
    private DatabaseHelper databaseHelper;
    private Dao<DbMsgInfo, Integer> msgInfoDao;

    public DbMsgInfoDao(Context context) {
        this.context = context;
        try {
            this.databaseHelper = DatabaseHelper.getInstance(context);
            this.msgInfoDao = this.databaseHelper.getDao(DbMsgInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * createOrUpdate keys on the entity's id, so saving the same message again updates its row in
     * place.
     */
    public void saveMsgInfo(DbMsgInfo DbMsgInfo) {
        try {
            msgInfoDao.createOrUpdate(DbMsgInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both conditions must hold because of and(). For example, uid "u1" with readed 0 gives only
     * u1's rows whose isReaded is 0. An empty list means no match; null means the query threw.
     */
    public List<DbMsgInfo> getMsgInfosByUidAndReaded(String uid, int readed) {
        QueryBuilder<DbMsgInfo, Integer> qb = msgInfoDao.queryBuilder();
        try {
            qb.where().eq("uid", uid).and().eq("isReaded", readed);
            return qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
