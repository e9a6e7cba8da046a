/*
 * Reads and writes blog rows through ORMLite DAOs for DbBlog and DbUser taken from DatabaseHelper.
 * Saving goes through createOrUpdate. Reads either return a blog as loaded or, in getBlogDetail,
 * also reload its linked DbUser through the user DAO. Each method catches SQLException, prints it
 * and carries on with null or whatever it had already loaded, instead of throwing.
 */
package com.velrania.teacher.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.velrania.teacher.db.DatabaseHelper;
import com.velrania.teacher.db.bean.DbBlog;
import com.velrania.teacher.db.bean.DbUser;

import java.sql.SQLException;
import java.util.List;

/**
 * 功能：操作blog的dao
 **/
public class DbBlogDao {
    private DatabaseHelper databaseHelper;
    private Dao<DbBlog, Integer> blogDao;
    private Dao<DbUser, Integer> userDao;

    /**
     * If getDao throws, the error is only printed, the DAO fields stay null and the object is
     * still built.
     */
    public DbBlogDao(Context context) {
        try {
            this.databaseHelper = DatabaseHelper.getInstance(context);
            blogDao = this.databaseHelper.getDao(DbBlog.class);// getDao传入的是实体类,而不是dao类
            userDao = this.databaseHelper.getDao(DbUser.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the blog, or updates the existing row when one with the same id is already stored.
     */
    public void saveBlog(DbBlog dbBlog) {
        try {
            blogDao.createOrUpdate(dbBlog);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works in two steps: queryForId loads the blog row, then refresh reloads the linked DbUser
     * from tb_user by its uid, filling fields such as nickname in place. If refresh throws, the
     * blog is still returned with the user as first loaded.
     */
    public DbBlog getBlogDetail(int id) {
        DbBlog blog = null;
        try {
            blog = blogDao.queryForId(id);
            userDao.refresh(blog.getDbUser());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return blog;
    }

    /**
     * 按blog_uid查找blog列表数据
     */
    public List<DbBlog> getBlogsByUid(int blogUid) {
        // Returns every blog whose blog_uid column equals the argument, an empty list when none
        // match, and null only when the query throws.
        try {
            return blogDao.queryBuilder().where().eq("blog_uid", blogUid).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same lookup as getBlogDetail without the refresh, so the linked DbUser is left as the blog
     * query filled it.
     */
    public DbBlog getBlogById(int id) {
        DbBlog blog = null;
        try {
            blog = blogDao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return blog;
    }
}
