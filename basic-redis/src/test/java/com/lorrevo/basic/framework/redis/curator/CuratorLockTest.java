/*
 * Starts an in-process ZooKeeper on loopback and points the Spring context from
 * spring-curator-lock.xml at it through the dubbo.registry.address property. It then checks that
 * two InterProcessMutex objects that CuratorLock.getLock returns for the same path exclude each
 * other. The context is closed before the server shuts down at the end of the try block.
 */
package com.lorrevo.basic.framework.redis.curator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.apache.curator.framework.recipes.locks.InterProcessMutex;
import org.apache.curator.test.InstanceSpec;
import org.apache.curator.test.TestingServer;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * CuratorLock from spring-curator-lock.xml on a ZooKeeper test server bound to loopback.
 */
public class CuratorLockTest {

    @Test
    public void twoMutexesOnOneKeyExcludeEachOther() throws Exception {
        // The -1 values let the test server pick its own ports, and the client port is bound to
        // 127.0.0.1.
        InstanceSpec spec = new InstanceSpec(null, -1, -1, -1, true, -1, -1, -1,
                Collections.<String, Object>singletonMap("clientPortAddress", "127.0.0.1"), "127.0.0.1");
        // Turns off ZooKeeper's admin HTTP server so it does not take a fixed port.
        System.setProperty("zookeeper.admin.enableServer", "false");
        try (TestingServer zookeeper = new TestingServer(spec, true)) {
            System.setProperty("dubbo.registry.address", zookeeper.getConnectString());
            ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("classpath:spring/spring-curator-lock.xml");
            CuratorLock lock = context.getBean(CuratorLock.class);
            InterProcessMutex first = lock.getLock("/locks/order-1");
            InterProcessMutex second = lock.getLock("/locks/order-1");

            assertTrue(first.acquire(5, TimeUnit.SECONDS));
            // While the first mutex holds the path, the second gives up after 200 ms and returns
            // false.
            assertFalse(second.acquire(200, TimeUnit.MILLISECONDS));
            first.release();
            // After the release the same second mutex acquires it.
            assertTrue(second.acquire(5, TimeUnit.SECONDS));
            second.release();
            context.close();
        }
    }
}
