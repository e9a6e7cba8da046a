/*
 * Turns home feed items from the server into DbBangDiInfo rows, delegating each nested blog,
 * question and reply to the cache helpers. Both methods return an empty list for a null input and
 * keep the input order.
 */
package com.velrania.teacher.db.cache;

import com.velrania.teacher.db.bean.DbBangDiInfo;
import com.velrania.teacher.module.home.entity.BangDiListInfo;
import com.velrania.teacher.module.home.entity.BangdiForTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class BangDiInfoMapper {

    /**
     * Copies type and user, then builds the nested parts; forMore is passed through to
     * QuestionCache only.
     */
    public static ArrayList<DbBangDiInfo> convertBangDiList(List<BangDiListInfo> list, boolean forMore) {
        ArrayList<DbBangDiInfo> result = new ArrayList<>();
        if (list != null) {
            for (BangDiListInfo info : list) {
                DbBangDiInfo bangDiInfo = new DbBangDiInfo();
                bangDiInfo.setType(info.getType());
                bangDiInfo.setUser(info.getUser());
                // State 3 gives an uncached blog carrying its body, so feed entries share no
                // objects with the blog cache.
                bangDiInfo.setBlog(BlogMapper.toBlog(info.getBlog(), 3));
                bangDiInfo.setQuestion(QuestionCache.saveBangDiQuestion(info.getQuestion(), forMore));
                bangDiInfo.setQuestion_reply(ReplyCache.saveReply(info.getQuestionReply()));
                result.add(bangDiInfo);
            }
        }
        return result;
    }


    public static ArrayList<DbBangDiInfo> convertBangdiTypeList(List<BangdiForTypeEntity> bangdiListFourTypeInfoList) {
        ArrayList<DbBangDiInfo> result = new ArrayList<>();
        if (bangdiListFourTypeInfoList != null) {
            for (BangdiForTypeEntity entity : bangdiListFourTypeInfoList) {
                DbBangDiInfo bangDiInfo = new DbBangDiInfo();
                // Typed entities carry only a blog, so every row gets type "d" and no user,
                // question or reply.
                bangDiInfo.setType("d");
                bangDiInfo.setBlog(BlogMapper.toBangdiBlog(entity));
                result.add(bangDiInfo);
            }
        }
        return result;
    }
}
