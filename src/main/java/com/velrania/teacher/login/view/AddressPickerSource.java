/*
 * Feeds a linked province, city and school picker; each level below provinces is loaded from the
 * item chosen above it, with results sent to a callback.
 */
package com.velrania.teacher.login.view;

import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.login.linkage_data_selecte.LinkageDataLoader;

public interface AddressPickerSource {

    void loadSchools(Id8NameVO objBySelect, LinkageDataLoader.ResultCallback<Id8NameVO> resultCallback);

    void loadProvinces(LinkageDataLoader.ResultCallback<Id8NameVO> resultCallback);

    void loadCities(Id8NameVO objBySelect, LinkageDataLoader.ResultCallback<Id8NameVO> resultCallback);
}
