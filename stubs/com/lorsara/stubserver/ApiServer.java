/*
 * Stand-in for the app's REST API server (the real one can't be had here): an HTTP server on a
 * free loopback port, started in-process by the start command and by the tests. It answers the
 * app's REST calls under getEndpoint() from the in-memory ApiState, serves images under
 * {base}images/ and the web pages under getBaseUrl(). Point the app at it with the system
 * properties "lorsara.api.endpoint" (getEndpoint()) and "lorsara.base.url" (getBaseUrl()).
 */
package com.lorsara.stubserver;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ApiServer implements HttpHandler {

    public static final String DEFAULT_SEED = "stubs/stubserver-seed.json";

    private final HttpServer http;
    private final ExecutorService executor;
    private final ApiState state;

    /** Binds 127.0.0.1 on a free port, seeded from stubs/stubserver-seed.json under the working directory. */
    public static ApiServer start() throws IOException {
        return start(DEFAULT_SEED);
    }

    public static ApiServer start(String seedPath) throws IOException {
        return new ApiServer(seedPath);
    }

    public ApiServer(String seedPath) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        state = new ApiState(seed, getBaseUrl());
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "stub-api-server");
                thread.setDaemon(true);
                return thread;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", this);
        http.start();
    }

    /** The API endpoint, e.g. http://127.0.0.1:PORT/api/ */
    public String getEndpoint() {
        return getBaseUrl() + "api/";
    }

    /** The web base, e.g. http://127.0.0.1:PORT/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** For tests only: whether POST /purchases gets paid. Off by default, so every purchase is declined. */
    public void setPaymentsAccepted(boolean accepted) {
        state.paymentsAccepted = accepted;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] out;
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
            Map<String, String> query = new HashMap<String, String>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.startsWith("/api/")) {
                ApiState.Request r = new ApiState.Request();
                r.method = exchange.getRequestMethod();
                r.path = path.substring(4);
                r.query = query;
                r.userId = exchange.getRequestHeaders().getFirst("X-API-UserID");
                r.token = exchange.getRequestHeaders().getFirst("X-API-Token");
                r.deviceId = exchange.getRequestHeaders().getFirst("X-API-DeviceID");
                r.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                r.body = body;
                out = state.handle(r).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.matches("/images/\\d+/\\d+(\\.\\w+)?")) {
                String[] parts = path.split("[/.]");
                out = state.imageBytes(Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
                if (out == null) {
                    throw new ApiState.ApiError(404, "Image not found");
                }
                type = out.length > 1 && out[0] == (byte) 0xFF && out[1] == (byte) 0xD8 ? "image/jpeg" : "image/png";
            } else {
                out = state.page(path, query).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=UTF-8";
            }
        } catch (ApiState.ApiError e) {
            status = e.status;
            out = error(e.getMessage());
        } catch (IllegalStateException | ClassCastException | NumberFormatException | JsonParseException e) {
            // Gson's answer to a body or parameter of the wrong shape.
            status = 400;
            out = error("Malformed request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = error("Stand-in server failed: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        // Answers depend on the signed-in user and change with every write, so the app's HTTP
        // cache must not keep them.
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, out.length);
        OutputStream stream = exchange.getResponseBody();
        stream.write(out);
        stream.close();
    }

    private static byte[] error(String message) {
        return ApiState.obj("error", message).toString().getBytes(StandardCharsets.UTF_8);
    }
}
