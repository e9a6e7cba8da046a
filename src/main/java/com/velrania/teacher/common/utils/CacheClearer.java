/*
 * Clears, in one static call, the ActivityStackManager instance, then the blog, question and reply
 * caches and the user session, in that fixed order.
 */
package com.velrania.teacher.common.utils;

import com.dorvabex.manager.ActivityStackManager;
import com.velrania.teacher.db.cache.BlogMapper;
import com.velrania.teacher.db.cache.QuestionCache;
import com.velrania.teacher.db.cache.ReplyCache;
import com.velrania.teacher.db.cache.UserSession;

public class CacheClearer {

    public static void clearAll() {
        ActivityStackManager.getInstance().clear();
        BlogMapper.clearCache();
        QuestionCache.clear();
        ReplyCache.clear();
        UserSession.clear();
    }
}
