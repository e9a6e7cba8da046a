/*
 * Holds no data of its own beyond the rxId handed to the BaseRx constructor.
 */
package com.velrania.teacher.common.rx;

import com.velrania.teacher.base.BaseRx;

public class RxFeedback extends BaseRx {

    public RxFeedback(int rxId) {
        super(rxId);
    }

}
