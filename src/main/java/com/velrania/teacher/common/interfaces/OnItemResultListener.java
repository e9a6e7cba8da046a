/*
 * Callback that receives an item together with its position.
 */
package com.velrania.teacher.common.interfaces;

public interface OnItemResultListener<T> {
    void onItemResult(int pos, T item);
}
