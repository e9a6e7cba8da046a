/*
 * Keeps the app's single SQLite file as an ORMLite helper. onCreate makes the six entity tables
 * when they are absent. onUpgrade walks the schema versions from the old one to the new one, and
 * each step does one of three things: it re-runs onCreate, it copies user rows into a rebuilt
 * table, or it drops the user table and clears the saved login. getInstance hands out one shared
 * helper built on the application context, and getDao caches each DAO by entity simple name so
 * repeated lookups return the same object. The upgrade steps use the stored context to reset login
 * preferences, so every step that throws away user rows also logs the user out.
 */
package com.velrania.teacher.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.dorvabex.utils.LogUtils;
import com.dorvabex.utils.SpUtils;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.db.bean.DbDraftInfo;
import com.velrania.teacher.db.bean.DbHxGroupVO;
import com.velrania.teacher.db.bean.DbMsgInfo;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.module.buried_data.entity.DBBuriedData;
import com.velrania.teacher.module.start.entity.DbHotPatchInfo;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "sqlite.db";
    /**
     * Raising this value makes Android call onUpgrade with the stored and new versions; the switch
     * there has cases up to 14, so the step numbered 15 runs nothing.
     */
    private static final int DATABASE_VERSION = 15;
    /**
     * Created lazily by getInstance and reused after that.
     */
    private static DatabaseHelper instance;

    /**
     * DAOs keyed by entity simple class name, filled by getDao on the first request for each
     * entity.
     */
    private Map<String, Dao> daoCache = new HashMap<>();
    /**
     * Kept so onUpgrade can reset the login preferences.
     */
    private Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context=context;
    }

    /**
     * Rebuilds tableName with the current schema while keeping its rows: it renames the table to
     * <name>_temp, lets onCreate create a fresh one, copies the projection columns across, then
     * drops the temp copy. All four statements share one transaction, so on any failure the
     * exception is printed and endTransaction rolls every step back, leaving the original table in
     * place. projection must list columns that exist in both the old and the new table; the same
     * list serves both INSERT and SELECT.
     */
    protected void migrateTable(SQLiteDatabase db, ConnectionSource source, String tableName, String projection) {
        try {
            db.beginTransaction();

            // temporary name for the old table
            String oldTabName = tableName + "_temp";

            // The rename has to come first: onCreate only creates missing tables, so while the old
            // table still has this name it would be skipped.
            String oldToNewTable = "ALTER TABLE " + tableName + " RENAME TO " + oldTabName;
            db.execSQL(oldToNewTable);

            LogUtils.log("sql",oldToNewTable);

            // Creates tableName afresh from its entity class; the other tables already exist and
            // are left alone.
            onCreate(db, source);

            // For tb_user this becomes INSERT INTO tb_user(user_img_url, ...) SELECT user_img_url,
            // ... FROM tb_user_temp; new columns outside the list are left at their default or
            // NULL.
            String newToOldTable = "INSERT INTO " + tableName + "(" + projection + ") SELECT " + projection + " FROM " + oldTabName;
            db.execSQL(newToOldTable);
            LogUtils.log("sql",newToOldTable);

            String delete = "DROP TABLE IF EXISTS " + oldTabName;
            db.execSQL(delete);
            LogUtils.log("sql",delete);

            // Without this mark, endTransaction discards the rename, copy and drop.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

    }

    @Override
    public void close() {
        super.close();
        for (String key : daoCache.keySet()) {
            Dao dao = daoCache.get(key);
        }
    }

    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        String prefix = clazz.getSimpleName();
        Dao dao = null;
        if (daoCache.containsKey(prefix)) {
            dao = daoCache.get(prefix);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daoCache.put(prefix, dao);
        }
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, DbUser.class);
            TableUtils.createTableIfNotExists(connectionSource, DbMsgInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, DbHotPatchInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, DbDraftInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, DbHxGroupVO.class);
            TableUtils.createTableIfNotExists(connectionSource, DBBuriedData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        for (int i = oldVersion; i <= newVersion; i++) {
            switch (i) {
                case 1:
                case 2:
                case 3:
                    onCreate(sqLiteDatabase, connectionSource);
                    break;
                case 4:
                    // Keeps the listed user columns while rebuilding the user table to its current
                    // fields.
                    migrateTable(sqLiteDatabase, connectionSource, "tb_user",
                            "user_img_url, user_hxuid, auth_id, birthday, user_hxpwd, city_id, city_name, class_id, class_name, uid, " +
                                    "faculty_id, faculty_name, student_number, grade_id, grade_name, nickname, " +
                                    "province_id, province_name, specialty_name, school_id, school_name, specialty_id, " +
                                    "sex, question_count, state, follow_state, blog_count, auth, answer_count, user_type");

                    break;
                case 5:
                    // Marks the user logged out and clears the stored uid, because the user rows
                    // are about to be dropped.
                    SpUtils.put(context,ConfigKeys.appConfigKey,PreferenceKeys.isLogin,false);
                    SpUtils.put(context,ConfigKeys.appConfigKey,PreferenceKeys.uid,"");

                    try {
                        // The true flag asks ORMLite to ignore errors such as a missing table; any
                        // SQLException that still comes out is printed, and onCreate still
                        // recreates the table.
                        TableUtils.dropTable(connectionSource, DbUser.class, true);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    onCreate(sqLiteDatabase, connectionSource);
                    break;
                case 6:
                    SpUtils.put(context,ConfigKeys.appConfigKey,PreferenceKeys.isLogin,false);
                    SpUtils.put(context,ConfigKeys.appConfigKey,PreferenceKeys.uid,"");

                    try {
                        TableUtils.dropTable(connectionSource, DbUser.class, true);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    onCreate(sqLiteDatabase, connectionSource);
                    break;
                case 7:
                    SpUtils.put(context,ConfigKeys.appConfigKey,PreferenceKeys.isLogin,false);
                    SpUtils.put(context,ConfigKeys.appConfigKey,PreferenceKeys.uid,"");

                    try {
                        TableUtils.dropTable(connectionSource, DbUser.class, true);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    onCreate(sqLiteDatabase, connectionSource);
                    break;
                case 8:
                    onCreate(sqLiteDatabase, connectionSource);
                    break;
                case 9:
                    SpUtils.put(context,ConfigKeys.appConfigKey,PreferenceKeys.isLogin,false);
                    SpUtils.put(context,ConfigKeys.appConfigKey,PreferenceKeys.uid,"");

                    try {
                        TableUtils.dropTable(connectionSource, DbUser.class, true);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    onCreate(sqLiteDatabase, connectionSource);
                    break;
                case 10:
                    SpUtils.put(context,ConfigKeys.appConfigKey,PreferenceKeys.isLogin,false);
                    SpUtils.put(context,ConfigKeys.appConfigKey,PreferenceKeys.uid,"");

                    try {
                        TableUtils.dropTable(connectionSource, DbUser.class, true);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    onCreate(sqLiteDatabase, connectionSource);
                    break;
                case 11:
                    onCreate(sqLiteDatabase, connectionSource);
                    break;
                case 12:
                    onCreate(sqLiteDatabase, connectionSource);
                    break;
                case 13:

                    SpUtils.put(context,ConfigKeys.appConfigKey,PreferenceKeys.isLogin,false);
                    SpUtils.put(context,ConfigKeys.appConfigKey,PreferenceKeys.uid,"");

                    try {
                        TableUtils.dropTable(connectionSource, DbUser.class, true);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    onCreate(sqLiteDatabase, connectionSource);
                    break;
                case 14:

                    SpUtils.put(context,ConfigKeys.appConfigKey,PreferenceKeys.isLogin,false);
                    SpUtils.put(context,ConfigKeys.appConfigKey,PreferenceKeys.uid,"");

                    try {
                        TableUtils.dropTable(connectionSource, DbUser.class, true);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    onCreate(sqLiteDatabase, connectionSource);
                    break;
            }
        }
    }

    /**
     * Locked both by the synchronized method and the inner class block. Only the first caller's
     * context is used, converted to the application context so the helper holds no activity;
     * context must not be null.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        context = context.getApplicationContext();
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null)
                    instance = new DatabaseHelper(context);
            }
        }
        return instance;
    }
}
