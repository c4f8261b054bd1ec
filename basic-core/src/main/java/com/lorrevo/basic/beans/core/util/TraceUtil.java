/*
 * Holds four trace values for each thread. Each setter stores into its own ThreadLocal, and the
 * matching getter reads it back only on the same thread. A getter returns null on a thread that
 * has not set its value.
 */
package com.lorrevo.basic.beans.core.util;

/**
 * 链路追踪信息, one set per thread
 */
public final class TraceUtil {

    /**
     * Nothing here removes a value, so a value stays on its thread until it is set again.
     */
    private static final ThreadLocal<String> TRACE_ID = new ThreadLocal<>();
    private static final ThreadLocal<String> PLAFM_ID = new ThreadLocal<>();
    private static final ThreadLocal<String> PLAFM_USR_ID = new ThreadLocal<>();
    private static final ThreadLocal<String> CNSMR_TXN_CD = new ThreadLocal<>();

    /**
     * Reads only the calling thread's value; values set on other threads are not visible here.
     */
    public static String getTraceId() {
        return TRACE_ID.get();
    }

    public static void setTraceId(String traceId) {
        TRACE_ID.set(traceId);
    }

    public static String getPlafmID() {
        return PLAFM_ID.get();
    }

    public static void setPlafmID(String plafmID) {
        PLAFM_ID.set(plafmID);
    }

    public static String getPlafmUsrID() {
        return PLAFM_USR_ID.get();
    }

    public static void setPlafmUsrID(String plafmUsrID) {
        PLAFM_USR_ID.set(plafmUsrID);
    }

    public static String getCnsmrTxnCd() {
        return CNSMR_TXN_CD.get();
    }

    public static void setCnsmrTxnCd(String cnsmrTxnCd) {
        CNSMR_TXN_CD.set(cnsmrTxnCd);
    }
}
