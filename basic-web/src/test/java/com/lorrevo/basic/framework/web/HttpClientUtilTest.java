package com.lorrevo.basic.framework.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorrevo.basic.beans.core.vo.EngineHttpRequestVO;
import com.lorrevo.basic.beans.core.vo.EngineHttpResponseVO;
import com.lorrevo.basic.framework.web.http.DefaultUploadHttpClientImpl;
import com.lorrevo.basic.framework.web.operlog.LogNameGen;
import com.lorrevo.basic.framework.web.util.HttpClientUtil;
import com.lorrevo.basic.stubs.FlowEngineStub;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.util.StreamUtils;

/**
 * HttpClientUtil through the clients of spring-web-http.xml, against the flow engine stand-in.
 */
public class HttpClientUtilTest {

    /**
     * The port must match the one passed to FlowEngineStub.start below; the stub's handler is
     * bound to "/", so the "/flow" path reaches it too.
     */
    private static final String ENGINE = "http://127.0.0.1:18089/flow";
    private static HttpServer engine;
    private static ClassPathXmlApplicationContext context;

    /**
     * Each test gets a fresh directory that is deleted afterwards, so newFile("report.txt") never
     * finds an old file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void start() throws Exception {
        engine = FlowEngineStub.start(18089);
        context = new ClassPathXmlApplicationContext("classpath:spring/spring-web-http.xml");
    }

    @AfterClass
    public static void stop() {
        // engine.stop(0) shuts the server down without waiting for exchanges still in progress.
        context.close();
        engine.stop(0);
    }

    @Test
    public void callFlowEngineReturnsTheData() throws Exception {
        EngineHttpRequestVO request = new EngineHttpRequestVO("BIZ001", "start");
        // The stub copies the request's data into its answer, so "flow-42" goes out and comes back
        // as the result.
        request.setData("flow-42");
        assertEquals("flow-42", HttpClientUtil.callFlowEngine(ENGINE, request, String.class));
    }

    @Test
    public void continueFlowIsTrueOnlyForData0() throws Exception {
        // Both calls carry bizSerno BIZ001, so the engine accepts both and echoes data "0" or "1";
        // only "0" gives true.
        assertTrue(HttpClientUtil.continueFlow(ENGINE, "BIZ001", "approve", "0"));
        assertFalse(HttpClientUtil.continueFlow(ENGINE, "BIZ001", "approve", "1"));
    }

    @Test
    public void aRefusedRequestThrowsItsCodeAndMessage() throws Exception {
        try {
            // An empty bizSerno makes the stub answer result false with EFLOW0001 and "bizSerno is
            // required"; the expected message joins the two with a colon.
            HttpClientUtil.continueFlow(ENGINE, "", "approve", "0");
            // fail throws an AssertionError, which is not an Exception, so the catch below does
            // not swallow it.
            fail("a result of false must throw");
        } catch (Exception e) {
            assertEquals("EFLOW0001:bizSerno is required", e.getMessage());
        }
    }

    @Test
    public void httpClientUsesTheDefaultClient() throws Exception {
        Map<String, Object> request = Collections.singletonMap("bizSerno", "BIZ9");
        EngineHttpResponseVO response = HttpClientUtil.httpClient(ENGINE, request, EngineHttpResponseVO.class);
        assertTrue(response.getResult());
        // With no bizSerno the engine refuses, and asking for String.class returns the raw JSON
        // body, which also serves as the assertion message when the check fails.
        String refused = HttpClientUtil.httpClient(ENGINE, Collections.emptyMap(), String.class);
        assertTrue(refused, refused.contains("\"result\":false") && refused.contains("EFLOW0001"));
    }

    @Test
    public void uploadPostsTheFileAsThePartFile() throws Exception {
        HttpServer upload = HttpServer.create(new InetSocketAddress("127.0.0.1", 18090), 0);
        upload.createContext("/upload", exchange -> {
            String body = StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8);
            // Matches the multipart Content-Disposition of a part named "file" with filename
            // report.txt, plus the file's bytes in the body.
            String answer = body.contains("name=\"file\"; filename=\"report.txt\"") && body.contains("file content")
                    ? "received report.txt" : "no file part";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The declared length is the UTF-8 byte count, so it matches exactly what is written
            // below.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        upload.start();
        try {
            File file = folder.newFile("report.txt");
            Files.write(file.toPath(), "file content".getBytes(StandardCharsets.UTF_8));
            assertEquals("received report.txt",
                    new DefaultUploadHttpClientImpl().httpCall("http://127.0.0.1:18090/upload", file, String.class));
        } finally {
            // Runs even when the assertion fails, so port 18090 is freed for later runs.
            upload.stop(0);
        }
    }

    @Test
    public void logNames() {
        assertEquals("客户限额管理", LogNameGen.getName(LogNameGen.QUO_LMT_T01));
        assertEquals("风险代理机构管理", LogNameGen.getName("COOPR_ORG_TYPE003"));
        // A null key gives an empty string rather than null.
        assertEquals("", LogNameGen.getName(null));
    }
}
