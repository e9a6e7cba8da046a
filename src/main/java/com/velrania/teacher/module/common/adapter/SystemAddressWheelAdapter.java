/*
 * Feeds address names into a wheel picker by overriding BaseWheelTextAdapter's text and count
 * hooks. The list can be swapped with setAddresses.
 */
package com.velrania.teacher.module.common.adapter;

import android.content.Context;

import com.dorvabex.weight.wheel.adapters.BaseWheelTextAdapter;
import com.velrania.teacher.module.common.entity.SystemAddressListVO;

import java.util.ArrayList;

public class SystemAddressWheelAdapter extends BaseWheelTextAdapter {
    private ArrayList<SystemAddressListVO.SystemAddressInfo> addresses;

    public SystemAddressWheelAdapter(Context context, ArrayList<SystemAddressListVO.SystemAddressInfo> addresses) {
        super(context);
        this.addresses = addresses;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // When the list is null, this returns one blank entry to go with the count of 1 below.
        return addresses != null ? addresses.get(index).getName() : " ";
    }

    public ArrayList<SystemAddressListVO.SystemAddressInfo> getAddresses() {
        return addresses;
    }

    @Override
    public int getItemsCount() {
        // A null list reports 1, not 0, so the wheel shows a single blank slot instead of nothing.
        return addresses != null ? addresses.size() : 1;
    }

    public void setAddresses(ArrayList<SystemAddressListVO.SystemAddressInfo> addresses) {
        // Only replaces the reference. Any redraw of the wheel is left to the caller.
        this.addresses = addresses;
    }
}
