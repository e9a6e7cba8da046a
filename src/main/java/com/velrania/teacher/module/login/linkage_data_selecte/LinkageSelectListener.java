/*
 * Callbacks from the linked picker: a tab change, a new selection across the four levels, and a
 * confirm that carries the same four levels with the active tab index.
 */
package com.velrania.teacher.module.login.linkage_data_selecte;

import com.velrania.teacher.module.common.entity.Id8NameVO;

public interface LinkageSelectListener {
    void onTabChanged(int tabIndex);

    void onItemChanged(int tabIndex, Id8NameVO level1, Id8NameVO level2, Id8NameVO level3, Id8NameVO level4);

    void onConfirm(int tabIndex, Id8NameVO level1, Id8NameVO level2, Id8NameVO level3, Id8NameVO level4);
}
