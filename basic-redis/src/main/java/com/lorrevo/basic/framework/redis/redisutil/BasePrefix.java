/*
 * Base for Redis key prefixes: it holds an expiry amount, an optional TimeUnit and a raw prefix.
 * The full prefix is the subclass's simple name, a colon and the raw prefix, so equal raw prefixes
 * in different subclasses differ.
 */
package com.lorrevo.basic.framework.redis.redisutil;

import java.util.concurrent.TimeUnit;

public abstract class BasePrefix implements KeyPrefix {

    private long expireTime;

    private TimeUnit expireTimeUnit;

    private String prefix;

    public BasePrefix(String prefix) {
        this(0, prefix);
    }

    public BasePrefix(long expireTime, String prefix) {
        this.expireTime = expireTime;
        this.prefix = prefix;
    }

    public BasePrefix(String prefix, long expireTime, TimeUnit expireTimeUnit) {
        this.expireTime = expireTime;
        this.expireTimeUnit = expireTimeUnit;
        this.prefix = prefix;
    }

    @Override
    public long expireSeconds() {
        // The amount is returned as stored and counts in getTimeUnit() when a unit was set, e.g. 1
        // for a one-day key.
        return expireTime;
    }

    @Override
    public TimeUnit getTimeUnit() { return  expireTimeUnit; }

    @Override
    public String getPrefix() {
        // With CusKey and raw prefix "ORG_WHITE_LIST_E", this returns "CusKey:ORG_WHITE_LIST_E".
        String className = getClass().getSimpleName();
        return className + ":" + prefix;
    }
}
