/*
 * A Robolectric test of NetRequest against a local HTTP server that answers in the app's envelope.
 * Each test points OkHttpUtils at that server, adds a common phone header, calls findUser through
 * the annotated FindUserApi, and waits for the reply. The listener and loading view record what
 * they receive into shared lists, and the assertions read those lists. Callbacks are delivered
 * through the main looper, so awaitReply has to idle the looper itself while it polls. JUnit
 * builds a fresh instance for each test, so the lists start empty every time.
 */
package com.velmelin.http.net;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.baselib.mvvm.INetView;
import com.velmelin.http.ABNetEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.annotation.PARAMS;
import ricky.oknet.annotation.POST;
import ricky.oknet.model.HttpHeaders;
import ricky.oknet.utils.ApiHelper;

@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

    /**
     * The path is relative: with the base URL set in setUp, the call lands on the context the
     * server registers under /v25/api plus this path.
     */
    public interface FindUserApi {
        @POST("/common/func/finduser")
        NetRequest<Found> findUser(@PARAMS("username") String username, @PARAMS("client_type") String clientType);
    }

    /**
     * Filled from the reply's data object by matching its keys, username and phone, to these
     * public fields.
     */
    public static class Found {
        public String username;
        public String phone;
    }

    private HttpServer server;
    private OkHttpUtils okHttpUtils;
    private final List<ABNetEvent<Found>> successes = new ArrayList<>();
    private final List<ABNetEvent<Found>> failures = new ArrayList<>();
    private final List<String> loading = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        // The server answers in the envelope from what it is sent: a user name found, or code 300 when it is missing.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v25/api/common/func/finduser", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Assumes the POST parameters arrive form-encoded in the body; parseForm reads
                // only the body, not the query string.
                Map<String, String> form = parseForm(exchange.getRequestBody());
                JSONObject reply = new JSONObject();
                // A fixed value, so the test can compare event.timestamp exactly.
                reply.put("timestamp", 1700000000L);
                // An empty value and an absent parameter both give code 300. For example, a body
                // of username=&client_type=3pl yields "" here.
                if (form.get("username") == null || form.get("username").isEmpty()) {
                    reply.put("code", 300);
                    reply.put("msg", "缺少参数 username");
                } else {
                    JSONObject data = new JSONObject();
                    data.put("username", form.get("username"));
                    // Echoes the request's phone header, so the phone assertion proves the common
                    // header from setUp went out with the call.
                    data.put("phone", exchange.getRequestHeaders().getFirst("phone"));
                    reply.put("code", 0);
                    reply.put("msg", "ok");
                    reply.put("data", data);
                }
                byte[] body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
                // The length is counted in bytes of the UTF-8 encoding, not in characters; the
                // Chinese message takes three bytes per character. Headers must be sent before the
                // body stream is written.
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                // Closing the body stream ends the exchange and lets the client finish reading.
                out.close();
            }
        });
        server.start();
        okHttpUtils = new OkHttpUtils(RuntimeEnvironment.getApplication());
        okHttpUtils.baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/v25/api");
        HttpHeaders headers = new HttpHeaders();
        headers.put("phone", "13800000000");
        // Every request made through okHttpUtils now carries this header, which the handler copies
        // into data.phone.
        okHttpUtils.addCommonHeaders(headers);
    }

    @After
    public void tearDown() {
        // Stops at once without waiting for open exchanges, which frees the port before the next
        // test.
        server.stop(0);
    }

    @Test
    public void replyWithCodeZeroReachesListenerParsed() throws Exception {
        FindUserApi api = ApiHelper.get(FindUserApi.class, okHttpUtils, okHttpUtils.getContext());
        // The request object is kept so the event can be matched back to it below.
        NetRequest<Found> request = api.findUser("zhang'san", "3pl").showProgress(view()).execute(listener());
        awaitReply();

        assertEquals(1, successes.size());
        assertEquals(0, failures.size());
        ABNetEvent<Found> event = successes.get(0);
        assertEquals(ABNET_STATUS.OK, event.netStatus);
        // Checks that the event is tied to this request object, not merely that some reply
        // arrived.
        assertTrue(event.whatEqual(request));
        assertEquals("zhangsan", event.getNetResult().username);
        assertEquals("13800000000", event.getNetResult().phone);
        assertEquals(1700000000L, event.timestamp);
        // Exactly one show followed by one dismiss, and no "token" entry, so tokenVerifyFailed was
        // never called.
        assertEquals("[show, dismiss]", loading.toString());
    }

    @Test
    public void replyWithErrorCodeReachesListenerAsFailure() throws Exception {
        FindUserApi api = ApiHelper.get(FindUserApi.class, okHttpUtils, okHttpUtils.getContext());
        // Sending an empty username makes the server answer with code 300 and no data.
        api.findUser("", "3pl").showProgress(view()).execute(listener());
        awaitReply();

        assertEquals(0, successes.size());
        assertEquals(1, failures.size());
        assertEquals(ABNET_STATUS.MISSING_PARAMETERS, failures.get(0).netStatus);
        // arg1 carries the server's numeric code as it appeared in the envelope.
        assertEquals(300, failures.get(0).arg1);
        // The listener returned false from netRequestFail, and the test expects the server's msg
        // to appear as the latest toast.
        assertEquals("缺少参数 username", ShadowToast.getTextOfLatestToast());
        assertEquals("[show, dismiss]", loading.toString());
    }

    /**
     * Polls every 20 ms for at most 10 seconds until either list has an event. The reply comes
     * over a real socket but is delivered through the main looper, so each pass idles the looper
     * to run what was posted. On timeout it returns quietly, and the size assertions that follow
     * report the failure.
     */
    private void awaitReply() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (successes.isEmpty() && failures.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    private OnABNetEventListener<Found> listener() {
        return new OnABNetEventListener<Found>() {
            @Override
            public void netRequestSuccess(ABNetEvent<Found> event) {
                successes.add(event);
            }

            @Override
            public boolean netRequestFail(ABNetEvent<Found> event) {
                failures.add(event);
                // Returning false is what the failure test runs with while it expects the toast.
                return false;
            }
        };
    }

    private INetView view() {
        // Records calls in order, so the tests can check the exact show/dismiss sequence; a
        // "token" entry would reveal a token-verify failure.
        return new INetView() {
            @Override
            public void showLoadingView(String msg) {
                loading.add("show");
            }

            @Override
            public void dissmissLoadingView() {
                loading.add("dismiss");
            }

            @Override
            public void tokenVerifyFailed() {
                loading.add("token");
            }
        };
    }

    /**
     * Reads the whole body, splits it on &, and URL-decodes each name and value as UTF-8. For
     * example, username=zhangsan&client_type=3pl gives {username=zhangsan, client_type=3pl}. Pairs
     * without '=' or with an empty name are skipped, and a repeated name keeps its last value.
     */
    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // read returns -1 at the end of the stream, which ends the loop; with a non-empty buffer
        // it never returns 0.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
