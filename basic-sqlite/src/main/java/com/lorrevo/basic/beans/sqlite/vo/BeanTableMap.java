/*
 * Mutable holder pairing a table name with a list of column-mapping entries through plain getters
 * and setters; the list reference is stored and returned as given, so callers share it.
 */
package com.lorrevo.basic.beans.sqlite.vo;

import java.util.List;

public class BeanTableMap {
    private String tableName;
    private List<BeanColumnMaps> beanColumnMapList;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public List<BeanColumnMaps> getBeanColumnMapList() {
        return beanColumnMapList;
    }

    public void setBeanColumnMapList(List<BeanColumnMaps> beanColumnMapList) {
        this.beanColumnMapList = beanColumnMapList;
    }
}
