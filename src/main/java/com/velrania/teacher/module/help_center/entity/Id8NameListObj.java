/*
 * Extends the id-and-name value type with a list of children of its own type, so entries can nest
 * as a tree of any depth.
 */
package com.velrania.teacher.module.help_center.entity;

import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.List;

public class Id8NameListObj extends Id8NameVO {
    private List<Id8NameListObj> obj;

    public List<Id8NameListObj> getObj() {
        return obj;
    }

    public void setObj(List<Id8NameListObj> obj) {
        this.obj = obj;
    }
}
