/*
 * Tests the @RedisLock aspect and RedisLockHelper against the Redis cluster configured in
 * redis-lock-test.xml, with one Spring context shared by all tests. The lock key is the
 * keyPreFarmat prefix followed by either the named parameter values or the fixed key. While the
 * method runs, that key holds a request id, which the methods read back to prove the lock was
 * taken.
 */
package com.lorrevo.basic.framework.redis.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import redis.clients.jedis.JedisCluster;

/**
 * @RedisLock through the shipped cluster configuration, on the cluster-mode node on loopback.
 */
public class RedisLockTest {

    /**
     * Eight random characters appended to keys, so separate runs against the same Redis do not
     * share lock keys.
     */
    private static final String RUN = UUID.randomUUID().toString().substring(0, 8);
    private static ClassPathXmlApplicationContext context;
    private static LockedService service;
    private static JedisCluster jedisCluster;

    public static class LockedService {
        @Autowired
        private JedisCluster jedisCluster;
        /**
         * inside counts the threads currently in byParams, and mostInside keeps the highest count
         * seen, so a value of 1 proves the calls never overlapped.
         */
        private final AtomicInteger inside = new AtomicInteger();
        private final AtomicInteger mostInside = new AtomicInteger();

        public int mostInside() {
            return mostInside.get();
        }

        /**
         * keyParamNames lists orderId first, yet the key read below joins userId then orderId, the
         * order the method declares them, with colons. amount is not part of the key.
         */
        @RedisLock(keyPreFarmat = "lock-test:", keyParamNames = {"orderId", "userId"})
        public String byParams(String userId, int amount, String orderId) throws InterruptedException {
            mostInside.accumulateAndGet(inside.incrementAndGet(), Math::max);
            // The sleep holds the lock long enough that the second thread must wait for it.
            Thread.sleep(300);
            inside.decrementAndGet();
            return jedisCluster.get("lock-test:" + userId + ":" + orderId);
        }

        @RedisLock(keyPreFarmat = "lock-test:", key = "fixed")
        public void failing(String key) {
            // The key exists only if the aspect locked it, which separates a missing lock from the
            // business failure the test expects.
            if (jedisCluster.get(key) == null) {
                throw new IllegalStateException("lock not held");
            }
            throw new IllegalArgumentException("business failure");
        }
    }

    public interface Payment {
        String pay(String orderId);
    }

    /**
     * Implementing an interface means the test reaches this bean, and its lock, through the
     * interface type.
     */
    public static class PaymentService implements Payment {
        @Autowired
        private JedisCluster jedisCluster;

        @Override
        @RedisLock(keyPreFarmat = "lock-test:pay:", keyParamNames = {"orderId"})
        public String pay(String orderId) {
            return jedisCluster.get("lock-test:pay:" + orderId);
        }
    }

    @BeforeClass
    public static void start() {
        context = new ClassPathXmlApplicationContext("classpath:spring/redis-lock-test.xml");
        service = context.getBean(LockedService.class);
        jedisCluster = context.getBean(JedisCluster.class);
    }

    @AfterClass
    public static void stop() {
        context.close();
    }

    @Test
    public void twoThreadsRunOneAfterTheOtherUnderTheParamKey() throws Exception {
        String[] held = new String[2];
        Thread first = new Thread(() -> held[0] = call("u1", "o" + RUN));
        Thread second = new Thread(() -> held[1] = call("u1", "o" + RUN));
        first.start();
        second.start();
        first.join();
        second.join();

        assertEquals(1, service.mostInside());
        // The key holds the caller's request id while the method runs, and is gone afterwards.
        assertTrue(held[0] != null && held[1] != null && !held[0].equals(held[1]));
        assertNull(jedisCluster.get("lock-test:u1:o" + RUN));
    }

    private static String call(String userId, String orderId) {
        try {
            return service.byParams(userId, 5, orderId);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aBeanWithAnInterfaceRunsUnderTheLock() {
        // Non-null means the key held a value while pay ran, and null afterwards means it was
        // released.
        assertTrue(context.getBean(Payment.class).pay("o" + RUN) != null);
        assertNull(jedisCluster.get("lock-test:pay:o" + RUN));
    }

    @Test
    public void theLockIsReleasedWhenTheMethodThrows() {
        // The second run needs the same lock again, so it checks that the exception did not leave
        // the lock held.
        for (int i = 0; i < 2; i++) {
            try {
                service.failing("lock-test:fixed");
                fail("the method throws");
            } catch (IllegalArgumentException e) {
                assertEquals("business failure", e.getMessage());
            }
        }
        assertNull(jedisCluster.get("lock-test:fixed"));
    }

    @Test
    public void unlockOnlyReleasesTheOwnersLock() {
        RedisLockHelper helper = context.getBean(RedisLockHelper.class);
        String key = "lock-test:owner:" + RUN;
        // a takes the key for 30 seconds, after which b can neither lock nor unlock it, and a's
        // value stays.
        assertTrue(helper.lock(jedisCluster, key, "a", 30, java.util.concurrent.TimeUnit.SECONDS));
        assertTrue(!helper.lock(jedisCluster, key, "b", 30, java.util.concurrent.TimeUnit.SECONDS));
        assertTrue(!helper.unlock(jedisCluster, key, "b"));
        assertEquals("a", jedisCluster.get(key));
        // More than 20000 ms remaining shows the 30 seconds were turned into a millisecond expiry.
        assertTrue(jedisCluster.pttl(key) > 20000);
        assertTrue(helper.unlock(jedisCluster, key, "a"));
        assertNull(jedisCluster.get(key));
    }
}
