/*
 * Starts a loopback HTTP server that answers every path and method with the same JSON success
 * envelope whose entry is null, and repoints ENV.baseUrl to it. The caller owns the returned
 * server and must stop it.
 */
package com.dalnetra.module_base.net;

import com.dalnetra.lib_util.config.ENV;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * For tests: the server stand-in always answers with an entry, so a success envelope whose entry
 * is null comes from this one-answer server.
 */
public final class NullEntryServer {

    private NullEntryServer() {
    }

    /** Starts it on 127.0.0.1 and points ENV.baseUrl at it; stop it with stop(0). */
    public static HttpServer start() throws IOException {
        // Port 0 lets the system choose a free port, so the real port is read back from
        // getAddress() after start.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = "{\"success\":true,\"code\":0,\"message\":\"\",\"entry\":null}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // ENV.baseUrl is shared static state and is not restored on stop, so callers must set it
        // back themselves.
        ENV.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server;
    }
}
