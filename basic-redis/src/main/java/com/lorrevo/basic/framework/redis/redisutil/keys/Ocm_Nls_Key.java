/*
 * Key prefixes for ocm-nls data. ESBRESPSERVICEBEAN_KEY has no expiry set, WS_APPLY_NOTIFY_KEY has
 * 2 DAYS and RISK_FINAL_APPLY_NOTIFY_INFO_KEY has 1 DAY. Each full prefix is "Ocm_Nls_Key:" plus
 * its raw prefix.
 */
package com.lorrevo.basic.framework.redis.redisutil.keys;

import com.lorrevo.basic.framework.redis.redisutil.BasePrefix;

import java.util.concurrent.TimeUnit;

/**
 * @description: 存储ocm-nls相关信息
 **/
public class Ocm_Nls_Key extends BasePrefix {

    public Ocm_Nls_Key(String prefix) {
        super(prefix);
    }

    public Ocm_Nls_Key(long expireTime, String prefix) {
        super(expireTime, prefix);
    }

    public Ocm_Nls_Key(String prefix, long expireTime, TimeUnit expireTimeUnit) {
        super(prefix, expireTime, expireTimeUnit);
    }

    /**
     * Built with the one-argument form, so expireSeconds() returns 0 and getTimeUnit() returns
     * null for this key.
     */
    public static Ocm_Nls_Key ESBRESPSERVICEBEAN_KEY = new Ocm_Nls_Key("ESBRESPSERVICEBEAN_");

    private static final String WS_APPLY_NOTIFY = "WS_APPLY_NOTIFY_";

    private static final int WS_APPLY_NOTIFY_TIME = 2; //默认2天

    private static final TimeUnit WS_APPLY_NOTIFY_TIME_UNIT = TimeUnit.DAYS;

    public static Ocm_Nls_Key WS_APPLY_NOTIFY_KEY = new Ocm_Nls_Key(WS_APPLY_NOTIFY, WS_APPLY_NOTIFY_TIME, WS_APPLY_NOTIFY_TIME_UNIT);

    private static final String RISK_FINAL_APPLY_NOTIFY_INFO = "RISK_FINAL_APPLY_NOTIFY_INFO_";

    private static final int RISK_FINAL_APPLY_NOTIFY_INFO_TIME = 1; //默认1天

    private static final TimeUnit RISK_FINAL_APPLY_NOTIFY_INFO_TIME_UNIT = TimeUnit.DAYS;

    /**
     * Resolves to "Ocm_Nls_Key:RISK_FINAL_APPLY_NOTIFY_INFO_" with an expiry of 1 in DAYS.
     */
    public static Ocm_Nls_Key RISK_FINAL_APPLY_NOTIFY_INFO_KEY = new Ocm_Nls_Key(RISK_FINAL_APPLY_NOTIFY_INFO, RISK_FINAL_APPLY_NOTIFY_INFO_TIME, RISK_FINAL_APPLY_NOTIFY_INFO_TIME_UNIT);
}
