/*
 * Contract for fetching id-name items for the linked picker: the root list, the children of an
 * item, its siblings and search results, each handed back as a list through a callback.
 */
package com.velrania.teacher.module.login.linkage_data_selecte;

import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.List;

public interface LinkageDataLoader {
    /**
     * Carries only results; the interface has no failure method.
     */
    interface ResultCallback<T> {
        void onSuccess(List<T> result);
    }

    void loadRootItems(ResultCallback<Id8NameVO> callback);

    void loadChildItems(Id8NameVO category, ResultCallback<Id8NameVO> callback);

    void loadSiblingItems(Id8NameVO category, ResultCallback<Id8NameVO> callback);

    void loadSearchItems(Id8NameVO category, ResultCallback<Id8NameVO> callback);
}
