// Stand-in for the app's backend (the real one can't be had): an in-memory HTTP server on 127.0.0.1 that serves the paths of NetApi/NetApiCommon.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The frame: routes a call by its path (with or without the "/v25/api" or "/api" prefix) to one handler,
 * reads form or multipart fields, checks the authtoken header for the paths that need a login, and answers
 * in the envelope {code, msg, data, timestamp, authtoken} that ricky.oknet.ydnet.ABNetCallBack parses.
 * All state lives in memory and is shared by the jobs; calls are served one at a time.
 * New paths: a jobs class that calls {@link #route} for each path, constructed in the constructor below.
 */
public class BackendServer {
    public static final int OK = 0;
    /** A refusal the app shows as it is (wrong password, phone already registered...). */
    public static final int REFUSED = 1;
    public static final int WRONG_CODE = 21;
    public static final int TOKEN_FAILED = 100;
    public static final int MISSING_PARAMETERS = 300;
    public static final int NO_MORE_DATA = 400;
    public static final int SERVER_ERROR = 500;

    /** One path's work: answers the reply's data (a bean, map or JSONObject; null for none). */
    public interface Handler {
        Object handle(Call call) throws Refusal;
    }

    /** A reply other than OK: its code and message go into the envelope. */
    public static class Refusal extends Exception {
        public final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A file part of a multipart call. */
    public static class Part {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One call as the handler sees it. */
    public static class Call {
        public final String path;
        /** Header names in lower case. */
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Part> files = new LinkedHashMap<>();
        /** The logged-in account of a path that needs a token; null on the open paths. */
        public Account account;
        /** The token the reply's envelope carries; a login sets it. */
        public String replyToken = "";
        public String replyMsg = "成功";

        Call(String path) {
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The parameter's value, refused with MISSING_PARAMETERS when absent or empty. */
        public String require(String name) throws Refusal {
            String value = params.get(name);
            if (value == null || value.isEmpty() || "null".equals(value)) {
                throw new Refusal(MISSING_PARAMETERS, "缺少参数：" + name);
            }
            return value;
        }

        public int requireInt(String name) throws Refusal {
            String value = require(name);
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new Refusal(MISSING_PARAMETERS, "参数不是数字：" + name);
            }
        }
    }

    private static final class Route {
        final boolean needsToken;
        final Handler handler;

        Route(boolean needsToken, Handler handler) {
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new SecureRandom();

    /** Accounts by phone, sessions by token, the last SMS code by phone. */
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private long nextUid = 10001;
    private final AtomicInteger openCalls = new AtomicInteger();
    private volatile long lastCallEnd;

    final ConfJobs conf;
    final FileJobs files;
    final GoodsJobs goods;
    final QuoteJobs quotes;
    final OrderJobs orders;
    final WalletJobs wallet;
    final UserManagerJobs userManager;
    final InsuranceJobs insurance;
    final MineJobs mine;
    final MessageJobs messages;
    final LocateJobs locate;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        new AccountJobs(this);
        conf = new ConfJobs(this);
        files = new FileJobs(this);
        goods = new GoodsJobs(this);
        quotes = new QuoteJobs(this);
        orders = new OrderJobs(this);
        wallet = new WalletJobs(this);
        userManager = new UserManagerJobs(this);
        insurance = new InsuranceJobs(this);
        mine = new MineJobs(this);
        messages = new MessageJobs(this);
        locate = new LocateJobs(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer backend = new BackendServer(port).start();
        System.out.println("Backend stand-in listening on " + backend.getBaseUrl()
                + "  (save this address as the app's HTTP setting; SMS codes are printed here)");
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The API base the app appends its paths to, as UrlConfig's addresses are written. */
    public String getBaseUrl() {
        return getRootUrl() + "/v25/api";
    }

    public String getRootUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** Adds a path; needsToken: the call must carry the authtoken of a logged-in account. */
    public void route(String path, boolean needsToken, Handler handler) {
        routes.put(path, new Route(needsToken, handler));
    }

    // ---- state the jobs share ----

    /** A CommonList reply: {count, total_row, list}. */
    static JSONObject commonList(List<?> list, int totalRow) {
        JSONObject data = new JSONObject(true);
        data.put("count", list.size());
        data.put("total_row", totalRow);
        data.put("list", list);
        return data;
    }

    /** Page `page` (from 1) of `size` items as a CommonList; past the end the list is empty. */
    static JSONObject page(List<?> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        List<?> part = from >= all.size() ? new java.util.ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
        return commonList(new java.util.ArrayList<>(part), all.size());
    }

    /** A new id for an item of the given kind, unique in this server. */
    synchronized long nextId() {
        return nextItemId++;
    }

    private long nextItemId = 100001;

    /** Makes a fresh 6-digit SMS code for the phone, prints it on the console and keeps it. */
    public synchronized String sendSms(String phone) {
        return sendSms(phone, 6);
    }

    /** The same with a code of the given length (the login and registration screens take 4 digits). */
    public synchronized String sendSms(String phone, int digits) {
        String code = String.format(Locale.ROOT, "%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The code last sent to the phone and not used yet, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks the code sent to the phone; a right code is used up. */
    void useSmsCode(String phone, String code) throws Refusal {
        if (code == null || code.trim().isEmpty()) {
            throw new Refusal(WRONG_CODE, "请输入验证码");
        }
        if (!code.trim().equals(smsCodes.get(phone))) {
            throw new Refusal(WRONG_CODE, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    Account newAccount(String phone) {
        Account account = new Account(nextUid++, phone);
        account.inviteCode = Long.toString(account.uid * 7919L, 36).toUpperCase(Locale.ROOT);
        accounts.put(phone, account);
        return account;
    }

    /** Issues a new token for the account; its former token stops working. */
    String logIn(Account account) {
        logOut(account);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        account.token = token.toString();
        sessions.put(account.token, account);
        return account.token;
    }

    void logOut(Account account) {
        if (account.token != null) {
            sessions.remove(account.token);
            account.token = null;
        }
    }

    // ---- the frame ----

    /** True when no call is being served and none ended within the given time. */
    public boolean quietFor(long millis) {
        return openCalls.get() == 0 && System.currentTimeMillis() - lastCallEnd >= millis;
    }

    private void serve(HttpExchange exchange) throws IOException {
        openCalls.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/") && files.files.containsKey(path.substring("/files/".length()))) {
                Part part = files.files.get(path.substring("/files/".length()));
                send(exchange, 200, part.contentType == null ? "application/octet-stream" : part.contentType, part.bytes);
                return;
            }
            if (path.startsWith("/h5/")) {
                conf.servePage(exchange, path.substring("/h5/".length()));
                return;
            }
            Call call = new Call(path);
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                if (!header.getValue().isEmpty()) {
                    call.headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
                }
            }
            readParams(exchange, call);
            JSONObject envelope;
            synchronized (this) {
                envelope = dispatch(call);
            }
            System.out.println("[backend] " + path + " " + call.params + " -> " + envelope.get("code") + " " + envelope.get("msg"));
            // a field it has no value for is answered as empty text, as the app reads text
            send(exchange, 200, "application/json; charset=utf-8", JSON.toJSONString(envelope,
                    (ValueFilter) (object, name, value) -> value == null ? "" : value, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
            lastCallEnd = System.currentTimeMillis();
            openCalls.decrementAndGet();
        }
    }

    private JSONObject dispatch(Call call) {
        JSONObject envelope = new JSONObject(true);
        int code = OK;
        Object data = null;
        String msg;
        try {
            Route route = routes.get(call.path);
            if (route == null) {
                route = routes.get(call.path.replaceFirst("^(/v\\d+)?/api(?=/)", ""));
            }
            if (route == null) {
                throw new Refusal(SERVER_ERROR, "无此接口：" + call.path);
            }
            if (route.needsToken) {
                String token = call.headers.get("authtoken");
                call.account = token == null ? null : sessions.get(token);
                if (call.account == null) {
                    throw new Refusal(TOKEN_FAILED, "登录已失效，请重新登录");
                }
                call.replyToken = token;
            }
            data = route.handler.handle(call);
            msg = call.replyMsg;
        } catch (Refusal refusal) {
            code = refusal.code;
            msg = refusal.getMessage();
        }
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        envelope.put("timestamp", System.currentTimeMillis() / 1000);
        envelope.put("authtoken", call.replyToken);
        return envelope;
    }

    private static void readParams(HttpExchange exchange, Call call) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            readForm(query, call.params);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(body, StandardCharsets.UTF_8), call.params);
        } else if (lower.startsWith("multipart/form-data")) {
            String boundary = attribute(type, "boundary");
            if (boundary != null) {
                readMultipart(body, boundary, call);
            }
        }
    }

    private static void readForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void readMultipart(byte[] body, String boundary, Call call) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String partHeaders = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, contentEnd);
            String disposition = null;
            String contentType = null;
            for (String line : partHeaders.split("\r\n")) {
                String l = line.toLowerCase(Locale.ROOT);
                if (l.startsWith("content-disposition:")) {
                    disposition = line;
                } else if (l.startsWith("content-type:")) {
                    contentType = line.substring("content-type:".length()).trim();
                }
            }
            String name = disposition == null ? null : attribute(disposition, "name");
            if (name != null) {
                String filename = attribute(disposition, "filename");
                if (filename != null) {
                    call.files.put(name, new Part(filename, contentType, content));
                } else {
                    call.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    /** The value of attribute name in a header such as: form-data; name="file1"; filename="a.jpg". */
    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String value = p.substring(eq + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
