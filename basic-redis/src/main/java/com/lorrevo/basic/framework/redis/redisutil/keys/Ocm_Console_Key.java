/*
 * Key prefix for ocm-console data. The one shared instance, PRD_INFO_KEY, resolves to
 * "Ocm_Console_Key:PRD_INFO_" with an expiry of 30 in DAYS.
 */
package com.lorrevo.basic.framework.redis.redisutil.keys;

import com.lorrevo.basic.framework.redis.redisutil.BasePrefix;

import java.util.concurrent.TimeUnit;

/**
 * @description: 存储ocm-console相关信息
 **/
public class Ocm_Console_Key extends BasePrefix {

    public Ocm_Console_Key(String prefix) {
        super(prefix);
    }

    public Ocm_Console_Key(int expireSeconds, String prefix) {
        super(expireSeconds, prefix);
    }

    public Ocm_Console_Key(String prefix, long expireTime, TimeUnit expireTimeUnit) {
        super(prefix, expireTime, expireTimeUnit);
    }

    private static final String PRD_INFO = "PRD_INFO_";

    private static final int PRD_INFO_EXPIRE_TIME = 30; //默认30天

    private static final TimeUnit PRD_INFO_EXPIRE_TIME_UNIT = TimeUnit.DAYS;

    /**
     * Its TimeUnit constant is declared above, so it is already set when this static field is
     * built.
     */
    public static Ocm_Console_Key PRD_INFO_KEY = new Ocm_Console_Key(PRD_INFO, PRD_INFO_EXPIRE_TIME, PRD_INFO_EXPIRE_TIME_UNIT);
}
