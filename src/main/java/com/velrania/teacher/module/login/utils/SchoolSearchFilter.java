/*
 * Filters schools by a typed query matched against the pinyin of each school name, and records
 * where the matched keyword sits in each kept name.
 */
package com.velrania.teacher.module.login.utils;

import com.pinyinsearch.util.QwertyUtil;

import com.velrania.teacher.module.login.entity.SchoolSearchPYVO;

import java.util.ArrayList;
import java.util.List;

public class SchoolSearchFilter {

    /**
     * Every school gets a freshly parsed unit stored on it, even when it does not match; kept
     * schools stay in input order, and a null or empty list gives an empty list.
     */
    public List<SchoolSearchPYVO> filterSchools(List<SchoolSearchPYVO> schools, String query){
        List<SchoolSearchPYVO> finalSchools = new ArrayList<>();
        if (schools != null && schools.size() > 0){
            for (SchoolSearchPYVO s : schools) {
                PinyinSearchUnitUtil unit = new PinyinSearchUnitUtil(s.getSchoolName());
                com.pinyinsearch.util.PinyinUtil.parse(unit);
                s.setPinyinSearchUnit(unit);
                boolean ismatch = QwertyUtil.match(unit, query);
                if(ismatch){
                    String keyword = unit.getMatchKeyword().toString();
                    int start = s.getSchoolName().indexOf(keyword);
                    // End is exclusive: a keyword of length 3 found at index 2 gives start 2 and
                    // end 5.
                    int end = start + keyword.length();
                    s.setStartIndex(start);
                    s.setEndIndex(end);
                    finalSchools.add(s);
                }
            }
        }
        return finalSchools;
    }
}
