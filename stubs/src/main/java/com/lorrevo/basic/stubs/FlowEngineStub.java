/*
 * Starts a loopback HTTP server that answers every request under "/", whatever its method, with
 * status 200 and a UTF-8 JSON body, even when the request is refused; a body with no bizSerno, or
 * one that parses to null, is refused.
 */
package com.lorrevo.basic.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * STAND-IN, not the real flow engine: an HTTP endpoint on 127.0.0.1 that reads a posted request
 * ({bizSerno, eventId, data}) and answers {result, errorCode, errorMsg, data}. A request without a
 * bizSerno is refused (result false); otherwise the answer carries the request's data.
 */
public class FlowEngineStub {

    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            JSONObject request = JSON.parseObject(read(exchange.getRequestBody()));
            JSONObject response = new JSONObject();
            String bizSerno = request == null ? null : request.getString("bizSerno");
            if (bizSerno == null || bizSerno.isEmpty()) {
                response.put("result", false);
                response.put("errorCode", "EFLOW0001");
                response.put("errorMsg", "bizSerno is required");
            } else {
                response.put("result", true);
                response.put("data", request.get("data"));
            }
            byte[] body = response.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * args: the port (8089 by default).
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("flow engine stand-in started on http://127.0.0.1:" + port + "/");
    }
}
