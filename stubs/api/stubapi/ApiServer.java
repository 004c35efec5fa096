/*
 * Runs an HTTP server on a free loopback port and handles each request the same way: it parses the
 * path, query and JSON body, then routes the request by method and path pattern while holding the
 * server's lock. Users, tokens, stored cards, logos and translations are handled here, and every
 * other path goes on to Travel. The result is written as JSON, as raw bytes, or as an empty 204
 * when it is null. An ApiError becomes its own status and body, and any other runtime failure
 * becomes a 400.
 */
package stubapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's own API server, which cannot be had here: a loopback HTTP server on a free
 * port that answers the endpoints of fenrivik/api (FenriVikApi, TokensApi, PaymentMethodsApi), the
 * translations and the ticket documents, from the data files in stubapi/data and the request. It
 * stands for the billing service too: payments answer unpaid unless a test sets {@link #paid}.
 */
public final class ApiServer {
    /** Set by tests alone: makes payments succeed. */
    public static volatile boolean paid = false;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int TOKEN_SECONDS = 3600;

    public final String baseUrl;
    public final String paymentMethodsBaseUrl;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubapi");
        t.setDaemon(true);
        return t;
    });
    final Travel travel;
    private final List<User> users = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();

    static final class User {
        final int id;
        final String uuid = UUID.randomUUID().toString();
        final JsonObject info = new JsonObject();
        final List<Map<String, Object>> cards = new ArrayList<>();
        String password;
        String oauth;

        User(int id) { this.id = id; }
        String email() { return info.has("email") ? info.get("email").getAsString() : null; }
    }

    static final class Session {
        final User user;
        final String auth = token("at"), refresh = token("rt"), jwt = token("jwt");
        Instant expires = Instant.now().plusSeconds(TOKEN_SECONDS);

        Session(User user) { this.user = user; }
    }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Object body;

        ApiError(int status, Object body) { super(null, null, false, false); this.status = status; this.body = body; }
    }

    static final class Req {
        final String method;
        final String[] path;
        final Map<String, String> query = new HashMap<>();
        final HttpExchange ex;
        final JsonObject body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/");
            for (int i = 0; i < path.length; i++) path[i] = URLDecoder.decode(path[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                query.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement json = text.isBlank() ? null : JsonParser.parseString(text);
            body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        /** The path's parameters when method and path fit the pattern ("*" stands for one segment), else null. */
        String[] at(String pattern) {
            String[] p = pattern.split(" ");
            String[] segs = p[1].split("/");
            if (!p[0].equals(method) || segs.length != path.length) return null;
            List<String> args = new ArrayList<>();
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].equals("*")) args.add(path[i]);
                else if (!segs[i].equals(path[i])) return null;
            }
            return args.toArray(new String[0]);
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        String str(String key) { return ApiServer.str(body, key); }
    }

    private ApiServer() throws IOException {
        travel = new Travel(this);
        for (JsonElement e : load("users.json").getAsJsonArray()) {
            User u = newUser(e.getAsJsonObject().remove("password").getAsString());
            e.getAsJsonObject().entrySet().forEach(kv -> u.info.add(kv.getKey(), kv.getValue()));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        paymentMethodsBaseUrl = baseUrl;
    }

    /** Starts a server on a free loopback port. */
    public static ApiServer start() {
        try {
            return new ApiServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Makes every auth token issued so far expired, as time would; their refresh tokens stay valid. */
    public synchronized void expireTokens() {
        sessions.values().forEach(s -> s.expires = Instant.now().minusSeconds(1));
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start();
        System.out.println("API stand-in listening at " + server.baseUrl);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Object result;
            Req r = new Req(ex);
            synchronized (this) {
                result = route(r);
            }
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = r.path[0].equals("partners") ? "text/html; charset=utf-8" : r.path[r.path.length - 1].endsWith(".pdf") ? "application/pdf" : "image/png";
            } else if (result == null) {
                status = 204;
                out = null;
            } else out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        } catch (ApiError e) {
            status = e.status;
            out = GSON.toJson(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            out = GSON.toJson(error(400, 10000, "bad request: " + e).body).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out == null ? -1 : out.length);
        if (out != null) ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(Req r) {
        String[] a;
        if (r.at("GET v3/translations") != null) return translations(r.query.get("lang"));
        if (r.at("POST v3/users") != null) return createUser(r);
        if (r.at("GET v3/users") != null) return userDto(user(r, true));
        if (r.at("PUT v3/users") != null) return updateUser(user(r, true), r);
        if (r.at("POST v3/tokens") != null) return signIn(r);
        if (r.at("PUT v3/tokens") != null) return refresh(r.header("Api-Auth-Token-Refresh"));
        if (r.at("POST v3/o_auth") != null) return oauth(r.str("provider"), r.str("token"));
        if ((a = r.at("DELETE v3/passwords/*")) != null) return resetPassword(a[0]);
        if (r.at("GET payment_methods/v1") != null) return user(r, true).cards;
        if (r.at("POST payment_methods/v1") != null) return addCard(user(r, true), r.str("Token"));
        if ((a = r.at("DELETE payment_methods/v1/*")) != null) return deleteCard(user(r, true), a[0]);
        if ((a = r.at("GET logos/*")) != null) return png(100, 40, Integer.parseInt(travel.carrier(a[0].replace(".png", "")).get("color").getAsString(), 16));
        return travel.route(r);
    }

    // Users, tokens and sign-in

    private User newUser(String password) {
        User u = new User(users.size() + 1);
        u.password = password;
        users.add(u);
        return u;
    }

    private User byEmail(String email) {
        return users.stream().filter(u -> email != null && email.equalsIgnoreCase(u.email())).findFirst().orElse(null);
    }

    /** The signed-in user from the request's token (Api-Auth-Token, or a Bearer JWT), or null when none is sent and none is required. */
    User user(Req r, boolean required) {
        String token = r.header("Api-Auth-Token");
        List<String> auth = r.ex.getRequestHeaders().getOrDefault("Authorization", List.of());
        for (String h : auth) if (h.startsWith("Bearer ")) token = h.substring(7);
        if (token == null) {
            if (required) throw error(401, 10003, "authentication required");
            return null;
        }
        String t = token;
        Session s = sessions.values().stream().filter(x -> x.auth.equals(t) || x.jwt.equals(t)).findFirst().orElse(null);
        if (s == null) throw error(401, 10003, "invalid auth token");
        if (s.expires.isBefore(Instant.now())) throw error(401, 10003, "auth token expired");
        return s.user;
    }

    private Object tokens(User u) {
        Session s = new Session(u);
        sessions.put(s.refresh, s);
        return m("auth_token", s.auth, "auth_token_expires_at", time(OffsetDateTime.ofInstant(s.expires, ZoneOffset.UTC)),
                "auth_token_refresh", s.refresh, "jwt_token", s.jwt);
    }

    private Object createUser(Req r) {
        String email = r.str("email"), password = r.str("password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw error(422, 10004, "email is invalid", "resource", "user", "property", "email");
        if (byEmail(email) != null) throw error(422, 10004, "email has already been taken", "resource", "user", "property", "email");
        checkPassword(password, r.str("password_confirmation"));
        User u = newUser(password);
        u.info.addProperty("email", email);
        u.info.addProperty("terms_accepted", r.body.has("terms_accepted") && r.body.get("terms_accepted").getAsBoolean());
        return tokens(u);
    }

    private static void checkPassword(String password, String confirmation) {
        if (password == null || password.length() < 6) throw error(422, 10004, "password is too short (minimum is 6 characters)", "resource", "user", "property", "password");
        if (!password.equals(confirmation)) throw error(422, 10004, "password confirmation doesn't match password", "resource", "user", "property", "password_confirmation");
    }

    private Object updateUser(User u, Req r) {
        for (Map.Entry<String, JsonElement> kv : r.body.entrySet()) {
            String key = kv.getKey();
            if (key.equals("email")) {
                User other = byEmail(kv.getValue().getAsString());
                if (other != null && other != u) throw error(422, 10004, "email has already been taken", "resource", "user", "property", "email");
            }
            if (key.equals("password")) {
                checkPassword(r.str("password"), r.str("password_confirmation"));
                u.password = r.str("password");
            } else if (!key.equals("password_confirmation") && !key.equals("id") && !key.equals("uuid")) u.info.add(key, kv.getValue());
        }
        return userDto(u);
    }

    private Object userDto(User u) {
        JsonObject o = u.info.deepCopy();
        o.addProperty("id", u.id);
        o.addProperty("uuid", u.uuid);
        return o;
    }

    private Object signIn(Req r) {
        User u = byEmail(r.str("email"));
        if (u == null || u.password == null || !u.password.equals(r.str("password"))) throw error(422, 10001, "invalid email or password", "resource", "token");
        return tokens(u);
    }

    private Object refresh(String refreshToken) {
        Session old = refreshToken == null ? null : sessions.remove(refreshToken);
        if (old == null) throw error(401, 10003, "invalid refresh token");
        return tokens(old.user);
    }

    /** The provider's token names the account; its first sign-in creates the user. */
    private Object oauth(String provider, String token) {
        if (provider == null || token == null || token.isBlank()) throw error(422, 10001, "invalid oauth token", "resource", "o_auth");
        String key = provider + ":" + token;
        User u = users.stream().filter(x -> key.equals(x.oauth)).findFirst().orElse(null);
        if (u == null) {
            u = newUser(null);
            u.oauth = key;
            u.info.addProperty("email", token.contains("@") ? token : provider + "-user-" + u.id + "@example.com");
            u.info.addProperty("terms_accepted", false);
        }
        return tokens(u);
    }

    private Object resetPassword(String email) {
        if (byEmail(email) == null) throw error(404, 10002, "user not found", "type", "user", "resource", "user");
        return null;
    }

    // Stored payment methods: the card's number and expiry are read from a token of the form pm_<number>_<month>_<year>

    private Object addCard(User u, String token) {
        if (token == null || token.isBlank()) throw error(422, 10004, "token can't be blank", "resource", "payment_method", "property", "Token");
        java.util.regex.Matcher c = java.util.regex.Pattern.compile("(\\d{12,19})\\D+(\\d{1,2})\\D+(\\d{2,4})").matcher(token);
        String number = c.find() ? c.group(1) : "";
        String brand = number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : number.startsWith("3") ? "amex" : "unknown";
        Map<String, Object> card = m("Card", m("Brand", brand, "ExpMonth", number.isEmpty() ? 0 : Integer.parseInt(c.group(2)),
                        "ExpYear", number.isEmpty() ? 0 : Integer.parseInt(c.group(3)), "Last4", number.isEmpty() ? "" : number.substring(number.length() - 4)),
                "Customer", m("ID", "cus_" + u.uuid.substring(0, 8)), "Default", u.cards.isEmpty(), "Token", "spm_" + token(""), "Type", "card");
        u.cards.add(card);
        return card;
    }

    private Object deleteCard(User u, String token) {
        if (!u.cards.removeIf(c -> token.equals(c.get("Token")))) throw error(404, 10002, "payment method not found", "type", "payment_method");
        return null;
    }

    private Object translations(String lang) {
        JsonElement all = load("translations.json").getAsJsonObject().get(lang == null ? "" : lang);
        if (all == null) throw error(404, 10002, "language not found", "type", "translation");
        List<Object> list = new ArrayList<>();
        all.getAsJsonObject().entrySet().forEach(kv -> list.add(m("key", kv.getKey(), "value", kv.getValue().getAsString())));
        return m("translations", list);
    }

    // Helpers

    static JsonElement load(String name) {
        Path dir = Paths.get("stubs/api/stubapi/data");
        try {
            if (!Files.isDirectory(dir)) dir = Paths.get(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                    .resolve("../../stubs/api/stubapi/data").normalize();
            return JsonParser.parseString(Files.readString(dir.resolve(name)));
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("API stand-in data missing: " + dir.resolve(name), e);
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static ApiError error(int status, int code, String message, Object... data) {
        return new ApiError(status, m("errors", List.of(m("code", code, "message", message, "data", data.length == 0 ? null : m(data)))));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String time(OffsetDateTime t) {
        return t.truncatedTo(java.time.temporal.ChronoUnit.SECONDS).format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static String token(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }

    /** A plain one-colour PNG with a darker frame. */
    static byte[] png(int w, int h, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int c = x < 3 || y < 3 || x >= w - 3 || y >= h - 3 ? (rgb >> 1) & 0x7f7f7f : rgb;
                raw.write(c >> 16);
                raw.write(c >> 8);
                raw.write(c);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[raw.size() + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A one-page PDF that shows the given lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL\n");
        for (String l : lines) text.append('(').append(l.replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*\n");
        text.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
