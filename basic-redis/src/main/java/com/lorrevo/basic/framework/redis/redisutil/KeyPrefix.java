package com.lorrevo.basic.framework.redis.redisutil;

import java.util.concurrent.TimeUnit;

/**
 * Supplies the key prefix and its expiry for a group of Redis keys.
 */
public interface KeyPrefix {

    /**
     * 获取过期时间
     * @return
     */
    public long expireSeconds();

    /**
     * 获取时间单位
     * @return TimeUnit
     */
    public TimeUnit getTimeUnit();

    /**
     * 获取key的前缀
     * @return
     */
    public String getPrefix();
}
