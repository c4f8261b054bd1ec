/*
 * Serializable response from the flow engine: a success flag, an error code and message, and an
 * untyped data payload.
 */
package com.lorrevo.basic.beans.core.vo;

import java.io.Serializable;

/**
 * 流程引擎响应VO
 */
public class EngineHttpResponseVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so it reads false until it is set.
     */
    private boolean result;

    private String errorCode;

    private String errorMsg;

    /**
     * Any object fits here. A payload that is not serializable makes serializing the whole
     * response fail.
     */
    private Object data;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
