/*
 * Tree node for term selection: id and name come from Id8NameVO, level and selectedName are stored
 * per node, and sons holds child nodes of the same type.
 */
package com.velrania.teacher.module.my_student.entity;

import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.List;

public class MyStudentTermChildBean extends Id8NameVO {
    /**
     * Stored as given; it is not derived from the node's depth in sons.
     */
    private int level;
    private String selectedName;
    /**
     * Self-typed children make the tree recursive, and nothing here limits its depth.
     */
    private List<MyStudentTermChildBean> sons;

    public int getLevel() {
        return level;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public List<MyStudentTermChildBean> getSons() {
        return sons;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    public void setSons(List<MyStudentTermChildBean> sons) {
        this.sons = sons;
    }
}
