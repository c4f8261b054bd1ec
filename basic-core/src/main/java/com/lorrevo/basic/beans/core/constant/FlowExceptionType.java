/*
 * Ranks exception scopes by integer level, from DEFAULT 0 through TASK 1 up to FLOW 4.
 */
package com.lorrevo.basic.beans.core.constant;

/**
 * <pre>
 * Title:异常级别
 * Description:
 * </pre>
 */
public enum FlowExceptionType {
    TASK(1), NODE(2), EVENT(3), FLOW(4), DEFAULT(0);

    private int level;

    FlowExceptionType(int l){
        this.level = l;
    }

    public int getLevel(){
        return this.level;
    }

    /**
     * Strictly greater: FLOW over TASK is true, but equal levels give false.
     */
    public boolean isHighLevel(FlowExceptionType type){
        return this.level > type.getLevel();
    }
}
