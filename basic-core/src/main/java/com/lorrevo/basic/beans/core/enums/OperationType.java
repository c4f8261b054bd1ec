/*
 * Lists resource operation kinds, each with a lowercase string id read through getOperationId.
 * There is no lookup from an id back to its constant.
 */
package com.lorrevo.basic.beans.core.enums;

/**
 * 资源操作类型
 */
public enum OperationType {
    Create("create"), Edit("edit"), Delete("delete"), Detail("detail"), Commit("commit"), Approve("approve"), Visit("visit"), Export("export");

    private String operationId;

    private OperationType(String operationId) {
        this.operationId = operationId;
    }

    public String getOperationId() {
        return operationId;
    }

}
