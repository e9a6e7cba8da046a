package com.velrania.teacher.module.web.entity;

import java.io.Serializable;

/**
 * h5返回时带回的数据，随 RxWeb 发出
 */

public class GoBackVO implements Serializable {
}
