package com.lorrevo.basic.sequence.service.impl.support.redis;

import java.util.Collections;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.data.redis.core.script.DefaultRedisScript;
import org.springframework.data.redis.core.script.RedisScript;

/**
 * Redis计数器: one counter per key, incremented inside Redis so that callers never share a value.
 */
public class RedisSequenceGenerator {

    /**
     * Past the max value the counter starts again at 1.
     */
    private static final RedisScript<Long> INCR_WITH_LIMIT = new DefaultRedisScript<>(
            "local v = redis.call('INCR', KEYS[1]) "
                    + "if v > tonumber(ARGV[1]) then redis.call('SET', KEYS[1], 1) v = 1 end "
                    + "return v", Long.class);

    private final StringRedisTemplate redisTemplate;

    public RedisSequenceGenerator(StringRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    public long getRedisSequence(String key, Long maxValue) {
        return redisTemplate.execute(INCR_WITH_LIMIT, Collections.singletonList(key), String.valueOf(maxValue));
    }
}
