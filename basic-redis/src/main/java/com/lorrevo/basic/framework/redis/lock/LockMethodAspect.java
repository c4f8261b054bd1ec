/*
 * Wraps methods annotated with RedisLock. It builds a lock key from the annotation's prefix plus
 * either chosen argument values or a fixed key, then polls RedisLockHelper.lock on the injected
 * JedisCluster every 300 ms until it succeeds. It then runs the method and calls unlock in a
 * finally block, passing the same fresh UUID request id that it gave to lock.
 */
package com.lorrevo.basic.framework.redis.lock;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import redis.clients.jedis.JedisCluster;

/**
 * @description: Redis分布式锁注解切面
 **/
@Aspect
@Component
public class LockMethodAspect {

    @Autowired
    private RedisLockHelper redisLockHelper;

    @Autowired
    private JedisCluster jedisCluster;

    private Logger logger = LoggerFactory.getLogger(LockMethodAspect.class);

    /**
     * 切面@annotation(com.lorrevo.basic.framework.redis.lock.RedisLock)为注解全路径
     * @param joinPoint
     * @return
     * @throws Throwable
     */
    @Around("@annotation(com.lorrevo.basic.framework.redis.lock.RedisLock)")
    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {

        logger.info("获取锁开始");

        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        Method method = methodSignature.getMethod();
        String[] paraNameArr = methodSignature.getParameterNames();
        RedisLock redisLock = method.getAnnotation(RedisLock.class);
        String requestId = UUID.randomUUID().toString();

        String[] keyParamNameArr = redisLock.keyParamNames();
        StringBuilder lockKey = new StringBuilder();
        lockKey.append(redisLock.keyPreFarmat());

        // keyParamNames takes precedence: when it is non-empty, key() is ignored even if it is
        // set.
        if (keyParamNameArr.length > 0) {

            Object[] args = joinPoint.getArgs();

            List<String> keyParamNameList = Arrays.asList(keyParamNameArr);

            // Values are taken in the method's parameter order, not the order listed in
            // keyParamNames. Listed names that match no parameter add nothing, and a null argument
            // appends "null".
            for (int i = 0; i < paraNameArr.length; i++) {
                if (keyParamNameList.contains(paraNameArr[i])) {
                    // Values are joined with ":" between them, e.g. prefix "A_" with args 1 and 23
                    // gives "A_1:23".
                    lockKey.append(lockKey.length() > redisLock.keyPreFarmat().length() ? ":" : "").append(String.valueOf(args[i]));
                }
            }
        }else {
            lockKey.append(redisLock.key());
        }

        logger.info("设置分布式锁：" + lockKey.toString());
        boolean islock = false;

        try {

            /**
             *  TODO
             *   暂时没有处理等待加锁时间是否到了后，就超时了
             *   若长时间阻塞没有释放，或线程挂了，由于redis支持过期机制，会自动释放
             */
            while (!islock) {

                // There is no upper bound here: the loop ends only when lock returns true or the
                // sleep is interrupted.
                islock = redisLockHelper.lock(jedisCluster, lockKey.toString(), requestId, redisLock.expire(), redisLock.timeUnit());

                if (!islock) {

                    //TODO wait_time待考虑
                    Thread.sleep(300);
                }
            }

            // This runs only once the lock is held; its return value or exception passes through
            // to the caller unchanged.
            return joinPoint.proceed();
        }catch (Throwable throwable) {

            logger.error("系统异常:" + throwable);
            throw throwable;

        }finally {

            logger.info("释放锁");
            // This runs on every exit path, including an interrupted wait before the lock was
            // taken, with the same key and request id that were used for lock.
            redisLockHelper.unlock(jedisCluster, lockKey.toString(), requestId);
        }
    }
}
