/*
 * Keeps one shared DbReply per reply id in a static map, so replies coming from detail responses,
 * list responses or already-built DbReply objects merge into the same instance. saveReply and
 * saveReplyList fetch or create the entry by id and then overwrite fields from their source.
 * cacheReply only registers an object when its id is new. clear and remove drop entries, so the
 * next save starts from a fresh object.
 */
package com.velrania.teacher.db.cache;

import com.velrania.teacher.db.bean.DbReply;
import com.velrania.teacher.module.topic.entity.QuestionReply;
import com.velrania.teacher.module.topic.entity.Reply;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 临时缓存数据
 */
public class ReplyCache {

    /**
     * Keyed by reply id and shared by all three save paths.
     */
    private static HashMap<String, DbReply> cache = new HashMap<>();

    /**
     * Returns null for a null reply. Every call overwrites the question title and the question
     * author's image URL, which saveReplyList treats differently.
     */
    public static DbReply saveReply(QuestionReply reply) {
        DbReply dbReply = null;
        if (reply != null) {
            if (cache.containsKey(reply.getReplyId())) {
                dbReply = cache.get(reply.getReplyId());
            } else {
                dbReply = new DbReply();
                dbReply.setReply_id(reply.getReplyId());
                cache.put(dbReply.getReply_id(), dbReply);
            }
            dbReply.setQuestion_id(reply.getQuestionId());
            dbReply.setQuestion_title(reply.getQuestionTitle());
            dbReply.setReply_uid(reply.getReplyUid());
            dbReply.setReply_username(reply.getReplyUsername());
            dbReply.setAuth(reply.getAuth());
            dbReply.setReply_user_img_url(reply.getReplyUserImgUrl());
            dbReply.setReply_uni_name(reply.getReplyUniName());
            dbReply.setReply_body(reply.getReplyBody());
            dbReply.setReply_comment_count(reply.getReplyCommentCount());
            dbReply.setReply_like_count(reply.getReplyLikeCount());
            dbReply.setReply_time(reply.getReplyTime());
            dbReply.setReply_user_praise(reply.getReplyUserPraise());
            dbReply.setReply_full_body(reply.getReplyFullBody());
            dbReply.setQuestion_user_img_url(reply.getQuestionUserImgUrl());
        }

        return dbReply;
    }

    /**
     * When the id is already cached, the cached instance is returned and the argument's values are
     * ignored. Otherwise the argument itself becomes the cached entry. reply must be non-null.
     */
    public static DbReply cacheReply(DbReply reply) {
        if (cache.containsKey(reply.getReply_id())) {
            return cache.get(reply.getReply_id());
        } else {
            cache.put(reply.getReply_id(), reply);
            return reply;
        }
    }

    /**
     * Produces one result per element in input order. A null list gives an empty list.
     */
    public static ArrayList<DbReply> saveReplyList(List<Reply> replys) {
        ArrayList<DbReply> dbQuestions = new ArrayList<DbReply>();
        if (replys != null) {
            for (Reply reply : replys) {
                DbReply dbReply = null;
                if (cache.containsKey(reply.getReplyId())) {
                    dbReply = cache.get(reply.getReplyId());
                } else {
                    dbReply = new DbReply();
                    dbReply.setReply_id(reply.getReplyId());
                    cache.put(dbReply.getReply_id(), dbReply);
                    // The question title is set only when the entry is first created, so a later
                    // list with a different title does not replace it, whereas saveReply always
                    // does.
                    dbReply.setQuestion_title(reply.getQuestionTitle());
                }
                dbReply.setQuestion_id(reply.getQuestionId());
                dbReply.setReply_uid(reply.getReplyUid());
                dbReply.setReply_username(reply.getReplyUsername());
                dbReply.setAuth(reply.getAuth());
                dbReply.setReply_user_img_url(reply.getReplyUserImgUrl());
                dbReply.setReply_uni_name(reply.getReplyUniName());
                dbReply.setReply_body(reply.getReplyBody());
                dbReply.setReply_full_body(reply.getReplyFullBody());
                dbReply.setReply_comment_count(reply.getReplyCommentCount());
                dbReply.setReply_like_count(reply.getReplyLikeCount());
                dbReply.setReply_time(reply.getReplyTime());
                dbReply.setReply_user_praise(reply.getReplyUserPraise());
                // Only the list path writes the reply timestamp, and it never sets the question
                // author's image URL.
                dbReply.setReply_timestamp(reply.getReplyTimestamp());
                dbQuestions.add(dbReply);
            }
        }
        return dbQuestions;
    }

    public static void clear() {
        cache.clear();
    }

    public static void remove(String replyID) {
        cache.remove(replyID);
    }
}
