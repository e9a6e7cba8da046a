/*
 * Serializable group carrying an id, a display name, its list of Id8NameVO items and an expanded
 * flag. BangdiAdapter flips the flag when an expand or collapse button is tapped.
 */
package com.velrania.teacher.module.home.entity;

import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.io.Serializable;
import java.util.List;

public class SsBangdiEntity implements Serializable {
    private Long id;

    /**
     * BangdiAdapter iterates over this list without a null check, so it must be set before the
     * adapter reads it.
     */
    private List<Id8NameVO> list;

    private String name;

    /**
     * View state stored on the data object and not marked transient, so it is serialized along
     * with the group.
     */
    private boolean isZhangKai;

    public Long getId() {
        return id;
    }

    public List<Id8NameVO> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public boolean isZhangKai() {
        return isZhangKai;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setList(List<Id8NameVO> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZhangKai(boolean zhangKai) {
        isZhangKai = zhangKai;
    }
}
