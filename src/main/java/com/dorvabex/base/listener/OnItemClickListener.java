package com.dorvabex.base.listener;

/**
 * Click on one item of a list: its position and its data.
 */
public interface OnItemClickListener<T> {

    void onItemClick(int position, T data);
}
