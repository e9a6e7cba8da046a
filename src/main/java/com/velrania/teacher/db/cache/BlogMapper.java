/*
 * Converts blog responses into DbBlog objects and keeps a static id-to-DbBlog map. Apart from
 * toBlog with state 3, each blog id maps to one shared object that every later conversion
 * overwrites in place. Callers that hold a DbBlog from an earlier list therefore see fields
 * refreshed by later list or detail loads. The author is always rebuilt as a new DbUser.
 * removeFromCache and clearCache drop entries, so the next conversion of those ids starts from a
 * blank object.
 */
package com.velrania.teacher.db.cache;

import com.velrania.teacher.db.bean.DbBlog;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.module.blog.entity.BlogDetailVO;
import com.velrania.teacher.module.home.entity.BangdiForTypeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlogMapper {

    /**
     * Keyed by blog id as a string; numeric ids from toBangdiBlog go through String.valueOf, so id
     * 42 and the string "42" share one entry.
     */
    private static HashMap<String, DbBlog> blogCache = new HashMap<>();

    /**
     * The next conversion of this id builds a new object instead of updating the old one.
     */
    public static void removeFromCache(String blogId) {
        blogCache.remove(blogId);
    }

    /**
     * Returns entries in input order, or an empty list for null input. Every field is overwritten,
     * including comments, even when the response carries none.
     */
    public static ArrayList<DbBlog> convertBlogList(List<BlogDetailVO> list) {
        ArrayList<DbBlog> result = new ArrayList<>();
        if (list != null) {
            for (BlogDetailVO info : list) {
                DbBlog db = null;
                if (blogCache.containsKey(info.getBlogId())) {
                    db = blogCache.get(info.getBlogId());
                } else {
                    db = new DbBlog();
                    db.setBlog_id(info.getBlogId());
                    blogCache.put(db.getBlog_id(), db);
                }
                db.setBlog_title(info.getBlogTitle());
                db.setBlog_body(info.getBlogBody());
                db.setBlog_time(info.getBlogTime());
                db.setBlog_type(info.getBlogType());
                db.setBlog_like_count(info.getBlogLikeCount());
                db.setBlog_user_praise(info.getBlogUserPraise());
                db.setBlog_comment_count(info.getBlogCommentCount());
                db.setBlog_imgs(info.getBlogImgs());

                db.setBlog_comments(info.getBlogComments());
                // Replaces the author on the shared object, so earlier holders of this blog see
                // the new author too.
                DbUser dbUser = new DbUser();
                dbUser.setUid(info.getBlogUid());
                dbUser.setUserImgUrl(info.getBlogUserImgUrl());
                dbUser.setSchoolName(info.getBlogUniName());
                dbUser.setNickname(info.getBlogUsername());
                dbUser.setAuth(info.getAuth());
                db.setDbUser(dbUser);

                db.setFullBody(info.isFullBody());
                db.setBlog_full_body(info.getBlogFullBody());

                db.setBlog_can_delete(info.getBlogCanDelete());
                db.setBlog_can_edit(info.getBlogCanEdit());
                db.setBlog_plan_id(info.getBlogTraineeId());
                db.setBlog_top(info.getBlogTop());
                db.setBlog_browse_count(info.getBlogBrowseCount());
                result.add(db);
            }
        }
        return result;
    }

    /**
     * Fills a DbBlog for a screen chosen by state. State 1 sets list fields such as visits, body,
     * images, pin flag and full body. State 2 sets detail fields such as share URL, plan dates and
     * the author's hx id, and also stores the author in UserSession under "detail". State 3 sets
     * only the body, on an uncached object. Any other state sets only the common fields. Returns
     * null when info is null.
     */
    public static DbBlog toBlog(BlogDetailVO info, int state) {
        DbBlog db = null;
        if (info != null) {
            // state 3 always builds a fresh blog that is not cached
            if (state == 3) {
                db = new DbBlog();
                db.setBlog_id(info.getBlogId());
            } else {
                if (blogCache.containsKey(info.getBlogId())) {
                    db = blogCache.get(info.getBlogId());
                } else {
                    db = new DbBlog();
                    db.setBlog_id(info.getBlogId());
                    blogCache.put(db.getBlog_id(), db);
                }
            }

            db.setBlog_title(info.getBlogTitle());

            DbUser dbUser = new DbUser();
            dbUser.setUid(info.getBlogUid());
            dbUser.setUserImgUrl(info.getBlogUserImgUrl());
            dbUser.setSchoolName(info.getBlogUniName());
            dbUser.setNickname(info.getBlogUsername());
            dbUser.setAuth(info.getAuth());
            db.setDbUser(dbUser);
            switch (state) {
                case 1:
                    db.setBlog_visicty(info.getBlogVisicty());
                    db.setBlog_body(info.getBlogBody());
                    db.setBlog_imgs(info.getBlogImgs());
                    db.setBlog_top(info.getBlogTop());
                    break;
                case 2:
                    // The detail screen keeps the body in blog_detail rather than blog_body.
                    db.setBlog_detail(info.getBlogBody());
                    db.setBlog_share_url(info.getBlogShareUrl());
                    db.setReviewed_info(info.getReviewedInfo());

                    db.setPlan(info.getPlanName());
                    db.setStartDate(info.getStartDate());
                    db.setEndDate(info.getEndDate());
                    db.setHxId(info.getHxId());
                    db.setSpecialty(info.getSpecialty());
                    db.setKlass(info.getKlass());
                    // Set before putUser so the stored author carries the hx id.
                    dbUser.setUserHxuid(info.getHxId());

                    UserSession.putUser(dbUser, "detail");
                    break;
                case 3:
                    db.setBlog_body(info.getBlogBody());
                    break;
            }
            db.setBlog_time(info.getBlogTime());
            db.setBlog_type(info.getBlogType());
            db.setBlog_like_count(info.getBlogLikeCount());

            db.setShow_comment(info.getShowComment());

            db.setBlog_user_praise(info.getBlogUserPraise());
            db.setBlog_comment_count(info.getBlogCommentCount());

            // A response without comments keeps the list already on the cached object.
            if (info.getBlogComments() != null) {
                db.setBlog_comments(info.getBlogComments());
            }

            // Only the list state carries the full-body fields.
            if (state == 1) {
                db.setFullBody(info.isFullBody());
                db.setBlog_full_body(info.getBlogFullBody());
            }

            db.setBlog_can_edit(info.getBlogCanEdit());
            db.setBlog_can_delete(info.getBlogCanDelete());
            db.setBlog_plan_id(info.getBlogTraineeId());
            db.setBlog_browse_count(info.getBlogBrowseCount());
        }
        return db;
    }

    /**
     * Merges typed feed entities into the same shared cache. Their ids and counts are numbers and
     * their flags are booleans, so ids become strings and booleans become 1 or 0, for example an
     * edit flag of true is stored as 1. Returns null for a null entity.
     */
    public static DbBlog toBangdiBlog(BangdiForTypeEntity entity) {
        DbBlog dbBlog = null;

        if (entity != null) {
            if (blogCache.containsKey(String.valueOf(entity.getBlogId()))) {
                dbBlog = blogCache.get(String.valueOf(entity.getBlogId()));
            } else {
                dbBlog = new DbBlog();
                dbBlog.setBlog_id(String.valueOf(entity.getBlogId()));
                blogCache.put(dbBlog.getBlog_id(), dbBlog);
            }
            dbBlog.setBlog_title(entity.getBlogTitle());
            // The visit count is stored as text, so 12 becomes "12".
            dbBlog.setBlog_visicty(String.valueOf(entity.getBlogVisit()));
            dbBlog.setBlog_body(entity.getBlogBody());
            dbBlog.setBlog_imgs(entity.getBlogImgs());
            dbBlog.setBlog_time(entity.getBlogTime());
            dbBlog.setBlog_type(entity.getBlogType());
            dbBlog.setBlog_like_count(entity.getBlogLikeCount());
            dbBlog.setShow_comment(entity.isShowComment() ? 1 : 0);

            DbUser dbUser = new DbUser();
            dbUser.setUid(entity.getBlogUid());
            dbUser.setUserImgUrl(entity.getBlogUserImgUrl());
            dbUser.setSchoolName(entity.getBlogUniName());
            dbUser.setNickname(entity.getBlogUsername());
            dbUser.setAuth(entity.getAuth());
            dbBlog.setDbUser(dbUser);

            dbBlog.setBlog_user_praise(entity.isBlogUserPraise() ? 1 : 0);
            dbBlog.setBlog_comment_count(entity.getBlogCommentCount());

            dbBlog.setBlog_can_edit(entity.isBlogCanEdit() ? 1 : 0);
            dbBlog.setBlog_can_delete(entity.isBlogCanDelete() ? 1 : 0);
            dbBlog.setBlog_plan_id(String.valueOf(entity.getTraineeId()));

            dbBlog.setBlog_browse_count(entity.getBlogBrowseCount());  //浏览数
            dbBlog.setTop(entity.isTop());  //是否置顶
        }
        return dbBlog;
    }

    /**
     * Empties the map; objects already handed out keep their values but are no longer updated by
     * later conversions.
     */
    public static void clearCache() {
        blogCache.clear();
    }

}
