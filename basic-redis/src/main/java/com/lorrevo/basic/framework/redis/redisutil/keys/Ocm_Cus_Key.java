/*
 * White-list key prefixes for ocm-customer, each with a one-day expiry. The raw prefixes end in an
 * underscore, and the full prefixes are "Ocm_Cus_Key:ORG_WHITE_LIST_E_" and
 * "Ocm_Cus_Key:CUS_WHITE_LIST_E_", so they never equal CusKey's similarly named prefixes.
 */
package com.lorrevo.basic.framework.redis.redisutil.keys;

import com.lorrevo.basic.framework.redis.redisutil.BasePrefix;

import java.util.concurrent.TimeUnit;

/**
 * @description: 存储ocm-customer白名单等客户信息
 **/
public class Ocm_Cus_Key extends BasePrefix {

    public Ocm_Cus_Key(String prefix) {
        super(prefix);
    }

    public Ocm_Cus_Key(int expireSeconds, String prefix) {
        super(expireSeconds, prefix);
    }

    public Ocm_Cus_Key(String prefix, long expireTime, TimeUnit expireTimeUnit) {
        super(prefix, expireTime, expireTimeUnit);
    }

    private static final String ORG_WHITE_LIST_E = "ORG_WHITE_LIST_E_";

    private static final int ORG_WHITE_LIST_E_EXPIRE_TIME = 1; //默认一天

    private static final TimeUnit ORG_WHITE_LIST_E_EXPIRE_TIME_UNIT = TimeUnit.DAYS;

    /**
     * The int 1 widens to the long expireTime. The DAYS field above must be initialized before
     * this line runs, which textual order guarantees.
     */
    public static Ocm_Cus_Key ORG_WHITE_LIST_E_KEY = new Ocm_Cus_Key(ORG_WHITE_LIST_E, ORG_WHITE_LIST_E_EXPIRE_TIME, ORG_WHITE_LIST_E_EXPIRE_TIME_UNIT);

    private static final String CUS_WHITE_LIST_E = "CUS_WHITE_LIST_E_";

    private static final int CUS_WHITE_LIST_E_EXPIRE_TIME = 1; //默认一天

    private static final TimeUnit CUS_WHITE_LIST_E_EXPIRE_TIME_UNIT = TimeUnit.DAYS;

    public static Ocm_Cus_Key CUS_WHITE_LIST_E_KEY = new Ocm_Cus_Key(CUS_WHITE_LIST_E, CUS_WHITE_LIST_E_EXPIRE_TIME, CUS_WHITE_LIST_E_EXPIRE_TIME_UNIT);
}
