/*
 * Adds a moduleId string, read through a getter only, to the shared id-and-name value.
 */
package com.velrania.teacher.module.my_student.entity;

import com.velrania.teacher.module.common.entity.Id8NameVO;

/**
 * @description 计划下的项目：id、名称及所属参与形式的 moduleId
 */
public class Id8NameObjStrBean extends Id8NameVO {

    private String moduleId;

    public String getModuleId() {
        return moduleId;
    }
}
