/*
 * Serializable request for the flow engine: a business serial number, an event id and an untyped
 * data payload. It is built either empty or from the first two.
 */
package com.lorrevo.basic.beans.core.vo;

import java.io.Serializable;

/**
 * 流程引擎请求VO
 */
public class EngineHttpRequestVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String bizSerno;

    private String eventId;

    /**
     * Declared as Object, so any payload fits. Serializing the request succeeds only if the
     * runtime payload is serializable too.
     */
    private Object data;

    public EngineHttpRequestVO() {
    }

    /**
     * Leaves data null; callers set the payload separately.
     */
    public EngineHttpRequestVO(String bizSerno, String eventId) {
        this.bizSerno = bizSerno;
        this.eventId = eventId;
    }

    public String getBizSerno() {
        return bizSerno;
    }

    public void setBizSerno(String bizSerno) {
        this.bizSerno = bizSerno;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
