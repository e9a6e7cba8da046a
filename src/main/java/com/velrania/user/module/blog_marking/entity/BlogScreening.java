/*
 * Holds the option lists for filtering blogs: ranges, classes with nested items, review states and
 * projects. Each list holds small Serializable records that have only getters and setters. Every
 * list field stays null until its setter runs. The getters return the stored list itself, so a
 * caller that edits a returned list also changes this object.
 */
package com.velrania.user.module.blog_marking.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class BlogScreening implements Serializable{
    private ArrayList<RangeInfo> range_select;
    private ArrayList<ClassInfo> class_list;
    private ArrayList<StateInfo> reviewed_list;

    public ArrayList<RangeInfo> getRange_select() {
        return range_select;
    }

    public void setRange_select(ArrayList<RangeInfo> range_select) {
        this.range_select = range_select;
    }

    public ArrayList<ClassInfo> getClass_list() {
        return class_list;
    }

    public void setClass_list(ArrayList<ClassInfo> class_list) {
        this.class_list = class_list;
    }

    public ArrayList<StateInfo> getReviewed_list() {
        return reviewed_list;
    }

    public void setReviewed_list(ArrayList<StateInfo> reviewed_list) {
        this.reviewed_list = reviewed_list;
    }

    /**
     * Declared after the other list fields, but field order has no effect on how the class
     * behaves.
     */
    private ArrayList<ProjectInfo> projected_list;

    public ArrayList<ProjectInfo> getProjected_list() {
        return projected_list;
    }

    public void setProjected_list(ArrayList<ProjectInfo> projected_list) {
        this.projected_list = projected_list;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing BlogScreening, created as
     * screening.new RangeInfo(). Serializing one instance also serializes that enclosing object.
     */
    public class RangeInfo implements Serializable{
        private String range_select_name;
        private String range_select_name_id;
        /**
         * An int, not a boolean; nothing in this class gives meaning to its values.
         */
        private int selected;

        public String getRange_select_name() {
            return range_select_name;
        }

        public void setRange_select_name(String range_select_name) {
            this.range_select_name = range_select_name;
        }

        public String getRange_select_name_id() {
            return range_select_name_id;
        }

        public void setRange_select_name_id(String range_select_name_id) {
            this.range_select_name_id = range_select_name_id;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }

    /**
     * Also a non-static inner class, so it is tied to an enclosing BlogScreening in the same way
     * as RangeInfo. Its nested list holds GradeInfo records, which carry their own class and
     * specialty ids and names.
     */
    public class ClassInfo implements Serializable{
        private String class_id;
        private String class_name;
        private ArrayList<GradeInfo> class_item_list;

        public String getSpecialty_name() {
            return specialty_name;
        }

        public void setSpecialty_name(String specialty_name) {
            this.specialty_name = specialty_name;
        }

        /**
         * 专业名称
         */
        private String specialty_name;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public ArrayList<GradeInfo> getClass_item_list() {
            return class_item_list;
        }

        public void setClass_item_list(ArrayList<GradeInfo> class_item_list) {
            this.class_item_list = class_item_list;
        }
    }

    /**
     * Repeats class_id and class_name from ClassInfo and adds a specialty id. Because it is also
     * non-static, creating one needs a BlogScreening instance, not a ClassInfo.
     */
    public class GradeInfo implements Serializable{
        private String class_id;
        private String class_name;
        private String specialty_id;
        private String specialty_name;

        public String getSpecialty_id() {
            return specialty_id;
        }

        public void setSpecialty_id(String specialty_id) {
            this.specialty_id = specialty_id;
        }

        public String getSpecialty_name() {
            return specialty_name;
        }

        public void setSpecialty_name(String specialty_name) {
            this.specialty_name = specialty_name;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

    }

    /**
     * Like RangeInfo, it pairs a display name and id with an int selected flag that has no check
     * on its values.
     */
    public class StateInfo implements Serializable{
        /**
         * 是否被选中
         */
        private int selected;
        private String reviewed_name;
        private String reviewed_id;

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public String getReviewed_name() {
            return reviewed_name;
        }

        public void setReviewed_name(String reviewed_name) {
            this.reviewed_name = reviewed_name;
        }

        public String getReviewed_id() {
            return reviewed_id;
        }

        public void setReviewed_id(String reviewed_id) {
            this.reviewed_id = reviewed_id;
        }
    }


    /**
     * A plain id and name pair, and like the other inner records, it is bound to an enclosing
     * BlogScreening.
     */
    public class ProjectInfo implements Serializable{
        private String projected_id;
        private String projected_name;

        public String getProjected_id() {
            return projected_id;
        }

        public void setProjected_id(String projected_id) {
            this.projected_id = projected_id;
        }

        public String getProjected_name() {
            return projected_name;
        }

        public void setProjected_name(String projected_name) {
            this.projected_name = projected_name;
        }
    }

}
