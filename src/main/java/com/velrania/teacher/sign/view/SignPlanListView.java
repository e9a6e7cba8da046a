package com.velrania.teacher.sign.view;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.sign.entity.SignPlanListVO;

// MVP中的View或者说MV中的V
public interface SignPlanListView extends BaseListView<SignPlanListVO> {
}
