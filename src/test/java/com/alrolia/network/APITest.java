/*
 * Starts a local HTTP server that answers /probe with a JSON envelope and points API.BUSINESS at
 * it. The envelope holds the requested code, and its data echoes the request's bizname parameter
 * and token header. The test checks that a call through that host hands back the data on code 0
 * and fails with an AJZAPIException carrying the code and message otherwise. The server is created
 * before each test and stopped after it, on a port the system picks.
 */
package com.alrolia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import io.reactivex.Single;
import retrofit2.adapter.rxjava2.AJZAPIException;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** A call through a host of the app, as the app set it up at start, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class APITest {

    interface Probe {
        @GET("probe")
        Single<String> probe(@Query("code") int code);
    }

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the real port is read back from getAddress()
        // when the base URL is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // answers in the app's envelope with the code asked for; the data tells what the request carried
        server.createContext("/probe", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            // The pattern replaces the whole query with the digits after code=; a query with no
            // code= comes back unchanged. Example: "code=1002&bizname=appss" gives "1002".
            String code = query.replaceAll(".*code=(\\d+).*", "$1");
            // Probe sends neither bizname nor token, so this string shows what the host adds to
            // every request. Example: bizname=appss with header token t-9 gives "appss/t-9".
            String data = query.replaceAll(".*bizname=(\\w+).*", "$1") + "/" + exchange.getRequestHeaders().getFirst("token");
            byte[] body = ("{\"code\":" + code + ",\"data\":\"" + data + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the count of UTF-8 bytes, not of characters, since the data may hold
            // multibyte text.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // what the developer screen does: point the host at another server
        API.BUSINESS.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void codeZeroHandsOnTheDataAndAnyOtherCodeFailsWithIt() {
        API.BUSINESS.setHeader("token", "t-9");
        assertEquals("appss/t-9", API.BUSINESS.create(Probe.class).probe(0).blockingGet());
        try {
            // The test expects this failure wrapped in a RuntimeException, so it checks the cause
            // for the API exception.
            API.BUSINESS.create(Probe.class).probe(1002).blockingGet();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof AJZAPIException);
            assertEquals(1002, ((AJZAPIException) e.getCause()).getCode());
            assertEquals("服务器开小差了，请稍后再试", e.getCause().getMessage());
        }
    }
}
