/*
 * Lists nine kinds of logged operation, from login to other. Each carries a string code from "0"
 * to "8" and a Chinese label, and getters expose both.
 */
package com.lorrevo.basic.framework.web.operlog;

/**
 * @DESC: 操作类型
 */
public enum OperLogType {
    //0.登陆
    LOGIN("0","登陆"),
    //1.退出
    LOGOUT("1","退出"),
    //2.查询
    QUERY("2","查询"),
    //3.新增
    ADD("3","新增"),
    //4.更新
    UPDATE("4","更新"),
    //5.删除
    DEL("5","删除"),
    //6.下载
    DOWN("6","下载"),
    //7.导入
    UPLOAD("7","导入"),
    //8.其他
    OTHER("8","其他");

    /**
     * Codes follow declaration order, so each equals ordinal() as a string; for example UPDATE has
     * ordinal 4 and code "4".
     */
    String operType;

    String descript;

    OperLogType(String operType, String descript) {
        this.operType = operType;
        this.descript = descript;
    }

    public String getOperType() {
        return operType;
    }

    public String getDescript() {
        return descript;
    }
}
