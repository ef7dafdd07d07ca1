/*
 * Stands in for the app's backend (the school's CoEduMobile / SSO / OnlineEditor / media service,
 * which can't be had). One in-process HTTP server on 127.0.0.1 and a free port answers every path
 * the app calls, routed case-insensitively. It keeps in memory, seeded from
 * /stubserver/seed.json: the school and its departments, teachers and students with their
 * passwords and login sessions, course categories, courses with chapters (HTML with encrypted
 * data-meta embeds), likes, teams, missions and work groups, student works with reviews, praises,
 * scans and chapter links, discussions, the app version record, uploaded and seeded files, and
 * the H5 pages built from them. Every call reads or changes that state.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The backend stand-in. Tests: {@code StubServer s = StubServer.start();} then point the app's
 * AppConfigBean at {@link #appConfigPath()} / {@link #ssoConfigPath()}, read {@link #state()},
 * {@link #reset()} between tests and {@link #stop()} at the end.
 */
public final class StubServer {
    /** One endpoint: returns a JSON-able object or a {@link Raw} reply. */
    interface Route {
        Object call(Req r) throws Exception;
    }

    /** The app key the app signs its headers with (a placeholder in this build). */
    static final String APP_KEY = "YOUR_APP_KEY";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer shared;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();
    private volatile Model model;
    /** Paths of the requests answered since the last reset, in order. */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private volatile boolean offline;
    private final List<String> dropped = new CopyOnWriteArrayList<>();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        model = seed();
        new AuthApi(this).register();
        new CourseApi(this).register();
        new TeamApi(this).register();
        new WorkApi(this).register();
        new FileApi(this).register();
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server with fresh seeded state on a free port. */
    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One server for the whole JVM (the app reads its base URLs once, in static initializers). */
    public static synchronized StubServer shared() {
        if (shared == null) shared = start();
        return shared;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Value for AppConfigBean.applicationPath: its last segment dropped gives baseUrl. */
    public String appConfigPath() {
        return baseUrl + "/CoEduMobile";
    }

    /** Value for AppConfigBean.sso_path: its last segment dropped gives baseUrl. */
    public String ssoConfigPath() {
        return baseUrl + "/sso";
    }

    /** The live state. */
    public Model state() {
        return model;
    }

    /** Puts the seeded state back (sessions and uploads are dropped). */
    public synchronized void reset() {
        model = seed();
        calls.clear();
        offline = false;
        dropped.clear();
    }

    /** The paths requested since the last reset (tests check which endpoint a screen called). */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** While on, every request is dropped unanswered (its connection closed), as when the server can't be reached. */
    public void setOffline(boolean on) {
        offline = on;
    }

    /** Paths of the requests dropped while offline. */
    public List<String> dropped() {
        return dropped;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (StubServer.class) {
            if (shared == this) shared = null;
        }
    }

    private static Model seed() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("/stubserver/seed.json not on the class path");
            return Model.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void on(String path, Route r) {
        routes.put(path.toLowerCase(Locale.ROOT), r);
    }

    /** A route for every path under the prefix; the rest of the path is {@link Req#tail}. */
    void onPrefix(String prefix, Route r) {
        prefixes.put(prefix.toLowerCase(Locale.ROOT), r);
    }

    private void handle(HttpExchange ex) {
        try {
            if (offline) {
                dropped.add(ex.getRequestURI().getPath());
                return;
            }
            Object out;
            if ("OPTIONS".equals(ex.getRequestMethod())) {
                out = new Raw(204, "text/plain", new byte[0]);
            } else {
                Req r = new Req(ex);
                calls.add(r.path);
                Route route = routes.get(r.key);
                if (route == null) {
                    for (Map.Entry<String, Route> e : prefixes.entrySet()) {
                        if (r.key.startsWith(e.getKey())) {
                            r.tail = r.path.substring(e.getKey().length());
                            route = e.getValue();
                            break;
                        }
                    }
                }
                if (!signOk(r)) {
                    out = Api.fail(401, "签名错误");
                } else if (route == null) {
                    out = new Raw(404, "application/json; charset=utf-8",
                            "{\"Code\":404,\"Message\":\"no such path\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    synchronized (this) {
                        out = route.call(r);
                    }
                }
            }
            Raw raw = out instanceof Raw ? (Raw) out
                    : new Raw(200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            send(ex, raw);
        } catch (Throwable t) {
            String msg = GSON.toJson(Api.map("Code", 500, "Message", String.valueOf(t)));
            try {
                send(ex, new Raw(500, "application/json; charset=utf-8", msg.getBytes(StandardCharsets.UTF_8)));
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Raw raw) throws IOException {
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", raw.type);
        h.set("Access-Control-Allow-Origin", "*");
        h.set("Access-Control-Allow-Headers", "*");
        ex.sendResponseHeaders(raw.status, raw.data.length == 0 ? -1 : raw.data.length);
        if (raw.data.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.data);
            }
        }
    }

    /** A reply that is not a JSON envelope: a page, a file or an error status. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] data;

        Raw(int status, String type, byte[] data) {
            this.status = status;
            this.type = type;
            this.data = data;
        }

        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An uploaded multipart file. */
    static final class Part {
        String name, fileName;
        byte[] data;
    }

    /** One request: query, form and multipart fields merged under lower-case names, or a JSON body. */
    static final class Req {
        final String method, path, key;
        final Headers headers;
        final Map<String, List<String>> params = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        JsonObject json;
        String tail = "";

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            headers = ex.getRequestHeaders();
            String p = ex.getRequestURI().getPath();
            while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
            path = p;
            key = p.toLowerCase(Locale.ROOT);
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = headers.getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase(Locale.ROOT);
            if (body.length > 0) {
                if (type.contains("json")) {
                    json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                } else if (type.contains("multipart/")) {
                    parseMultipart(body, headers.getFirst("Content-Type"));
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8));
                }
            }
        }

        private void parseForm(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                add(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }

        private static String decode(String s) throws IOException {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (IllegalArgumentException e) {
                return s;
            }
        }

        private void add(String k, String v) {
            k = k.toLowerCase(Locale.ROOT);
            if (k.endsWith("[]")) k = k.substring(0, k.length() - 2);
            List<String> l = params.get(k);
            if (l == null) params.put(k, l = new ArrayList<>());
            l.add(v);
        }

        private void parseMultipart(byte[] body, String type) {
            int b = type.indexOf("boundary=");
            if (b < 0) return;
            String boundary = type.substring(b + 9).replace("\"", "");
            int semi = boundary.indexOf(';');
            if (semi >= 0) boundary = boundary.substring(0, semi);
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2;
                byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (fileName != null) {
                    Part part = new Part();
                    part.name = name;
                    part.fileName = fileName;
                    part.data = data;
                    files.add(part);
                } else if (name != null) {
                    add(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String head, String name) {
            int i = head.indexOf(" " + name + "=\"");
            if (i < 0) i = head.indexOf(";" + name + "=\"");
            if (i < 0) return null;
            int s = i + name.length() + 3;
            int e = head.indexOf('"', s);
            return e < 0 ? null : head.substring(s, e);
        }

        /** First value of the field, or "". */
        String p(String k) {
            List<String> l = params.get(k.toLowerCase(Locale.ROOT));
            return l == null || l.isEmpty() || l.get(0) == null ? "" : l.get(0);
        }

        /** Every non-empty value of a repeated field; comma lists are split. */
        List<String> all(String k) {
            List<String> out = new ArrayList<>();
            List<String> l = params.get(k.toLowerCase(Locale.ROOT));
            if (l != null) {
                for (String v : l) {
                    for (String s : v.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
                }
            }
            return out;
        }

        boolean has(String k) {
            return params.containsKey(k.toLowerCase(Locale.ROOT));
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long l(String k, long def) {
            try {
                return Long.parseLong(p(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean b(String k) {
            String v = p(k).trim();
            return "true".equalsIgnoreCase(v) || "1".equals(v);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * Encodes a password the way the app does before sending it (AppUtil.SimpleEncrypt with key 0:
     * a running XOR, then Base64 with Android's DEFAULT flags, 76-column lines each ending in \n).
     */
    public static String encodePassword(String plain) {
        byte[] in = plain.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[in.length];
        int x = 0;
        for (int i = 0; i < in.length; i++) {
            int u = (in[i] ^ (x >> 8)) & 0xFF;
            out[i] = (byte) u;
            x = ((u + x) & 0xFF) * 52845 + 22719;
        }
        String b = Base64.getEncoder().encodeToString(out);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length(); i += 76) sb.append(b, i, Math.min(b.length(), i + 76)).append('\n');
        return sb.toString();
    }

    /** Checks the signed header map when one is sent: sign = SHA-1 of timestamp, app id and app key. */
    private static boolean signOk(Req r) {
        String sign = r.headers.getFirst("sign");
        if (sign == null) return true;
        String s = "timestamp=" + r.headers.getFirst("timestamp") + "&appid=" + r.headers.getFirst("appid")
                + "&appkey=" + APP_KEY;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString().equals(sign);
        } catch (Exception e) {
            return false;
        }
    }

    /** True when the sent code matches the stored one (line breaks and blanks ignored). */
    static boolean samePass(String sent, String stored) {
        return sent != null && stored != null
                && sent.replaceAll("\\s", "").equals(stored.replaceAll("\\s", "")) && !sent.trim().isEmpty();
    }

    /**
     * Encrypts a chapter embed's JSON as the app's AESCrypt.decrypt("data-meta", ...) expects:
     * AES-256-CBC, key SHA-256 of the password, zero IV, PKCS#5/7 padding, Base64, then + = / written
     * as _a1A_ _b2B_ _c3C_.
     */
    public static String encryptMeta(String json) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest("data-meta".getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            String b = Base64.getEncoder().encodeToString(c.doFinal(json.getBytes(StandardCharsets.UTF_8)));
            return b.replace("+", "_a1A_").replace("=", "_b2B_").replace("/", "_c3C_");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
