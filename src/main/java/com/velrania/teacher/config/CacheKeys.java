package com.velrania.teacher.config;

/**
 * 缓存目录里的文件名。
 */
public class CacheKeys {
    /** 地区列表 */
    public static final String ADDRESS_LIST_FILE = "address_list";
}
