/*
 * Holds one row of SQLite's schema table: the kind of object, its name, the table it belongs to
 * and the SQL that created it.
 */
package com.lorrevo.basic.beans.sqlite.vo;

/**
 * A row of sqlite_master.
 */
public class SqliteMaster {
    private String type;
    private String name;
    /**
     * For an index or trigger, the table it is attached to; for a table, its own name.
     */
    private String tableName;
    private String sql;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }
}
