/*
 * Checks CHSYSHttp's GET and POST helpers against a throwaway local HTTP server. Before each test,
 * a server on a free loopback port gets two handlers: /echo answers with the request method, raw
 * query and body joined by bars, and /fail answers 500. After each test the server is stopped. The
 * tests expect parameters to be form-encoded into the query for GET and into the body for POST.
 * They also expect null back for an error status and for a refused connection, and getState to be
 * true only for a state of "0".
 */
package com.elritra.elritra.sdk.httpenc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CHSYSHttpTest {
    private HttpServer server;
    private String base;

    /** /echo answers "METHOD|query|body"; /fail answers 500. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below into base. Backlog 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            String query = exchange.getRequestURI().getRawQuery();
            // Query and body are echoed exactly as sent, so the assertion sees the encoding
            // itself, such as a+b for the value "a b".
            byte[] answer = (exchange.getRequestMethod() + "|" + (query == null ? "" : query) + "|" + body)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.createContext("/fail", exchange -> {
            // A length of -1 means no response body is sent.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getAndPostSendTheParameters() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("name", "a b");
        // The space in "a b" is expected to arrive as + in both the query and the body.
        assertEquals("GET|name=a+b|", CHSYSHttp.httpGet(base + "/echo", params));
        assertEquals("POST||name=a+b", CHSYSHttp.httpPost(base + "/echo", params));
        assertTrue(CHSYSHttp.getState("{\"state\":\"0\"}"));
    }

    @Test
    public void failuresGiveNullAndEmptyOrNullMapsSendNothing() throws Exception {
        assertNull(CHSYSHttp.httpGet(base + "/fail", null));
        assertNull(CHSYSHttp.httpPost(base + "/fail", null));
        Map<String, String> empty = Collections.emptyMap();
        // An empty map and a null map are both expected to send no query and no body.
        assertEquals("GET||", CHSYSHttp.httpGet(base + "/echo", empty));
        assertEquals("POST||", CHSYSHttp.httpPost(base + "/echo", empty));
        assertEquals("GET||", CHSYSHttp.httpGet(base + "/echo", null));
        assertEquals("POST||", CHSYSHttp.httpPost(base + "/echo", null));
        server.stop(0);
        // With the server stopped, the connection is refused, and both helpers are expected to
        // return null rather than throw.
        assertNull(CHSYSHttp.httpGet(base + "/echo", null));
        assertNull(CHSYSHttp.httpPost(base + "/echo", null));
        assertFalse(CHSYSHttp.getState("{\"state\":\"1\"}"));
        // null input is expected to give false.
        assertFalse(CHSYSHttp.getState(null));
    }
}
