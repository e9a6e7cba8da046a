/*
 * Saves DbUser objects into tb_user and reads one back by uid or by user_hxuid, through an ORMLite
 * DAO from DatabaseHelper. Both lookups build a where clause and take the first row, returning
 * null when nothing matches or the query fails.
 */
package com.velrania.teacher.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velrania.teacher.db.DatabaseHelper;
import com.velrania.teacher.db.bean.DbUser;

import java.sql.SQLException;

public class DbUserDao {
	private Context context;
	private DatabaseHelper databaseHelper;
	private Dao<DbUser, Integer> userDao;	// 第一个是对应的实体类；第二个是id主键的类型；
	
	public DbUserDao(Context context){
		this.context = context;
		try {
			this.databaseHelper = DatabaseHelper.getInstance(context);
			this.userDao = this.databaseHelper.getDao(DbUser.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * uid is the primary key, so saving a user whose uid is already stored overwrites every column
	 * of that row with this object's values, nulls included.
	 */
	public void saveUser(DbUser user){
		try {
			userDao.createOrUpdate(user);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Queries the uid column, which is the primary key, so at most one row can match.
	 */
	public DbUser getUserByUid(String uid){
		QueryBuilder<DbUser, Integer> qb = userDao.queryBuilder();
		try {
			qb.where().eq("uid", uid);
			return qb.queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * user_hxuid is not a key, so if several users share a value, the first row returned wins.
	 */
	public DbUser getUserByHxuid(String hxuid){
		QueryBuilder<DbUser, Integer> qb = userDao.queryBuilder();
		try {
			qb.where().eq("user_hxuid", hxuid);
			return qb.queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
}
