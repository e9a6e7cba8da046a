/*
 * Keeps one shared DbQuestion per question id in a static map, so that questions arriving from
 * detail, list, topic and BangDi responses are merged into the same object. Each save method looks
 * up the id and, on a miss, creates and registers a new DbQuestion. It then overwrites the fields
 * its own source carries and returns the cached instance. Fields a source does not carry keep
 * whatever an earlier save wrote. Callers that already hold a returned object therefore see later
 * saves for the same id, and clear or remove only make the next save build a fresh object.
 */
package com.velrania.teacher.db.cache;

import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.db.bean.DbQuestion;
import com.velrania.teacher.module.home.entity.BangDiListQuestion;
import com.velrania.teacher.module.home.entity.TopicListForTypeEntity;
import com.velrania.teacher.module.topic.entity.QuestionInfo;
import com.velrania.teacher.module.topic.entity.QuestionListInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 临时缓存数据
 */
public class QuestionCache {

    /**
     * Keyed by the question id as a string and shared by every save method; entries stay until
     * clear or remove is called.
     */
    private static HashMap<String, DbQuestion> cache = new HashMap<String, DbQuestion>();

    /**
     * Merges a single detail response into the cache. There is no null guard here, unlike the list
     * methods, so question must be non-null. It is the only saver that writes the timestamp and
     * share URL.
     */
    public static DbQuestion saveQuestion(QuestionInfo question) {
        DbQuestion dbQuestion = null;
        if (cache.containsKey(question.getQuestionId())) {
            dbQuestion = cache.get(question.getQuestionId());
        } else {
            dbQuestion = new DbQuestion();
            dbQuestion.setQuestionId(question.getQuestionId());
            cache.put(dbQuestion.getQuestionId(), dbQuestion);
        }

        dbQuestion.setQuestionUid(question.getQuestionUid());
        dbQuestion.setQuestionUsername(question.getQuestionUsername());
        dbQuestion.setQuestionUniName(question.getQuestionUniName());
        dbQuestion.setQuestionId(question.getQuestionId());
        dbQuestion.setQuestionTitle(question.getQuestionTitle());
        dbQuestion.setQuestionContent(question.getQuestionBody());
        dbQuestion.setQuestionTime(question.getQuestionTime());
        dbQuestion.setQuestionReplyCount(question.getQuestionReplyCount());
        dbQuestion.setQuestionTimestamp(question.getQuestionTimestamp());
        dbQuestion.setQuestionShareUrl(question.getQuestionShareUrl());
        dbQuestion.setQuestionUserImgUrl(question.getQuestionUserImgUrl());
        return dbQuestion;
    }

    /**
     * Returns the cached objects in input order, one per element, so an id that appears twice in
     * the list yields the same instance twice. A null list gives an empty list rather than null.
     */
    public static ArrayList<DbQuestion> saveQuestionList(List<QuestionListInfo> questions) {
        ArrayList<DbQuestion> dbQuestions = new ArrayList<DbQuestion>();
        if (questions != null) {
            DbQuestion dbQuestion;
            for (QuestionListInfo question : questions) {
                if (cache.containsKey(question.getQuestionId())) {
                    dbQuestion = cache.get(question.getQuestionId());
                } else {
                    dbQuestion = new DbQuestion();
                    dbQuestion.setQuestionId(question.getQuestionId());
                    cache.put(dbQuestion.getQuestionId(), dbQuestion);
                }
                dbQuestion.setQuestionUid(question.getQuestionUid());
                dbQuestion.setQuestionUsername(question.getQuestionUsername());
                dbQuestion.setQuestionUserImgUrl(question.getQuestionUserImgUrl());
                dbQuestion.setQuestionUniName(question.getQuestionUniName());
                dbQuestion.setQuestionTitle(question.getQuestionTitle());
                dbQuestion.setQuestionContent(question.getQuestionBody());
                dbQuestion.setQuestionTime(question.getQuestionTime());
                // The last-reply field is written only on this path, so other savers leave
                // whatever value this one stored.
                dbQuestion.setQuestionLastReply(question.getQuestionLastReply());
                dbQuestion.setQuestionReplyCount(question.getQuestionReplyCount());
                dbQuestions.add(dbQuestion);
            }
        }
        return dbQuestions;
    }

    /**
     * The id is passed through String.valueOf for both the lookup and the key, so an id of 42 is
     * stored under "42" and merges with a question saved elsewhere under that same string.
     */
    public static ArrayList<DbQuestion> saveTopicList(List<TopicListForTypeEntity> questions) {
        ArrayList<DbQuestion> dbQuestions = new ArrayList<DbQuestion>();
        if (questions != null) {
            DbQuestion dbQuestion;
            for (TopicListForTypeEntity question : questions) {
                if (cache.containsKey(String.valueOf(question.getQuestionId()))) {
                    dbQuestion = cache.get(String.valueOf(question.getQuestionId()));
                } else {
                    dbQuestion = new DbQuestion();
                    dbQuestion.setQuestionId(String.valueOf(question.getQuestionId()));
                    cache.put(dbQuestion.getQuestionId(), dbQuestion);
                }
                dbQuestion.setQuestionUid(question.getQuestionUid());
                dbQuestion.setQuestionUsername(question.getQuestionUsername());
                dbQuestion.setQuestionUserImgUrl(question.getQuestionUserImgUrl());
                dbQuestion.setQuestionUniName(question.getQuestionUniName());
                dbQuestion.setQuestionTitle(question.getQuestionTitle());
                dbQuestion.setQuestionContent(question.getQuestionContent());
                dbQuestion.setQuestionTime(question.getQuestionTime());
                // Viewpoint is written only by this method.
                dbQuestion.setViewpoint(question.getViewpoint());
                dbQuestion.setQuestionReplyCount(question.getQuestionReplyCount());
                dbQuestions.add(dbQuestion);
            }
        }
        return dbQuestions;
    }

    /**
     * Returns null when question is null. On a cache hit the content is replaced only when
     * isUpdate is false, so an update call keeps the cached content. On a miss the content is
     * always written.
     */
    public static DbQuestion saveBangDiQuestion(BangDiListQuestion question, boolean isUpdate) {
        DbQuestion dbQuestion = null;
        if (question != null) {
            if (cache.containsKey(question.getId())) {
                dbQuestion = cache.get(question.getId());
                if (!isUpdate) {
                    dbQuestion.setQuestionContent(question.getQuestionContent());
                }
            } else {
                dbQuestion = new DbQuestion();
                // When getId is empty the new entry takes its id and map key from getQuestionId
                // instead.
                if (StringUtils.isEmpty(question.getId())) {
                    dbQuestion.setQuestionId(question.getQuestionId());
                } else {
                    dbQuestion.setQuestionId(question.getId());
                }
                dbQuestion.setQuestionContent(question.getQuestionContent());
                cache.put(dbQuestion.getQuestionId(), dbQuestion);
            }
            // Prefers title and falls back to questionTitle only when title is empty.
            if (StringUtils.isEmpty(question.getTitle())) {
                dbQuestion.setQuestionTitle(question.getQuestionTitle());
            } else {
                dbQuestion.setQuestionTitle(question.getTitle());
            }
            dbQuestion.setQuestionReplyCount(question.getQuestionReplyCount());
            dbQuestion.setQuestionTime(question.getQuestionTime());
            dbQuestion.setQuestionUid(question.getQuestionUid());
            dbQuestion.setQuestionUniName(question.getQuestionUniName());
            dbQuestion.setQuestionUsername(question.getQuestionUsername());
            dbQuestion.setQuestionUserImgUrl(question.getQuestionUserImgUrl());
            // Only this source sets questionTop.
            dbQuestion.setQuestionTop(question.getQuestionTop());
        }
        return dbQuestion;
    }

    /**
     * Drops every entry. Objects already handed out stay valid, but later saves no longer update
     * them.
     */
    public static void clear() {
        cache.clear();
    }

    public static void remove(String questionId) {
        cache.remove(questionId);
    }
}
