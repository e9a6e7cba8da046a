package com.dorvabex.weight.wheel.adapters;

import android.content.Context;

/**
 * Base of the wheel adapters whose rows are texts: a subclass gives the number of rows and the
 * text of each.
 */
public abstract class BaseWheelTextAdapter {
    protected Context context;

    protected BaseWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);
}
