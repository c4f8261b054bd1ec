/*
 * Customer white-list key prefixes, each with a one-day expiry. The two shared instances resolve
 * to "CusKey:ORG_WHITE_LIST_E" and "CusKey:CUS_WHITE_LIST_E", each with an expiry of 1 in DAYS.
 */
package com.lorrevo.basic.framework.redis.redisutil.keys;

import com.lorrevo.basic.framework.redis.redisutil.BasePrefix;

import java.util.concurrent.TimeUnit;

/**
 * @description: 存储客户相关信息
 **/
public class CusKey extends BasePrefix {

    public CusKey(String prefix) {
        super(prefix);
    }

    public CusKey(int expireSeconds, String prefix) {
        super(expireSeconds, prefix);
    }

    public CusKey(String prefix, long expireTime, TimeUnit expireTimeUnit) {
        super(prefix, expireTime, expireTimeUnit);
    }

    /**
     * 集团白名单 ORG_WHITE_LIST_E
     */
    private static final String ORG_WHITE_LIST_E = "ORG_WHITE_LIST_E";

    private static final int ORG_WHITE_LIST_E_EXPIRE_TIME = 1; //默认一天

    private static final TimeUnit ORG_WHITE_LIST_E_EXPIRE_TIME_UNIT = TimeUnit.DAYS;

    /**
     * Static fields initialize in textual order, so the TimeUnit constant must stay declared above
     * this line, or the key would be built with a null unit. The String and int compile-time
     * constants are unaffected.
     */
    public static CusKey ORG_WHITE_LIST_E_KEY = new CusKey(ORG_WHITE_LIST_E, ORG_WHITE_LIST_E_EXPIRE_TIME, ORG_WHITE_LIST_E_EXPIRE_TIME_UNIT);

    /**
     * 个人白名单 CUS_WHITE_LIST_E
     */
    private static final String CUS_WHITE_LIST_E = "CUS_WHITE_LIST_E";

    private static final int CUS_WHITE_LIST_E_EXPIRE_TIME = 1; //默认一天

    private static final TimeUnit CUS_WHITE_LIST_E_EXPIRE_TIME_UNIT = TimeUnit.DAYS;

    public static CusKey CUS_WHITE_LIST_E_KEY = new CusKey(CUS_WHITE_LIST_E, CUS_WHITE_LIST_E_EXPIRE_TIME, CUS_WHITE_LIST_E_EXPIRE_TIME_UNIT);
}
