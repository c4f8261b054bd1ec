/*
 * Runtime annotation read by LockMethodAspect. The lock key is keyPreFarmat followed by the listed
 * argument values, or by key when keyParamNames is empty. expire and timeUnit are passed to the
 * lock call as its expiry, which defaults to 30 seconds.
 */
package com.lorrevo.basic.framework.redis.lock;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface RedisLock {

    /**
     * Key参数名数组(优先)
     * @return
     */
    String[] keyParamNames() default {};

    /**
     * 业务唯一键
     * @return
     */
    String key() default "";

    /**
     * key前缀
     * @return
     */
    String keyPreFarmat() default "";

    /**
     * 存储时间默认30秒
     * @return
     */
    int expire() default 30;

    /**
     * 最大等待时间,默认Long.MIN_VALUE
     * @return
     */
    long waitTime() default Long.MIN_VALUE;

    /**
     * 时间单位
     * @return
     */
    TimeUnit timeUnit() default TimeUnit.SECONDS;
}
