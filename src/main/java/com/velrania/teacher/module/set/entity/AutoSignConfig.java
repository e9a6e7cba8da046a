/*
 * Keeps one shared, in-memory copy of the auto sign-in weekday choices: seven Id8NameVO entries
 * with ids "1" to "7" for Monday to Sunday. Each is marked selected from a JSON array of day
 * numbers read from preferences, which defaults to [1,2,3,4,5]. Screens toggle days with
 * setAutoSignDay and read the list with getDays, then take a JSON id string for saving and a
 * display string of names. The object lives until setFinish drops it, after which getInstance
 * builds a fresh one from preferences.
 */
package com.velrania.teacher.module.set.entity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.utils.SpUtils;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AutoSignConfig implements Serializable {

    /**
     * Built lazily by getInstance from the first context passed; later contexts are ignored until
     * setFinish clears it.
     */
    private static AutoSignConfig instance = null;


    private List<Id8NameVO> days = new ArrayList<>();
    private boolean isAutoSign;

    private AutoSignConfig(Context context) {
        Id8NameVO id8NameVO;
        String day;
        for (int i = 1; i <= 7; i++) {
            // 创建自动签到日期
            id8NameVO = new Id8NameVO();
            id8NameVO.setId(String.valueOf(i));
            switch (i) {
                case 1:
                    day = "周一";
                    break;
                case 2:
                    day = "周二";
                    break;
                case 3:
                    day = "周三";
                    break;
                case 4:
                    day = "周四";
                    break;
                case 5:
                    day = "周五";
                    break;
                case 6:
                    day = "周六";
                    break;
                case 7:
                    day = "周日";
                    break;
                default:
                    day = "";
                    break;
            }
            id8NameVO.setName(day);
            days.add(id8NameVO);
        }
        // 已选择的自动签到日期
        String autoSignDays = SpUtils
            .getString(context, ConfigKeys.appConfigKey, PreferenceKeys.autoSignDays, "[1,2,3,4,5]");
        // For the default string this parses to 1 through 5, so Monday to Friday end up selected.
        List<Integer> autoSignDaysList = new Gson()
            .fromJson(autoSignDays, new TypeToken<List<Integer>>() {
            }.getType());
        // 设置已选择的自动签到日期
        for (Id8NameVO vo : days) {
            for (Integer selectedId : autoSignDaysList) {
                // The Integer is unboxed before comparing, so this is a value match; numbers
                // outside 1 to 7 select nothing.
                if (selectedId == Integer.parseInt(vo.getId())) {
                    vo.setSelected(true);
                }
            }
        }
    }

    public static AutoSignConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AutoSignConfig(context);
        }
        return instance;
    }

    public List<Id8NameVO> getDays() {
        return days;
    }

    /**
     * Returns the selected ids in the same JSON form the constructor reads; e.g. Monday and
     * Wednesday selected gives "[1,3]".
     */
    public String getSelectedDayIdsStr() {
        // 已选择的自动签到日期
        List<Integer> selectedDayIds = new ArrayList<>();
        for (Id8NameVO vo : days) {
            if (vo.isSelected()) {
                selectedDayIds.add(Integer.parseInt(vo.getId()));
            }
        }
        return new Gson().toJson(selectedDayIds);
    }

    public String getSelectedDaysStr() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Id8NameVO vo : days) {
            if (vo.isSelected()) {
                stringBuilder.append(vo.getName() + "、");
            }
        }
        String result = stringBuilder.toString();
        // Drops the trailing separator; e.g. Monday and Wednesday give "周一、周三", and no selection
        // stays an empty string.
        if (StringUtils.isNotEmpty(result)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    public boolean isAutoSign() {
        return isAutoSign;
    }

    public void setAutoSign(boolean autoSign) {
        isAutoSign = autoSign;
    }

    /**
     * dayId runs 1 to 7 and maps to list index dayId - 1; any other value throws
     * IndexOutOfBoundsException.
     */
    public void setAutoSignDay(int dayId, boolean selected) {
        days.get(dayId - 1).setSelected(selected);
    }

    public void setFinish() {
        instance = null;
    }

}
