package com.lorrevo.basic.framework.redis.lock;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.params.SetParams;

/**
 * @description: Redis分布式锁, held by the request id stored under the key
 **/
public class RedisLockHelper {

    private static final String LOCK_SUCCESS = "OK";

    /**
     * Deletes the key only while it still holds the request id, in one step inside Redis.
     */
    private static final String UNLOCK_SCRIPT =
            "if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) else return 0 end";

    /**
     * 加锁: sets the key only when it is absent, with the expiry, and says whether it did.
     */
    public boolean lock(JedisCluster jedisCluster, String key, String requestId, int expire, TimeUnit timeUnit) {
        String result = jedisCluster.set(key, requestId, SetParams.setParams().nx().px(timeUnit.toMillis(expire)));
        return LOCK_SUCCESS.equals(result);
    }

    /**
     * 解锁: true when this request id held the lock and released it.
     */
    public boolean unlock(JedisCluster jedisCluster, String key, String requestId) {
        Object result = jedisCluster.eval(UNLOCK_SCRIPT, Collections.singletonList(key), Collections.singletonList(requestId));
        return Long.valueOf(1L).equals(result);
    }
}
