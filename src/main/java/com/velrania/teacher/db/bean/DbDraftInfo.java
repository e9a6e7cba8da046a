/*
 * Keeps a blog draft as an ORMLite row in tb_draft, together with word-count thresholds and
 * project dates stored in the same row. Because id starts at 1 and has no setter, each instance
 * built in code targets the same primary key, so saving any new draft with createOrUpdate replaces
 * a single row rather than adding one. Every field except blog_version is mapped to a column, and
 * accessors read and write fields directly without checks.
 */
package com.velrania.teacher.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_draft")
public class DbDraftInfo implements Serializable{
    /**
     * The three *_least_word_num ints default to 0 and are stored as given; nothing in this class
     * measures blog_body against them.
     */
    @DatabaseField(columnName = "daily_blog_least_word_num")
    private int daily_blog_least_word_num;
    @DatabaseField(columnName = "filiter_body")
    private String filiter_body;
    /**
     * Not annotated, so blog_version is lost when a draft is saved and reads null after loading.
     */
    private String blog_version;
    /**
     * Primary key initialized to 1 with no setter. For example, saving two new drafts in turn with
     * createOrUpdate leaves one row holding the second draft.
     */
    @DatabaseField(id = true)
    private int id = 1;
    /**
     * The three flags use three types: isSelected is a boolean, isSubmited an int defaulting to 0,
     * and is_draft a String defaulting to "0", so callers must compare each in its own type.
     */
    @DatabaseField(columnName = "isSelected")
    private boolean isSelected;
    @DatabaseField(columnName = "isSubmited")
    private int isSubmited;
    @DatabaseField(columnName = "monthly_blog_least_word_num")
    private int monthly_blog_least_word_num;
    /**
     * Project dates are free-form Strings, null until set, with no format enforced.
     */
    @DatabaseField(columnName = "project_end_date")
    private String project_end_date;
    @DatabaseField(columnName = "project_start_date")
    private String project_start_date;
    @DatabaseField(columnName = "week_blog_least_word_num")
    private int week_blog_least_word_num;
    /**
     * Fields from here down start with non-null defaults (empty strings, or the literal values
     * shown), so getters on a fresh draft return non-null values until a caller passes null to a
     * setter.
     */
    @DatabaseField(columnName = "blog_id")
    private String blog_id = "";
    @DatabaseField(columnName = "blog_title")
    private String blog_title = "";
    @DatabaseField(columnName = "blog_body")
    private String blog_body = "";
    /**
     * blog_visicty and blog_type default to the strings "1" and "0"; both are Strings here,
     * whereas DbBlog holds blog_type as an int.
     */
    @DatabaseField(columnName = "blog_visicty")
    private String blog_visicty = "1";
    @DatabaseField(columnName = "blog_type")
    private String blog_type = "0";
    @DatabaseField(columnName = "plan_id")
    private String plan_id = "";
    @DatabaseField(columnName = "create_time")
    private String create_time = "";
    @DatabaseField(columnName = "blog_date")
    private String blog_date = "";
    @DatabaseField(columnName = "is_draft")
    private String is_draft = "0";

    public String getBlog_body() {
        return this.blog_body;
    }

    public String getBlog_date() {
        return this.blog_date;
    }

    public String getBlog_id() {
        return this.blog_id;
    }

    public String getBlog_title() {
        return this.blog_title;
    }

    public String getBlog_type() {
        return this.blog_type;
    }

    public String getBlog_version() {
        return this.blog_version;
    }

    public String getBlog_visicty() {
        return this.blog_visicty;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public int getDaily_blog_least_word_num() {
        return this.daily_blog_least_word_num;
    }

    public String getFiliter_body() {
        return this.filiter_body;
    }

    public int getId() {
        return this.id;
    }

    public int getIsSubmited() {
        return this.isSubmited;
    }

    public String getIs_draft() {
        return this.is_draft;
    }

    public int getMonthly_blog_least_word_num() {
        return this.monthly_blog_least_word_num;
    }

    public String getPlan_id() {
        return this.plan_id;
    }

    public String getProject_end_date() {
        return this.project_end_date;
    }

    public String getProject_start_date() {
        return this.project_start_date;
    }

    public int getWeek_blog_least_word_num() {
        return this.week_blog_least_word_num;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setBlog_body(String blog_body) {
        this.blog_body = blog_body;
    }

    public void setBlog_date(String blog_date) {
        this.blog_date = blog_date;
    }

    public void setBlog_id(String blog_id) {
        this.blog_id = blog_id;
    }

    public void setBlog_title(String blog_title) {
        this.blog_title = blog_title;
    }

    public void setBlog_type(String blog_type) {
        this.blog_type = blog_type;
    }

    public void setBlog_version(String blog_version) {
        this.blog_version = blog_version;
    }

    public void setBlog_visicty(String blog_visicty) {
        this.blog_visicty = blog_visicty;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDaily_blog_least_word_num(int daily_blog_least_word_num) {
        this.daily_blog_least_word_num = daily_blog_least_word_num;
    }

    public void setFiliter_body(String filiter_body) {
        this.filiter_body = filiter_body;
    }

    public void setIsSubmited(int isSubmited) {
        this.isSubmited = isSubmited;
    }

    public void setIs_draft(String is_draft) {
        this.is_draft = is_draft;
    }

    public void setMonthly_blog_least_word_num(int monthly_blog_least_word_num) {
        this.monthly_blog_least_word_num = monthly_blog_least_word_num;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public void setProject_end_date(String project_end_date) {
        this.project_end_date = project_end_date;
    }

    public void setProject_start_date(String project_start_date) {
        this.project_start_date = project_start_date;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setWeek_blog_least_word_num(int week_blog_least_word_num) {
        this.week_blog_least_word_num = week_blog_least_word_num;
    }
}
