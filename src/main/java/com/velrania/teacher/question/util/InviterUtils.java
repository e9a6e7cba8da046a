/*
 * Removes the signed-in user from a list of invite candidates in place, so teachers are not
 * offered themselves.
 */
package com.velrania.teacher.question.util;

import android.content.Context;

import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师邀请工具
 *
 */
public class InviterUtils {

    /**
     * Remove invited users.
     *
     * @param context the context
     * @param list    the list
     */
    public static void removeInvitedUsers(Context context, List<InviterData> list) {
        // Matches are collected first and removed after the loop, because removing inside the
        // for-each would throw ConcurrentModificationException. The list passed in must be
        // mutable.
        List<InviterData> disturbs = new ArrayList<>();
        for (InviterData data : list) {
            if (UserSession.isCurrentUser(context, data.getUid())) {                   // 过滤自己
                disturbs.add(data);
            }
        }
        list.removeAll(disturbs);
    }
}
