package com.lorrevo.basic.beans.core.base;

import java.util.Map;

/**
 * 获取规则DAO
 */
public interface DataOptionalAuthorityDao {

    /**
     * 个人
     */
    public int getByOwner(Map<String, String> primaryKey);

    /**
     * 当前机构
     */
    public int getByCurrOrg(Map<String, String> primaryKey);

    /**
     * 下属机构
     */
    public int getByCurrDownOrg(Map<String, String> primaryKey);
}
