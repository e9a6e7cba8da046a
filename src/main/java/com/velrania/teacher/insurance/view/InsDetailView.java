/*
 * Receives a loaded insurance detail; as a RequestTag it also tags the request.
 */
package com.velrania.teacher.insurance.view;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.insurance.entity.InsDetail2VO;

public interface InsDetailView extends RequestTag {

    void setInsDetail(InsDetail2VO data);
}
