/*
 * Checks two pieces of configuration. The first is CustomRedisClusterConfiguration parsing a
 * comma-separated host:port list into cluster nodes. The second is the prefixes, expiry and time
 * units of the key constants.
 */
package com.lorrevo.basic.framework.redis;

import static org.junit.Assert.assertEquals;

import com.lorrevo.basic.framework.redis.redisutil.keys.CusKey;
import com.lorrevo.basic.framework.redis.redisutil.keys.Ocm_Console_Key;
import com.lorrevo.basic.framework.redis.redisutil.keys.Ocm_Cus_Key;
import com.lorrevo.basic.framework.redis.redisutil.keys.Ocm_Nls_Key;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.springframework.data.redis.connection.RedisNode;

public class RedisKeysTest {

    @Test
    public void clusterNodesAreParsedFromTheSetting() {
        List<String> nodes = new ArrayList<>();
        // Each entry splits at the colon into host and port, and the host may be a name or an
        // address.
        for (RedisNode node : new CustomRedisClusterConfiguration("10.0.0.1:7000,hostB:7001").getClusterNodes()) {
            nodes.add(node.getHost() + "/" + node.getPort());
        }
        assertEquals(2, nodes.size());
        assertEquals(true, nodes.contains("10.0.0.1/7000") && nodes.contains("hostB/7001"));
    }

    @Test(expected = NumberFormatException.class)
    public void aNodeWithABadPortIsRefused() {
        // A non-numeric port reaches number parsing, so the constructor itself throws
        // NumberFormatException.
        new CustomRedisClusterConfiguration("hostA:port");
    }

    @Test
    public void keyPrefixesCarryTheirClassName() {
        // A prefix is the simple class name, a colon and the key text, and the key text may end in
        // an underscore, as the next line shows.
        assertEquals("CusKey:ORG_WHITE_LIST_E", CusKey.ORG_WHITE_LIST_E_KEY.getPrefix());
        assertEquals("Ocm_Cus_Key:ORG_WHITE_LIST_E_", Ocm_Cus_Key.ORG_WHITE_LIST_E_KEY.getPrefix());
        assertEquals(30, Ocm_Console_Key.PRD_INFO_KEY.expireSeconds());
        assertEquals(TimeUnit.DAYS, Ocm_Console_Key.PRD_INFO_KEY.getTimeUnit());
        assertEquals("Ocm_Nls_Key:ESBRESPSERVICEBEAN_", Ocm_Nls_Key.ESBRESPSERVICEBEAN_KEY.getPrefix());
        // A key with no expiry reports 0 seconds and a null time unit.
        assertEquals(0, Ocm_Nls_Key.ESBRESPSERVICEBEAN_KEY.expireSeconds());
        assertEquals(null, Ocm_Nls_Key.ESBRESPSERVICEBEAN_KEY.getTimeUnit());
    }
}
