/*
 * A serializable holder of filter selections: one college, one major, and several lists of
 * Id8NameVO options, with no constructor or accessors declared.
 */
package com.velrania.user.module.reg_review.entity;

import com.velrania.teacher.module.common.entity.DepartmentInfoVO;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.common.entity.MajorInfoVO;

import java.io.Serializable;
import java.util.List;

public class FilterData implements Serializable {

    private DepartmentInfoVO college;
    private MajorInfoVO major;
    private List<Id8NameVO> projectList;

    private List<Id8NameVO> planList;
    private List<Id8NameVO> schollYearList;
    private List<Id8NameVO> planTypeList;
    private List<Id8NameVO> termYearList;
}
