/*
 * Receives a loaded insurance order and also serves as the tag for its request.
 */
package com.velrania.teacher.insurance.view;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.insurance.entity.InsOrder2VO;

public interface InsOrderView extends RequestTag {

    void setInsDetail(InsOrder2VO data);
}
