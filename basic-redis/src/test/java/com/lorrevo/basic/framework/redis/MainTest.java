/*
 * Runs Main.main as a user would, with one Enter on standard input and standard output captured as
 * UTF-8. After trimming, the output must be exactly 已过期. The test needs the standalone Redis that
 * Main is configured for, and both streams are restored in finally.
 */
package com.lorrevo.basic.framework.redis;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Main as a user runs it: on the standalone Redis of spring-redis-standalone.xml, then Enter.
 */
public class MainTest {

    @Test
    public void theValueHasExpiredAfterItsTtl() throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream("\n".getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        assertEquals("已过期", new String(printed.toByteArray(), StandardCharsets.UTF_8).trim());
    }
}
