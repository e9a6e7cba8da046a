/*
 * Offers an argument-free init, and setTeacherRole, which takes a URL string; it can also tag HTTP
 * calls.
 */
package com.velrania.teacher.module.set.contract;

import com.dorvabex.base.view.RequestTag;

/**
 * 角色
 *
 */
public interface RoleView extends RequestTag {
    void init();

    void setTeacherRole(String url);
}
