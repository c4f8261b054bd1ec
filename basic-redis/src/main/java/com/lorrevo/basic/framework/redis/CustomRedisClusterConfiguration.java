/*
 * Builds a Spring Data Redis cluster configuration from one comma-separated "host:port" string and
 * adds each entry as a cluster node.
 */
package com.lorrevo.basic.framework.redis;

import java.util.stream.Stream;

import org.springframework.data.redis.connection.RedisClusterConfiguration;
import org.springframework.data.redis.connection.RedisNode;

/**
 * <p>RedisCluster转换</p>
 */
public class CustomRedisClusterConfiguration extends RedisClusterConfiguration {

    public CustomRedisClusterConfiguration(String clusterNodesString) {

        // "a:7000,b:7001" adds nodes a:7000 and b:7001; spaces are not trimmed, and an entry
        // without a numeric port fails to parse.
        Stream.of(clusterNodesString.split(","))
                .map(s -> s.split(":"))
                .map(pair -> new RedisNode(pair[0], Integer.parseInt(pair[1])))
                .forEach(this::addClusterNode);
    }
}
