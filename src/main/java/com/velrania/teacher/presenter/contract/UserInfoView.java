/*
 * Shows a user and an unread badge; extending RequestTag lets it serve as an API request tag.
 */
package com.velrania.teacher.presenter.contract;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.db.bean.DbUser;

public interface UserInfoView extends RequestTag {

    void showUser(DbUser user);

    void showUnreadBadge(boolean b);
}
