/*
 * Gives static access to stored group records through one DbHxGroupDao, created on first use from
 * the application instance and reused by all three methods.
 */
package com.velrania.teacher.db.cache;

import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.base.BaseApplication;
import com.velrania.teacher.db.bean.DbHxGroupVO;
import com.velrania.teacher.db.dao.DbHxGroupDao;

public class HxGroupRepository {
    private static DbHxGroupDao hxGroupDao;

    public static void save(DbHxGroupVO dbHxGroupVO) {
        if (hxGroupDao == null) hxGroupDao = new DbHxGroupDao(BaseApplication.getInstance());
        hxGroupDao.saveGroup(dbHxGroupVO);
    }

    public static DbHxGroupVO findByHxId(String hxGroupId) {
        // An empty or null id returns null without creating the DAO.
        if (StringUtils.isEmpty(hxGroupId)) return null;
        if (hxGroupDao == null) hxGroupDao = new DbHxGroupDao(BaseApplication.getInstance());
        // Looks up through the DAO's getGroupById.
        return hxGroupDao.getGroupById(hxGroupId);
    }

    public static DbHxGroupVO findByGroupId(String group_id) {
        if (StringUtils.isEmpty(group_id)) return null;
        if (hxGroupDao == null) hxGroupDao = new DbHxGroupDao(BaseApplication.getInstance());
        // Looks up through the DAO's getGroupByHxId.
        return hxGroupDao.getGroupByHxId(group_id);
    }
}
