package com.dorvabex.base.mvp;

/**
 * Presenter of a paged list. refresh clears the list and loads it again from the first page,
 * loadList loads the current page, loadMore the next one.
 */
public interface BaseListPresenter {

    void refresh(boolean showLoading);

    void loadList(boolean showLoading);

    void loadMore();
}
