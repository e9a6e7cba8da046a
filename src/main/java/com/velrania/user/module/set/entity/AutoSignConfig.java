/*
 * Keeps a single process-wide auto-sign setting: a flag and seven day entries with ids 1 to 7,
 * built once by getInstance and shared until setFinish drops it. The constructor marks days as
 * selected from a JSON array of ids stored in preferences, defaulting to [1,2,3,4,5]. Callers flip
 * days through setAutoSignDay or through the items returned by getDays. They read the choice back
 * either as joined names or as a JSON id array of the same shape the constructor parses.
 */
package com.velrania.user.module.set.entity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.utils.SpUtils;
import com.dorvabex.utils.StringUtils;
import com.velrania.user.config.AppConfig;
import com.velrania.user.config.PrefKeys;
import com.velrania.user.module.common.entity.Id8Name;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AutoSignConfig implements Serializable {
    private boolean         isAutoSign;
    private List<Id8Name>   days;
    private static AutoSignConfig instance;
    /**
     * The context is used only when the instance is first built; later calls ignore it.
     */
    public static AutoSignConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AutoSignConfig(context);
        }
        return instance;
    }

    private AutoSignConfig(Context context) {
        days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            Id8Name id8Name = new Id8Name();
            id8Name.setId(String.valueOf(i));
            String name = "";
            switch (i) {
                case 1:
                    name = "周一";
                    break;
                case 2:
                    name = "周二";
                    break;
                case 3:
                    name = "周三";
                    break;
                case 4:
                    name = "周四";
                    break;
                case 5:
                    name = "周五";
                    break;
                case 6:
                    name = "周六";
                    break;
                case 7:
                    name = "周日";
                    break;
            }
            id8Name.setName(name);
            days.add(id8Name);
        }
        // With the default, ids 1 through 5 are selected and 6 and 7 are not. Ids outside 1 to 7
        // in the stored array match no day and are ignored.
        String daysJson = SpUtils.getString(context, AppConfig.PREFS_NAME, PrefKeys.AUTO_SIGN_DAYS, "[1,2,3,4,5]");
        List<Integer> autoDayIds = new Gson().fromJson(daysJson, new TypeToken<List<Integer>>() {
        }.getType());
        for (Id8Name id8Name : days) {
            for (Integer autoDayId : autoDayIds) {
                if (autoDayId == Integer.parseInt(id8Name.getId())) {
                    id8Name.setSelected(true);
                }
            }
        }
    }

    public boolean isAutoSign() {
        return isAutoSign;
    }

    public void setAutoSign(boolean autoSign) {
        isAutoSign = autoSign;
    }

    public List<Id8Name> getDays() {
        return days;
    }

    /**
     * day is 1-based, so day 3 changes index 2, and a value outside 1 to 7 throws
     * IndexOutOfBoundsException.
     */
    public void setAutoSignDay(int day, boolean isAutoSign) {
        days.get(day - 1).setSelected(isAutoSign);
    }


    public String getSelectedDaysStr() {
        StringBuilder sb = new StringBuilder();
        for (Id8Name id8Name : days) {
            if (id8Name.isSelected()) {
                sb.append(id8Name.getName() + "、");
            }
        }
        String daysStr = sb.toString();
        if (StringUtils.isNotEmpty(daysStr)){
            // Drops the trailing separator, so days 1 and 3 give their two names joined by one
            // separator; with nothing selected the result stays empty.
            daysStr = daysStr.substring(0, daysStr.length() - 1);
        }
        return daysStr;
    }

    public String getSelectedDayIdsStr() {
        List<Integer> autoDayIds = new ArrayList<>();
        for (Id8Name id8Name : days) {
            if (id8Name.isSelected()) {
                autoDayIds.add(Integer.parseInt(id8Name.getId()));
            }
        }
        // With days 1 and 3 selected this yields [1,3], and with none it yields [].
        return new Gson().toJson(autoDayIds);
    }

    public void setFinish() {
        // The next getInstance rebuilds from preferences, so isAutoSign returns to false and any
        // day changes not saved elsewhere are lost.
        instance = null;
    }

}
