/*
 * Runs the sequence provider and a Dubbo consumer in one JVM against an in-memory H2 database,
 * with the other remote services answered by GenericServiceStub from a map of service name to
 * answers by method name. start must run before any test: it sets the system properties, exports
 * the stub services, and then builds the provider and consumer contexts in that order. jdbc, taken
 * from the provider, lets tests insert sequence definitions and move counters directly. Tests
 * reach the service through the provider bean, AbstractFrameworkService and the consumer's
 * patternedSeqService bean, and random ids keep data from separate tests and runs apart.
 */
package com.lorrevo.basic.sequence.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ReferenceConfig;
import com.alibaba.dubbo.rpc.service.GenericService;
import com.lorrevo.basic.beans.core.base.AbstractFrameworkService;
import com.lorrevo.basic.beans.core.cache.Cache;
import com.lorrevo.basic.beans.core.cache.CacheManager;
import com.lorrevo.basic.beans.core.constant.CacheConstant;
import com.lorrevo.basic.beans.core.util.SpringContextUtils;
import com.lorrevo.basic.beans.core.util.TraceUtil;
import com.lorrevo.basic.beans.core.vo.OrgInfoCacheVO;
import com.lorrevo.basic.beans.core.vo.UserInfoCacheVO;
import com.lorrevo.basic.sequence.service.facade.PatternedLimitableSeqService;
import com.lorrevo.basic.sequence.service.facade.SequenceService;
import com.lorrevo.basic.stubs.GenericServiceStub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The provider as spring/applicationContext.xml builds it, called through Dubbo by a consumer that
 * imports the core's spring-framework-core.xml; the other programs are the stand-in of stubs/.
 */
public class SequenceServiceTest {

    /**
     * Eight characters of a random UUID, added to Redis keys and to the unknown sequence id so
     * that values left by an earlier run cannot meet this one.
     */
    private static final String RUN = UUID.randomUUID().toString().substring(0, 8);
    /**
     * Answers of orgInfoCacheService by method name, kept mutable and shared so that a test can
     * change what queryAll returns before it reloads the cache.
     */
    private static final Map<String, Object> ORG_ANSWERS = new HashMap<>();
    private static ClassPathXmlApplicationContext provider;
    private static ClassPathXmlApplicationContext consumer;
    private static JdbcTemplate jdbc;

    @BeforeClass
    public static void start() {
        // DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive after its last connection
        // closes, so definitions inserted by one call are still there for the next. The properties
        // are set before either context is built so that their configuration can read them.
        System.setProperty("sequence.db.url", "jdbc:h2:mem:sequence;DB_CLOSE_DELAY=-1");
        System.setProperty("sequence.dubbo.port", "20881");
        System.setProperty("framework.sequence.url", "dubbo://127.0.1:20881");
        System.setProperty("framework.service.url", "dubbo://127.0.1:20891");
        Map<String, Map<String, Object>> services = new HashMap<>();
        // getOpenday answers by argument: asking for the key 1001 gives the value registered here,
        // which opendayAndCachesComeFromTheOtherServices checks.
        services.put("pubSysInfoService", Collections.singletonMap("getOpenday",
                Collections.singletonMap("1001", "2026-12-17")));
        ORG_ANSWERS.put("queryAll", Arrays.asList(org("001"), org("002")));
        services.put("orgInfoCacheService", ORG_ANSWERS);
        services.put("accountOrgCacheService", Collections.singletonMap("queryAll", Collections.singletonList(org("A01"))));
        UserInfoCacheVO user = new UserInfoCacheVO();
        user.setUserCode("u1");
        services.put("userInfoCacheService", Collections.singletonMap("queryAll", Collections.singletonList(user)));
        // The stub services are exported before either context is built, so they are already
        // listening when the provider and consumer start.
        GenericServiceStub.export(20891, services);

        // classpath*: gathers every matching spring/applicationContext.xml on the classpath into
        // the provider context.
        provider = new ClassPathXmlApplicationContext("classpath*:spring/applicationContext.xml");
        jdbc = provider.getBean(JdbcTemplate.class);
        // The consumer is built last, after the provider it calls.
        consumer = new ClassPathXmlApplicationContext("classpath:spring/consumer-test.xml");
    }

    @AfterClass
    public static void stop() {
        consumer.close();
        provider.close();
    }

    private static OrgInfoCacheVO org(String code) {
        OrgInfoCacheVO vo = new OrgInfoCacheVO();
        vo.setOrgCode(code);
        return vo;
    }

    /**
     * Inserts a definition under a fresh random id and leaves CUR_VALUE and LAST_RESET_DATE to the
     * table; every test that counts expects its first number to be 1. A null frequency never
     * matches the RESET_FREQUENCY = ? test in SequenceDao.resetSeq, so such sequences are not
     * reset.
     */
    private static String define(String style, int length, String frequency) {
        String seqId = "S" + UUID.randomUUID().toString().substring(0, 8);
        jdbc.update("INSERT INTO S_AUTO_SEQ (SEQ_ID, SEQ_STYLE, SEQ_LENGTH, RESET_FREQUENCY) VALUES (?, ?, ?, ?)",
                seqId, style, length, frequency);
        return seqId;
    }

    private SequenceService sequenceService() {
        // Takes the service from the provider context itself, so these calls do not go through
        // Dubbo.
        return provider.getBean(SequenceService.class);
    }

    @Test
    public void frameworkServiceGetsSequencesThroughTheGenericReference() throws Exception {
        // Today as yyyyMMdd, made from LocalDate's ISO text by dropping the dashes;
        // $YEAR$$MONTH$$DAY$ is expected to give the same eight digits.
        String today = LocalDate.now().toString().replace("-", "");
        String seqId = define("AP$YEAR$$MONTH$$DAY$$ORG$$PRD$$SEQ$", 5, null);
        AbstractFrameworkService service = new AbstractFrameworkService();

        // Tokens are replaced in place and $SEQ$ is padded to length 5: with org ORG1 and product
        // P1, the first number 1 follows the date as ORG1P100001.
        assertEquals("AP" + today + "ORG1P100001", service.getSequence(seqId, "ORG1", "P1"));
        // Without org and product those tokens give nothing, and the counter goes on at 2.
        assertEquals("AP" + today + "00002", service.getSequence(seqId));
        // A batch of 2 with org O takes numbers 3 and 4.
        assertEquals(Arrays.asList("AP" + today + "O00003", "AP" + today + "O00004"),
                service.getSequences(seqId, "O", 2));

        String other = define("$LEGORG$-$AREA$-$YE$-$PRD$-$SEQ$", 3, null);
        // $YE$ is the two-digit year, the third and fourth characters of the date.
        String ye = today.substring(2, 4);
        // The longer overload passes org, product, legal org and area: $LEGORG$ takes L9 and
        // $AREA$ takes A1, while org O has no token in this style and does not appear.
        assertEquals("L9-A1-" + ye + "-P-001", service.getSequence(other, "O", "P", "L9", "A1"));
        assertEquals(Arrays.asList("L9-A1-" + ye + "-P-002", "L9-A1-" + ye + "-P-003"),
                service.getSequences(other, "O", "P", "L9", "A1", 2));
    }

    @Test
    public void timeTokensAndPaddingFollowTheStyle() throws Exception {
        String seqId = define("$HOUR$:$MIN$:$SECOND$#$SEQ$", 4, null);
        String seq = sequenceService().getSequence(seqId, null, null);
        // Length 4 pads the first number to 0001; the time fields are only checked to be two
        // digits each, since the clock moves.
        assertTrue(seq, seq.matches("\\d{2}:\\d{2}:\\d{2}#0001"));
        // The number keeps its last digits when it outgrows the length.
        String shortSeq = define("$SEQ$", 1, null);
        // CUR_VALUE 9 makes the next number 10, which at length 1 keeps only its last digit, 0.
        jdbc.update("UPDATE S_AUTO_SEQ SET CUR_VALUE = 9 WHERE SEQ_ID = ?", shortSeq);
        assertEquals("0", sequenceService().getSequence(shortSeq, null, null));
    }

    @Test
    public void concurrentCallsNeverShareANumber() throws Exception {
        // Length 6, so numbers read as 000001 and up.
        String seqId = define("$SEQ$", 6, null);
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<List<String>>> futures = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            futures.add(pool.submit(() -> {
                List<String> got = new ArrayList<>();
                for (int i = 0; i < 20; i++) {
                    got.add(sequenceService().getSequence(seqId, null, null));
                    got.addAll(sequenceService().getSequences(seqId, null, null, 3));
                }
                return got;
            }));
        }
        Set<String> all = new HashSet<>();
        for (Future<List<String>> f : futures) {
            all.addAll(f.get());
        }
        pool.shutdown();
        // 4 threads each run 20 rounds of one single call and one batch of 3, taking 4 × 20 × 4 =
        // 320 numbers. The set holds 320 only if no two calls got the same number, and 000320
        // present with 000321 absent shows none was skipped.
        assertEquals(320, all.size());
        assertTrue(all.contains("000320") && !all.contains("000321"));
    }

    @Test(expected = Exception.class)
    public void anUnknownSequenceFails() throws Exception {
        // RUN keeps this id from matching any defined sequence; any exception passes the test.
        sequenceService().getSequence("NO_SUCH_" + RUN, null, null);
    }

    @Test
    public void resetFollowsEachSequencesFrequency() throws Exception {
        // The three definitions differ only in RESET_FREQUENCY, and the variable names show which
        // code the test expects to be daily, monthly and yearly. Each of them takes numbers 1 and
        // 2 first.
        String daily = define("$SEQ$", 3, "01");
        String monthly = define("$SEQ$", 3, "02");
        String yearly = define("$SEQ$", 3, "03");
        for (String id : Arrays.asList(daily, monthly, yearly)) {
            sequenceService().getSequences(id, null, null, 2);
        }
        SequenceService service = sequenceService();

        // A reset sets the openday and zeroes only the sequences that are due: the daily one
        // starts again at 001 while the others go on to 003.
        service.resetSequence("2031-05-17");
        assertEquals("2031-05-17", service.getOpenday());
        assertEquals("001", service.getSequence(daily, null, null));
        assertEquals("003", service.getSequence(monthly, null, null));
        assertEquals("003", service.getSequence(yearly, null, null));

        // Already reset on that day: nothing starts again.
        service.resetSequence("2031-05-17");
        // resetSeq skips rows whose LAST_RESET_DATE is not before the openday, so the daily
        // sequence goes on from 001 to 002.
        assertEquals("002", service.getSequence(daily, null, null));

        // On the first day of a new month the daily and monthly sequences restart, while the
        // yearly one goes on at 004.
        service.resetSequence("2031-06-01");
        assertEquals("001", service.getSequence(daily, null, null));
        assertEquals("001", service.getSequence(monthly, null, null));
        assertEquals("004", service.getSequence(yearly, null, null));

        // The first day of a new year restarts the yearly sequence too.
        service.resetSequence("2032-01-01");
        assertEquals("001", service.getSequence(yearly, null, null));
        assertEquals("2032-01-01", service.getOpenday());

        // A failed reset reaches the caller.
        jdbc.execute("ALTER TABLE S_AUTO_SEQ RENAME TO S_AUTO_SEQ_OFF");
        try {
            service.resetSequence("2032-01-02");
            fail("a failed reset must not look like success");
        } catch (RuntimeException e) {
            // When the reset throws, the openday stays as it was before.
            assertEquals("2032-01-01", service.getOpenday());
        } finally {
            // The table gets its name back in finally so that later tests still find it.
            jdbc.execute("ALTER TABLE S_AUTO_SEQ_OFF RENAME TO S_AUTO_SEQ");
        }
    }

    @Test
    public void patternedLimitableSequences() {
        // Taken from the consumer, so each call crosses Dubbo to the provider.
        PatternedLimitableSeqService service = (PatternedLimitableSeqService) consumer.getBean("patternedSeqService");
        // The form without a key is only checked for giving increasing numbers.
        long first = Long.parseLong(service.getSequence());
        long second = Long.parseLong(service.getSequence());
        assertTrue(second > first);

        String key = "seq-test:" + RUN;
        // The key carries RUN, so it starts at 1 because no earlier run used it.
        assertEquals("1", service.getSequence(key));
        assertEquals("2", service.getSequence(key));
        String limited = key + ":limited";
        // With a max value of 3 the counter gives 1, 2 and 3, and past 3 it starts again at 1.
        assertEquals(Arrays.asList("1", "2", "3", "1"), Arrays.asList(service.getLimitSequence(limited, 3L),
                service.getLimitSequence(limited, 3L), service.getLimitSequence(limited, 3L),
                service.getLimitSequence(limited, 3L)));
        String byLength = key + ":length";
        // The test expects a length of 1 to give 1 to 9 on these nine calls and 1 on the tenth, so
        // the length works as the largest value that fits in that many digits.
        for (int i = 0; i < 9; i++) {
            service.getLimitSequence(byLength, 1);
        }
        assertEquals("1", service.getLimitSequence(byLength, 1));

        String year = String.valueOf(LocalDate.now().getYear());
        // Without a key or length the number is only checked to be digits.
        assertTrue(service.getPatternedSequence("$YEAR$-$SEQ$").matches(year + "-\\d+"));
        // $YE$$MONTH$ gives the two-digit year and month; the second argument of
        // DefaultPatternDescriptor.of is the length, as in the last call, but here only the digits
        // are checked.
        assertTrue(service.getPatternedSequence(DefaultPatternDescriptor.of("$YE$$MONTH$-$SEQ$", 12))
                .matches(year.substring(2) + "\\d{2}-\\d+"));
        String patternKey = key + ":pattern";
        // Length 4 pads to 0001, and the descriptor form on the same key goes on to 0002, so both
        // forms share one counter.
        assertEquals(year + "-0001", service.getPatternedSequence(patternKey, "$YEAR$-$SEQ$", 4));
        assertEquals(year + "-0002", service.getPatternedSequence(patternKey,
                DefaultPatternDescriptor.of("$YEAR$-$SEQ$", 4)));
    }

    @Test
    public void opendayAndCachesComeFromTheOtherServices() throws Exception {
        // The answer registered in start for key 1001 comes back through AbstractFrameworkService.
        assertEquals("2026-12-17", new AbstractFrameworkService().getOpenday("1001"));

        // The caches already hold the queryAll answers given in start, keyed by org code or user
        // code.
        Map<String, OrgInfoCacheVO> orgs = CacheManager.getCacheMap(CacheConstant.CACHE_KEY_ORG_INFOS);
        assertEquals(new HashSet<>(Arrays.asList("001", "002")), orgs.keySet());
        OrgInfoCacheVO accountOrg = CacheManager.getCacheObject(CacheConstant.CACHE_KEY_ACCOUNT_ORG, "A01");
        assertEquals("A01", accountOrg.getOrgCode());
        UserInfoCacheVO user = CacheManager.getCacheObject(CacheConstant.CACHE_KEY_USER_INFOS, "u1");
        assertEquals("u1", user.getUserCode());
        // An unknown key gives null.
        assertNull(CacheManager.getCacheObject(CacheConstant.CACHE_KEY_USER_INFOS, "nobody"));

        // addCache registers a map under a new name, which is then read like the others.
        CacheManager.addCache("MY_CACHE", Collections.singletonMap("k", "v"));
        assertEquals("v", CacheManager.getCacheObject("MY_CACHE", "k"));

        // Changing ORG_ANSWERS and then reloading one cache replaces its contents: 001 and 002 are
        // gone and only 003 remains.
        ORG_ANSWERS.put("queryAll", Collections.singletonList(org("003")));
        ((Cache) SpringContextUtils.getBean(Cache.CACHE_BEAN)).reload(CacheConstant.CACHE_KEY_ORG_INFOS);
        Map<String, OrgInfoCacheVO> reloaded = CacheManager.getCacheMap(CacheConstant.CACHE_KEY_ORG_INFOS);
        assertEquals(Collections.singleton("003"), reloaded.keySet());

        // A cache whose service gives nothing keeps its data, and the full reload says so.
        ORG_ANSWERS.put("queryAll", Collections.emptyList());
        // The full reload returns false, and the org cache still holds 003.
        assertFalse(((Cache) SpringContextUtils.getBean(Cache.CACHE_BEAN)).reload());
        reloaded = CacheManager.getCacheMap(CacheConstant.CACHE_KEY_ORG_INFOS);
        assertEquals(Collections.singleton("003"), reloaded.keySet());
    }

    @Test
    public void traceIdReachesTheProvider() {
        Map<String, Map<String, Object>> services = new HashMap<>();
        // Every lookup on this map returns the trace id of the thread that runs it, whatever the
        // key, so the provider answers with the trace id it sees.
        services.put("traceEchoService", new HashMap<String, Object>() {
            @Override
            public Object get(Object key) {
                return TraceUtil.getTraceId();
            }
        });
        // Exported on its own port, apart from the services of start.
        GenericServiceStub.export(20892, services);
        ReferenceConfig<GenericService> reference = new ReferenceConfig<>();
        reference.setApplication(new ApplicationConfig("trace-test"));
        reference.setInterface("traceEchoService");
        // A generic reference names the interface only as a string, with no Java type behind it.
        reference.setGeneric(true);
        reference.setUrl("dubbo://127.0.1:20892");
        // Set on the calling thread only; the equality below shows that it travelled with the
        // call.
        TraceUtil.setTraceId("trace-" + RUN);
        Object echoed = reference.get().$invoke("echo", new String[0], new Object[0]);
        assertEquals("trace-" + RUN, echoed);
    }
}
