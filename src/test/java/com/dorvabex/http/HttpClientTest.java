/*
 * Runs HttpClient against an in-process HTTP server on a free local port. Each test starts a fresh
 * server, which appends five strings per request to a shared list, and the test compares that list
 * and a callback's event log with exact strings. Callbacks are driven by idling Robolectric's main
 * looper until completion. The tests fix the order start, parse, success or failure, finish, and
 * check that recorded callbacks ran on the main looper.
 */
package com.dorvabex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorvabex.http.callback.BaseCallback;
import com.dorvabex.http.callback.FileCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HttpClient against a local server: how GET and form POST requests carry their parameters, and
 * the order and thread of the callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private HttpServer server;
    private String baseUrl;
    /** What the server received: method, path?query, header "h", content type, body. */
    private final List<String> received = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Re-initialising before each test gives every test a fresh underlying OkHttpClient.
        HttpClient.init(new OkHttpClient());
        // Port 0 lets the system choose a free port, which is read back into baseUrl, and a
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The handler runs on a server thread while the test thread reads received, so writes
            // are locked on the list.
            synchronized (received) {
                received.add(exchange.getRequestMethod());
                // A request without a query gives the text null after the question mark, which the
                // POST test expects as /submit?null.
                received.add(exchange.getRequestURI().getRawPath() + "?" + exchange.getRequestURI().getRawQuery());
                received.add(exchange.getRequestHeaders().getFirst("h"));
                received.add(exchange.getRequestHeaders().getFirst("Content-Type"));
                received.add(readAll(exchange.getRequestBody()));
            }
            byte[] reply = "reply".getBytes(StandardCharsets.UTF_8);
            // The fixed five-byte length is also the total that the file-download test expects in
            // its progress report.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getPutsParametersInQueryAndCallsBackInOrderOnMainThread() {
        RecordingCallback callback = new RecordingCallback(true);
        HttpClient.get().tag("screen").url(baseUrl + "/list")
                .addParams("page", "2")
                .addParam("name", "a b")
                .param("empty", null)
                .addHeader("h", "v")
                .build()
                .execute(callback);
        callback.await();

        // The space in a b is encoded as %20, the null param is sent as empty=, and a GET sends no
        // Content-Type, so that slot reads null.
        assertEquals("[GET, /list?page=2&name=a%20b&empty=, v, null, ]", received.toString());
        // parse is logged without the main-thread check, so allOnMainThread covers only the other
        // events.
        assertEquals("[start screen /list, parse, success reply, finish]", callback.events.toString());
        assertTrue(callback.allOnMainThread);
    }

    @Test
    public void postSendsParametersAsForm() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("access_token", "t 1");
        params.put("uid", "7");
        RecordingCallback callback = new RecordingCallback(true);
        // A null value from addParams becomes an empty form field, and the LinkedHashMap keeps
        // access_token before uid in the body.
        HttpClient.post().url(baseUrl + "/submit").params(params).addParams("extra", null).build().execute(callback);
        callback.await();

        assertEquals("[POST, /submit?null, null, application/x-www-form-urlencoded, access_token=t%201&uid=7&extra=]",
                received.toString());
        assertEquals("[start null /submit, parse, success reply, finish]", callback.events.toString());
    }

    @Test
    public void invalidResultGoesToFailureThenFinish() {
        // Passing false makes isValid reject the parsed reply, so a 200 response still ends in
        // onFailure rather than onSuccess.
        RecordingCallback callback = new RecordingCallback(false);
        HttpClient.request().url(baseUrl + "/x").build().execute(callback);
        callback.await();

        assertEquals("[start null /x, parse, failure, finish]", callback.events.toString());
        assertTrue(callback.allOnMainThread);
    }

    @Test
    public void unreachableServerGoesToFailureThenFinish() {
        // With the server stopped, the connection fails before any response exists, so parse is
        // never logged.
        server.stop(0);
        RecordingCallback callback = new RecordingCallback(true);
        HttpClient.get().url(baseUrl + "/gone").build().execute(callback);
        callback.await();

        assertEquals("[start null /gone, failure, finish]", callback.events.toString());
    }

    @Test
    public void executeWithoutCallbackReturnsTheResponse() throws IOException {
        // Without a callback, execute runs synchronously and returns the Response, which
        // try-with-resources closes.
        try (Response response = HttpClient.newRequest().url(baseUrl + "/sync").addParam("uuid", "d").build().execute()) {
            assertEquals(200, response.code());
            assertEquals("reply", response.body().string());
        }
        assertEquals("/sync?uuid=d", received.get(1));
    }

    @Test
    public void fileCallbackSavesTheBodyAndReportsProgress() throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "download");
        List<String> events = new ArrayList<>();
        HttpClient.request().tag("apk").url(baseUrl + "/app.apk").build().execute(new FileCallback(dir.getPath(), "update.apk") {
            @Override
            public void inProgress(float progress, long total) {
                events.add("progress " + progress + " of " + total);
            }

            @Override
            public void onError(Call call, Exception e) {
                events.add("error");
            }

            @Override
            public void onResponse(File response) {
                events.add("saved " + response.getName());
            }

            @Override
            public void onAfter() {
                events.add("after");
            }
        });
        // FileCallback has no completion flag, so the loop waits up to ten seconds for onAfter and
        // idles the main looper on each pass.
        long end = System.currentTimeMillis() + 10000;
        while (!events.contains("after") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }

        // The five-byte reply gives one progress report at 1.0 of 5 before onResponse and onAfter.
        assertEquals("[progress 1.0 of 5, saved update.apk, after]", events.toString());
        assertEquals("reply", new String(Files.readAllBytes(new File(dir, "update.apk").toPath()), StandardCharsets.UTF_8));
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static class RecordingCallback extends BaseCallback<String> {
        final List<String> events = new ArrayList<>();
        final boolean valid;
        boolean allOnMainThread = true;
        boolean finished;

        RecordingCallback(boolean valid) {
            this.valid = valid;
        }

        private void record(String event) {
            // The &= keeps the flag false once any recorded event has run off the main looper.
            allOnMainThread &= Looper.myLooper() == Looper.getMainLooper();
            events.add(event);
        }

        @Override
        public void onRequestStart(Request request) {
            record("start " + request.tag() + " " + request.url().encodedPath());
        }

        @Override
        public String parseResponse(Response response) throws Exception {
            synchronized (events) {
                events.add("parse");
            }
            return response.body().string();
        }

        @Override
        public boolean isValid(String s) {
            return valid;
        }

        @Override
        public void onSuccess(String s) {
            record("success " + s);
        }

        @Override
        public void onFailure(Call call, Exception e) {
            record("failure");
        }

        @Override
        public void onFinish() {
            record("finish");
            // finished is set after finish is logged, so await returns only when the whole
            // sequence is in events.
            finished = true;
        }

        void await() {
            long end = System.currentTimeMillis() + 10000;
            // Each pass runs pending main-looper tasks and then sleeps 10 ms, and after ten
            // seconds without finish the assertion fails.
            while (!finished && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            assertTrue("callback did not finish", finished);
        }
    }
}
