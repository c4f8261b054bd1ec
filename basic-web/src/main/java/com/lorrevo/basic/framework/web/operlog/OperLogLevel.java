/*
 * Defines three operation levels for logging: query, export or download, and data changes. Each
 * pairs a string code from "1" to "3" with a Chinese description, and getters expose both.
 */
package com.lorrevo.basic.framework.web.operlog;

/**
 * @DESC: 操作等级
 */
public enum OperLogLevel {
    //1.查询
    LEVEL1("1","查询"),

    //2.导出、下载数据等
    LEVEL2("2","导出、下载数据等"),

    //3.新增、更新、删除
    LEVEL3("3","新增、更新、删除");

    /**
     * Code is always ordinal()+1, so LEVEL2 has ordinal 1 and code "2".
     */
    String level;

    String descript;

    OperLogLevel(String level, String descript) {
        this.level = level;
        this.descript = descript;
    }

    public String getLevel() {
        return level;
    }

    public String getDescript() {
        return descript;
    }
}
