package com.lorrevo.basic.beans.core.base;

import java.util.Map;

/**
 * 可选数据权限控制判断
 */
public interface DataOptionalAuthority {

    /**
     * 可选权限判断
     * @param primaryKey 关联主键条件
     * @param dataRule 规则
     * @return 是否有权限
     */
    boolean checkOptionalAuthority(Map<String, String> primaryKey, String dataRule);

}
