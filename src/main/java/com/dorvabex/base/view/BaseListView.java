package com.dorvabex.base.view;

import java.util.List;

/**
 * A screen that shows a paged list: clearList empties it, updataList appends a loaded page.
 */
public interface BaseListView<T> extends RequestTag {

    void clearList();

    void updataList(List<T> list);
}
