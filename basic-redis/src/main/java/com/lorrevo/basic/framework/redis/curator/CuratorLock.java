/*
 * Hands out ZooKeeper-backed inter-process mutexes through Apache Curator. The synchronized
 * getLock builds one CuratorFramework client lazily, and every lock it returns shares that client.
 * Each call yields a new InterProcessMutex on the given key path, which the caller acquires and
 * releases.
 */
package com.lorrevo.basic.framework.redis.curator;

import java.util.Objects;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.framework.imps.CuratorFrameworkState;
import org.apache.curator.framework.recipes.locks.InterProcessMutex;
import org.apache.curator.retry.ExponentialBackoffRetry;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;

public class CuratorLock {

    @Autowired
    @Qualifier("curatorFramework")
    private CuratorFrameworkFactory curatorFrameworkFactory;

    @Value("${dubbo.registry.address}")
    private String zkConnectPath;

    private CuratorFramework curatorFramework;

    /**
     * Builds the client on the first call and reuses it after that; the connect string is the
     * Dubbo registry address. Synchronized, so concurrent first calls build and start one client.
     */
    public synchronized InterProcessMutex getLock(String key) {
        if (Objects.isNull(curatorFramework)) {
            // The connection timeout is 5000 ms and the session timeout is 3000 ms. Retries back
            // off exponentially from a 1000 ms base, for at most 10 attempts.
            curatorFramework = CuratorFrameworkFactory
                    .builder()
                    .connectString(zkConnectPath)
                    .connectionTimeoutMs(5000)
                    .retryPolicy(new ExponentialBackoffRetry(1000, 10))
                    .sessionTimeoutMs(3000).build();
        }

        // This check runs on every call, so start runs only while the shared client is not
        // STARTED, normally on the first call.
        if (!curatorFramework.getState().equals(CuratorFrameworkState.STARTED)) {
            curatorFramework.start();
        }

        // Mutexes created on the same key path contend for one lock, even across processes, so key
        // must be a ZooKeeper path such as "/locks/order".
        return new InterProcessMutex(curatorFramework, key);
    }

}
