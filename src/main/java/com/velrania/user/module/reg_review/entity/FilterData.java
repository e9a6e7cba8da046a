package com.velrania.user.module.reg_review.entity;

import com.velrania.user.module.common.entity.DepartmentInfo;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.common.entity.MajorInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Filter choices kept together; as a Serializable, each field type must also be Serializable to be
 * written out.
 */
public class FilterData implements Serializable {

    private DepartmentInfo college;
    private MajorInfo major;
    private List<Id8Name> projectList;

    private List<Id8Name> planList;
    private List<Id8Name> schollYearList;
    private List<Id8Name> planTypeList;
    private List<Id8Name> termYearList;
}
