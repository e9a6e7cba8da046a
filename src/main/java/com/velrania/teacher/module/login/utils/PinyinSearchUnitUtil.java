/*
 * Serializable subclass of the library's PinyinSearchUnit that adds no behavior; both constructors
 * only forward to the superclass.
 */
package com.velrania.teacher.module.login.utils;

import java.io.Serializable;

public class PinyinSearchUnitUtil extends com.pinyinsearch.model.PinyinSearchUnit implements Serializable{
    public PinyinSearchUnitUtil() {
        super();
    }

    /**
     * 通过字符串构造PinyinSearchUnitUtil对象
     * @param str  要获取拼音检索特征的字符串
     */
    public PinyinSearchUnitUtil(String str) {
        super(str);
    }
}
