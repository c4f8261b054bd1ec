/*
 * Exposes RedisSequenceGenerator as a LimitableSeqService and returns each counter value as a
 * decimal string. Unbounded keyed calls pass Long.MAX_VALUE as the cap. Length-limited calls first
 * convert the length to a max value with PatternDescriptorHelper.
 */
package com.lorrevo.basic.sequence.service.impl;

import com.lorrevo.basic.sequence.service.facade.LimitableSeqService;
import com.lorrevo.basic.sequence.service.impl.support.redis.RedisSequenceGenerator;
import com.lorrevo.basic.sequence.service.util.PatternDescriptorHelper;

public class RedisSeqServiceAdapter implements LimitableSeqService {

    private RedisSequenceGenerator redisSequenceGenerator;

    public RedisSeqServiceAdapter(RedisSequenceGenerator redisSequenceGenerator) {
        this.redisSequenceGenerator = redisSequenceGenerator;
    }

    @Override
    public String getSequence(String key) {
        return String.valueOf(this.redisSequenceGenerator.getRedisSequence(key, Long.MAX_VALUE));
    }

    @Override
    public String getLimitSequence(String key, Integer length) {
        return String.valueOf(redisSequenceGenerator.getRedisSequence(key, PatternDescriptorHelper.getMaxValueFromSeqLength(length)));
    }

    @Override
    public String getLimitSequence(String key, Long maxValue) {
        return String.valueOf(redisSequenceGenerator.getRedisSequence(key, maxValue));
    }
}
