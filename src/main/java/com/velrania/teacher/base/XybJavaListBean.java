/*
 * Serializable holder for one page of a list response with item type T. The int fields stay 0 and
 * list stays null until the setters fill them, so getList returns null for a bean that was never
 * populated.
 */
package com.velrania.teacher.base;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表：当前页 page、总页数 maxPage、总条数 total 和本页数据 list。
 */
public class XybJavaListBean<T> implements Serializable {
    private int page;
    private int maxPage;
    private int total;
    private List<T> list;

    public int getMaxPage() {
        return maxPage;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
