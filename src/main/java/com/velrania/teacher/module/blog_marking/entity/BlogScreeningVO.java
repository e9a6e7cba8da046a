/*
 * Holds the option lists used to screen blogs: classes, projects, time ranges and review states,
 * where each class carries its own nested list of GradeInfo entries. Every part is a plain
 * Serializable bean with getters and setters and no logic. The list fields start null and stay
 * null until set, so readers must handle that; ReviewedStateAdapter does this by swapping in an
 * empty list. The nested types are non-static inner classes, so each instance is tied to an
 * enclosing BlogScreeningVO, and serializing one also writes that outer object.
 */
package com.velrania.teacher.module.blog_marking.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class BlogScreeningVO implements Serializable {

    private ArrayList<ClassInfo> classList;//班级
    private ArrayList<ProjectInfo> projectedList;
    private ArrayList<RangeInfo> rangeSelect;//时间
    private ArrayList<StateInfo> reviewedList;//点评状态

    /**
     * Each ClassInfo has its own class id and name, a specialty name, and classItemList, whose
     * GradeInfo entries each carry their own class and specialty ids and names.
     */
    public class ClassInfo implements Serializable {

        private String classId;//班级id
        private String className;//班级名称
        private String specialtyName;//专业名称
        private ArrayList<GradeInfo> classItemList;//年级

        public String getClassId() {
            return classId;
        }

        public ArrayList<GradeInfo> getClassItemList() {
            return classItemList;
        }

        public String getClassName() {
            return className;
        }

        public String getSpecialtyName() {
            return specialtyName;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setClassItemList(ArrayList<GradeInfo> classItemList) {
            this.classItemList = classItemList;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setSpecialtyName(String specialtyName) {
            this.specialtyName = specialtyName;
        }
    }

    /**
     * Unlike ClassInfo, GradeInfo also holds a specialtyId and has no nested list.
     */
    public class GradeInfo implements Serializable {

        private String classId;//班级id
        private String className;//班级名称
        private String specialtyId;//专业id
        private String specialtyName;//专业名称

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getSpecialtyId() {
            return specialtyId;
        }

        public String getSpecialtyName() {
            return specialtyName;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setSpecialtyId(String specialtyId) {
            this.specialtyId = specialtyId;
        }

        public void setSpecialtyName(String specialtyName) {
            this.specialtyName = specialtyName;
        }
    }

    /**
     * ProjectInfo pairs a projectedId with a display name; both strings are null until set.
     */
    public class ProjectInfo implements Serializable {

        private String projectedId;
        private String projectedName;

        public String getProjectedId() {
            return projectedId;
        }

        public String getProjectedName() {
            return projectedName;
        }

        public void setProjectedId(String projectedId) {
            this.projectedId = projectedId;
        }

        public void setProjectedName(String projectedName) {
            this.projectedName = projectedName;
        }
    }

    public class RangeInfo implements Serializable {

        private String rangeSelectName;
        private String rangeSelectNameId;
        /**
         * selected is an int rather than a boolean, and this class gives its values no meaning; it
         * reads 0 until set.
         */
        private int selected;

        public String getRangeSelectName() {
            return rangeSelectName;
        }

        public String getRangeSelectNameId() {
            return rangeSelectNameId;
        }

        public int getSelected() {
            return selected;
        }

        public void setRangeSelectName(String rangeSelectName) {
            this.rangeSelectName = rangeSelectName;
        }

        public void setRangeSelectNameId(String rangeSelectNameId) {
            this.rangeSelectNameId = rangeSelectNameId;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }

    public class StateInfo implements Serializable {

        private String reviewedId;//点评id
        private String reviewedName;//点评名称
        /**
         * As in RangeInfo, selected is a plain int that reads 0 until set, and nothing here
         * interprets it.
         */
        private int selected;

        public String getReviewedId() {
            return reviewedId;
        }

        public String getReviewedName() {
            return reviewedName;
        }

        public int getSelected() {
            return selected;
        }

        /**
         * The parameter is named reviewedName, but its value is stored in reviewedId.
         */
        public void setReviewedId(String reviewedName) {
            this.reviewedId = reviewedName;
        }

        public void setReviewedName(String reviewedName) {
            this.reviewedName = reviewedName;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }

    /**
     * Getters return the stored list itself, so any change a caller makes to it shows up in this
     * object.
     */
    public ArrayList<ClassInfo> getClassList() {
        return classList;
    }

    public ArrayList<ProjectInfo> getProjectedList() {
        return projectedList;
    }

    public ArrayList<RangeInfo> getRangeSelect() {
        return rangeSelect;
    }

    public ArrayList<StateInfo> getReviewedList() {
        return reviewedList;
    }

    /**
     * Setters store the given list without copying it, so the caller and this object share the
     * list afterwards.
     */
    public void setClassList(ArrayList<ClassInfo> classList) {
        this.classList = classList;
    }

    public void setProjectedList(ArrayList<ProjectInfo> projectedList) {
        this.projectedList = projectedList;
    }

    public void setRangeSelect(ArrayList<RangeInfo> rangeSelect) {
        this.rangeSelect = rangeSelect;
    }

    public void setReviewedList(ArrayList<StateInfo> reviewedList) {
        this.reviewedList = reviewedList;
    }

}
