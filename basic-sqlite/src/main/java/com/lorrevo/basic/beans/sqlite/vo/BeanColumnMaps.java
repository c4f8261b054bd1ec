/*
 * Groups a table name with the column mappings of one bean, plus the paging of a list query, so
 * that a query can carry all of them together.
 */
package com.lorrevo.basic.beans.sqlite.vo;

import java.util.List;

/**
 * A table's column mappings for one bean, with the paging of a list query.
 */
public class BeanColumnMaps {
    private String tableName;
    private List<BeanColumnMap> mappings;
    /**
     * Row count and starting row of a paged list query; both are Integer so they can be left null.
     */
    private Integer limit;
    private Integer offset;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public List<BeanColumnMap> getMappings() {
        return mappings;
    }

    public void setMappings(List<BeanColumnMap> mappings) {
        this.mappings = mappings;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }
}
