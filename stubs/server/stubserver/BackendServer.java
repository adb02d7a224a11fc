// Stand-in backend (server side) for the app's auth, licence, device, handler and bug-tracker endpoints, bound to 127.0.0.1.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.Yaml;

/**
 * HTTP/1.1 over plain sockets rather than the JDK HttpServer, because that one always sends the standard reason phrase
 * ("403 Forbidden") while the login screen looks for "FORBIDDEN" in it.
 * Usage: BackendServer PORT [--data DIR] [--user EMAIL:PASSWORD]... [--expired EMAIL:PASSWORD]... [USERS_FILE]...
 * A users file has one EMAIL:PASSWORD per line, followed by " expired" for an expired account.
 */
public final class BackendServer {
    /**
     * Answers the app's HTTP calls on a loopback socket. One pooled daemon thread per connection
     * reads each request and routes it through handle to the token and account calls, to the
     * batch, fermentation, tag and task calls, or to the upload and webhook log, then writes one
     * response while the connection stays open. All routing runs under the Store's lock, and each
     * non-GET request that handle completes without an exception saves the store afterwards.
     * Handler calls need a Basic header whose second half is an unexpired access token issued by
     * POST token. Task images are counted by Analyzer or by detections the app edits, and
     * finishing a task can re-aggregate its batch.
     */
    private static final String AUTH = "/services/auth/o_auth/v1/";
    private static final String HANDLER = "/services/handler/v1/";
    private static final int TOKEN_SECONDS = 3600;
    private static final String BACKEND_VERSION = "stand-in-1.0";
    private static final byte[] NOT_READY = "{\"status\":\"not ready\"}".getBytes(StandardCharsets.US_ASCII); // 22 bytes
    private static final Map<Integer, String> REASONS = Map.of(200, "OK", 400, "Bad Request", 401, "Unauthorized",
            403, "Forbidden", 404, "Not Found", 411, "Length Required", 500, "Internal Server Error");

    private final Store store;
    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-backend");
        t.setDaemon(true);
        return t;
    });
    private final Set<Socket> open = Collections.synchronizedSet(new HashSet<>());
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private static final class Res {
        final int code;
        final String reason;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Res(int code, String reason, String type, byte[] body) {
            this.code = code;
            this.reason = reason != null ? reason : REASONS.getOrDefault(code, "Status");
            this.type = type;
            this.body = body;
        }
    }

    private BackendServer(int port, File dataDir) throws IOException {
        store = new Store(dataDir);
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        pool.execute(this::accept);
        pool.execute(() -> Analyzer.isViab(0)); // loads the OpenCV natives now rather than at the first upload
    }

    /** Starts on 127.0.0.1 (port 0: any free port), keeping its data under dataDir when that is not null. */
    public static BackendServer start(int port, File dataDir) throws IOException {
        return new BackendServer(port, dataDir);
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        synchronized (open) {
            open.forEach(s -> {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            });
        }
        pool.shutdownNow();
    }

    /** Adds or updates an account and returns its user id. */
    public String addUser(String email, String password) throws IOException {
        synchronized (store) {
            JsonObject u = store.col("users").has(email) ? store.col("users").getAsJsonObject(email) : new JsonObject();
            if (!u.has("id")) {
                u.addProperty("id", Store.newId());
                u.addProperty("expired", false);
            }
            u.addProperty("password", password);
            store.col("users").add(email, u);
            store.save();
            return Store.str(u, "id");
        }
    }

    /** An expired account is refused at login with 403 FORBIDDEN. */
    public void setExpired(String email, boolean expired) throws IOException {
        synchronized (store) {
            store.col("users").getAsJsonObject(email).addProperty("expired", expired);
            store.save();
        }
    }

    /** What was logged: "pass-reset EMAIL", "licence-refused USER", "device USER ID", "device-removed USER", "webhook BODY", "files.upload QUERY NAME=BYTES". */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The ADM registration id stored for the user with this email, or null. */
    public String deviceId(String email) {
        synchronized (store) {
            JsonObject u = store.col("users").getAsJsonObject(email);
            return u == null ? null : Store.str(store.col("devices"), Store.str(u, "id"));
        }
    }

    private void record(String line) {
        log.add(line);
        System.out.println("[stub-backend] " + line);
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                open.add(s);
                pool.execute(() -> serve(s));
            } catch (IOException | RuntimeException e) {
                // closed by stop(), or the pool is shut down
            }
        }
    }

    private void serve(Socket s) {
        try (s) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            for (String line = readLine(in); line != null; line = readLine(in)) {
                if (line.isEmpty()) {
                    continue;
                }
                String[] requestLine = line.split(" ");
                Map<String, String> headers = new HashMap<>();
                // Repeated header fields are not joined into one comma-separated value as HTTP
                // allows; the last one read replaces the earlier ones.
                for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                    int colon = h.indexOf(':');
                    headers.put(h.substring(0, Math.max(0, colon)).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
                }
                if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                }
                String length = headers.get("content-length");
                byte[] body = length != null ? in.readNBytes(Integer.parseInt(length)) : new byte[0];
                // A standard HTTP/1.1 server decodes chunked bodies, but this one answers any
                // request carrying Transfer-Encoding with 411, so a client has to send
                // Content-Length.
                Res res = headers.containsKey("transfer-encoding") ? text(411, "send a Content-Length")
                        : handle(requestLine[0], requestLine.length > 1 ? requestLine[1] : "/", headers, body);
                StringBuilder head = new StringBuilder("HTTP/1.1 ").append(res.code).append(' ').append(res.reason).append("\r\n");
                res.headers.put("Date", Store.fmt(System.currentTimeMillis()));
                res.headers.put("Content-Type", res.type);
                res.headers.put("Content-Length", String.valueOf(res.body.length));
                res.headers.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
                out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
                out.write(res.body);
                out.flush();
                if ("close".equalsIgnoreCase(headers.get("connection"))) {
                    break;
                }
            }
        } catch (IOException e) {
            // client went away
        } finally {
            open.remove(s);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            b.write(c);
        }
        if (c == -1 && b.size() == 0) {
            return null;
        }
        String s = b.toString(StandardCharsets.ISO_8859_1);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    private static Res json(int code, JsonElement body) {
        return new Res(code, null, "application/json; charset=utf-8", Store.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Res text(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty(code < 300 ? "status" : "error", message);
        return json(code, o);
    }

    private static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        for (String pair : s.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** Parts by name; the app's image part header ends in a stray quote, so only name="..." is read. */
    private static Map<String, byte[]> multipart(String type, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!m.find()) {
            return parts;
        }
        byte[] delimiter = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (pos >= 0) {
            int start = pos + delimiter.length - 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd + 4);
            if (next < 0) {
                break;
            }
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1));
            if (name.find()) {
                parts.put(name.group(1), Arrays.copyOfRange(body, headEnd + 4, next));
            }
            pos = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int k = 0; k < pattern.length; k++) {
                if (data[i + k] != pattern[k]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The user id for "Basic base64(type:access_token)", or null. */
    private String user(Map<String, String> headers) {
        String[] basic = basic(headers);
        return basic == null ? null : tokenUser(basic[1]);
    }

    /** The user id of an access token that has not expired, or null. */
    private String tokenUser(String access) {
        JsonObject t = store.col("access").getAsJsonObject(access);
        return t != null && Store.num(t, "expires") > System.currentTimeMillis() ? Store.str(t, "user") : null;
    }

    private JsonObject userById(String id) {
        return store.col("users").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                .filter(o -> id.equals(Store.str(o, "id"))).findFirst().orElse(null);
    }

    private static String[] basic(Map<String, String> headers) {
        String h = headers.getOrDefault("authorization", "");
        if (!h.regionMatches(true, 0, "Basic ", 0, 6)) {
            return null;
        }
        try {
            String s = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.ISO_8859_1);
            return s.contains(":") ? s.split(":", 2) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private Res handle(String method, String target, Map<String, String> headers, byte[] body) {
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        Map<String, String> query = form(q < 0 ? "" : target.substring(q + 1));
        String type = headers.getOrDefault("content-type", "");
        Map<String, String> fields = type.startsWith("application/x-www-form-urlencoded") ? form(new String(body, StandardCharsets.UTF_8)) : Map.of();
        try {
            synchronized (store) {
                Res res;
                if (path.startsWith(AUTH)) {
                    res = auth(method, path.substring(AUTH.length()), query, fields, headers);
                } else if (path.startsWith(HANDLER)) {
                    String user = user(headers);
                    res = user == null ? text(401, "invalid or expired access token")
                            : handler(method, path.substring(HANDLER.length()).split("/"), user, query, fields, headers, type, body);
                } else if (method.equals("POST") && path.equals("/api/files.upload")) {
                    record("files.upload " + target.substring(q + 1) + " " + multipart(type, body).entrySet().stream()
                            .map(e -> e.getKey() + "=" + e.getValue().length).collect(Collectors.joining(" ")));
                    res = okSlack();
                } else if (method.equals("POST") && path.startsWith("/services/")) {
                    record("webhook " + new String(body, StandardCharsets.UTF_8));
                    res = okSlack();
                } else {
                    res = text(404, "no such endpoint");
                }
                if (!method.equals("GET")) {
                    store.save();
                }
                return res;
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            return text(500, String.valueOf(e));
        }
    }

    private static Res okSlack() {
        JsonObject o = new JsonObject();
        o.addProperty("ok", true);
        return json(200, o);
    }

    private Res auth(String method, String path, Map<String, String> query, Map<String, String> f, Map<String, String> headers) {
        String call = method + " " + path;
        switch (call) {
            case "POST token": {
                String[] client = basic(headers);
                if (client == null || client[0].isEmpty()) {
                    return text(401, "client credentials required");
                }
                JsonObject u = null;
                if ("password".equals(f.get("grant_type"))) {
                    u = store.col("users").getAsJsonObject(f.getOrDefault("username", ""));
                    if (u != null && !Store.str(u, "password").equals(f.get("password"))) {
                        u = null;
                    }
                } else if ("refresh_token".equals(f.get("grant_type")) && store.col("refresh").has(f.getOrDefault("refresh_token", ""))) {
                    u = userById(Store.str(store.col("refresh"), f.get("refresh_token")));
                }
                if (u == null) {
                    return text(400, "invalid_grant");
                }
                if (u.get("expired").getAsBoolean()) {
                    return new Res(403, "FORBIDDEN", "application/json; charset=utf-8",
                            "{\"error\":\"account expired\"}".getBytes(StandardCharsets.UTF_8));
                }
                String refresh = f.containsKey("refresh_token") ? f.get("refresh_token") : Store.token();
                String access = Store.token();
                JsonObject a = new JsonObject();
                a.addProperty("user", Store.str(u, "id"));
                a.addProperty("expires", System.currentTimeMillis() + TOKEN_SECONDS * 1000L);
                store.col("access").add(access, a);
                store.col("refresh").addProperty(refresh, Store.str(u, "id"));
                JsonObject token = new JsonObject();
                token.addProperty("access_token", access);
                token.addProperty("token_type", "Bearer");
                token.addProperty("expires_in", TOKEN_SECONDS);
                token.addProperty("scopes", "");
                token.addProperty("refresh_token", refresh);
                token.addProperty("user_id", Store.str(u, "id"));
                return json(200, token);
            }
            case "GET user/pass-reset": {
                String email = query.getOrDefault("email", "");
                record("pass-reset " + email);
                return store.col("users").has(email) ? text(200, "reset mail logged") : text(404, "unknown email");
            }
            case "GET tokeninfo":
                return tokenUser(query.getOrDefault("access_token", "")) != null ? text(200, "valid") : text(401, "invalid token");
            default:
                break;
        }
        String user = user(headers);
        if (user == null) {
            return text(401, "invalid or expired access token");
        }
        switch (call) {
            case "GET user":
                record("licence-refused " + user);
                return text(403, "no licence for this account");
            case "PUT user/register_amazon_device": {
                String id = query.get("registration_id");
                if (id == null || id.isEmpty()) {
                    return text(400, "registration_id required");
                }
                store.col("devices").addProperty(user, id);
                record("device " + user + " " + id);
                return text(200, "registered");
            }
            case "DELETE user/deregister_amazon_device":
                store.col("devices").remove(user);
                record("device-removed " + user);
                return text(200, "deregistered");
            default:
                return text(404, "no such endpoint");
        }
    }

    private JsonObject owned(String collection, String id, String user) {
        JsonObject o = store.col(collection).getAsJsonObject(id);
        return o != null && user.equals(Store.str(o, "user")) ? o : null;
    }

    private Res handler(String method, String[] p, String user, Map<String, String> query, Map<String, String> f,
                        Map<String, String> headers, String type, byte[] body) throws IOException {
        String route = method + " " + p[0] + "/" + p.length;
        JsonObject b = p.length > 1 && (p[0].equals("batches") || p[0].equals("tag") || p[0].equals("fermentation-batch-activation"))
                ? owned("batches", p[1], user) : null;
        if (b == null && p.length > 1 && !p[0].equals("fermentation")) {
            return text(404, "no such batch");
        }
        switch (route) {
            case "POST tag/2": {
                JsonObject tag = new JsonObject();
                tag.addProperty("id", store.col("tags").has(p[1]) ? Store.str(store.col("tags").getAsJsonObject(p[1]), "id") : Store.newId());
                tag.add("dict", dict(f.getOrDefault("tag", "")));
                store.col("tags").add(p[1], tag);
                Store.touch(b);
                return json(200, tag);
            }
            case "GET tag/2": {
                JsonObject tag = store.col("tags").getAsJsonObject(p[1]);
                if (tag == null) {
                    tag = new JsonObject();
                    tag.add("id", null);
                    tag.add("dict", new JsonObject());
                }
                return json(200, tag);
            }
            case "GET tagdefaults/1":
                return json(200, tagDefaults(user));
            case "POST batches/1":
                return json(200, store.batchJson(newBatch(user, f, null)));
            case "POST fermentation/3": {
                JsonObject primary = owned("primaries", p[1], user);
                return primary == null ? text(404, "no such fermentation") : json(200, store.batchJson(newBatch(user, f, primary)));
            }
            case "PUT batches/2":
                return json(200, updateBatch(b, f));
            case "PUT fermentation-batch-activation/2": {
                int state = (int) Double.parseDouble(f.getOrDefault("state", "-1"));
                double now = Store.num(b, "state");
                if (Store.str(b, "parent") == null || (now != 2 && now != 10) || (state != 2 && state != 10)) {
                    return text(403, "only ready fermentation readings can be toggled");
                }
                b.addProperty("state", state);
                Store.touch(b);
                store.warn(Store.str(b, "parent"));
                return json(200, store.batchJson(b));
            }
            case "GET batches/2":
                return json(200, store.batchJson(b));
            case "GET batches/1":
            case "GET fermentation/1":
                return list(p[0].equals("batches") ? "batches" : "primaries", user, query, headers);
            case "POST fermentation/1":
                return json(200, newPrimary(user, f));
            case "PUT fermentation/2": {
                JsonObject primary = owned("primaries", p[1], user);
                if (primary == null || Store.num(primary, "state") == 254) { // a deleted one can no longer be changed
                    return text(404, "no such fermentation");
                }
                if (f.containsKey("state")) {
                    int state = (int) Double.parseDouble(f.get("state"));
                    primary.addProperty("state", state == 5 ? 6 : state);
                }
                if (f.containsKey("favourite_reference")) {
                    primary.addProperty("favourite_reference", f.get("favourite_reference"));
                }
                if (f.containsKey("is_favourite")) {
                    primary.addProperty("is_favourite", Boolean.parseBoolean(f.get("is_favourite")));
                }
                Store.touch(primary);
                return json(200, Store.visible(primary));
            }
            case "PUT batches/3":
                return newTask(b, multipart(type, body));
            case "GET batches/3": {
                JsonArray tasks = new JsonArray();
                store.tasksOf(p[1]).forEach(t -> tasks.add(Store.visible(t)));
                return json(200, tasks);
            }
            default:
                break;
        }
        JsonObject task = p.length > 3 ? store.col("tasks").getAsJsonObject(p[3]) : null;
        if (task == null || !p[1].equals(Store.str(task, "_batch"))) {
            return text(404, "no such task");
        }
        switch (route) {
            case "GET batches/4":
                return json(200, Store.visible(task));
            case "PUT batches/4":
                return editDetections(b, task, multipart(type, body).get("detections"));
            case "GET batches/5": {
                byte[] input = store.image(p[3]);
                if (p[4].equals("input_image") && input != null) {
                    return new Res(200, null, "image/jpeg", input);
                } else if (p[4].equals("result_image") && input != null) {
                    return Store.num(task, "state") != 2 ? new Res(200, null, "application/json", NOT_READY)
                            : new Res(200, null, "image/jpeg", Analyzer.draw(input, Store.detections(task)));
                }
                return text(404, "no such image");
            }
            default:
                return text(404, "no such endpoint");
        }
    }

    private JsonObject newBatch(String user, Map<String, String> f, JsonObject primary) {
        long now = System.currentTimeMillis();
        JsonObject b = new JsonObject();
        String id = Store.newId();
        b.addProperty("id", id);
        b.addProperty("user", user);
        b.addProperty("name", f.get("name"));
        b.addProperty("desc", f.get("desc"));
        b.addProperty("app_version", f.get("app_version"));
        b.addProperty("backend_version", BACKEND_VERSION);
        int method = (int) Double.parseDouble(f.getOrDefault("method", "0"));
        b.addProperty("user_correction_enabled", method != 4 && method != 43);
        b.addProperty("state", 0);
        b.addProperty("method", method);
        JsonObject attributes = parseObject(f.get("method_attributes"));
        if (!attributes.has("analysis_level")) {
            attributes.addProperty("analysis_level", "2");
        }
        b.add("method_attributes", attributes);
        b.addProperty("created_at", Store.fmt(now));
        long local = Store.parseDate(f.get("created_locally_at"));
        b.addProperty("created_locally_at", Store.fmt(local < 0 ? now : local));
        b.add("aggregated_at", null);
        for (String k : new String[]{"dilution_sample", "dilution_sample_1", "dilution_stain", "dilution_stain_1"}) {
            b.addProperty(k, 1.0);
        }
        b.addProperty("dilution_sample_2", 0.0);
        b.addProperty("dilution_stain_2", 0.0);
        b.addProperty("image_volume", 0.0);
        b.add("result_stat", new JsonObject());
        b.add("fermented_at", primary == null ? null : primary.get("fermented_at"));
        b.addProperty("parent", primary == null ? null : Store.str(primary, "id"));
        b.addProperty("pelvitia_device_mmsdk", f.get("pelvitia_device_mmsdk"));
        Store.touch(b);
        store.col("batches").add(id, b);
        return b;
    }

    /**
     * Update (E6) or edit (no dilution_sample: the fractions come from the parts); UPLOAD_COMPLETE and edits aggregate.
     * An update only starts the computation, so it answers with the batch as received (the app reads the result later,
     * unless the reply is already ready); an edit answers with the new aggregate.
     */
    private JsonObject updateBatch(JsonObject b, Map<String, String> f) {
        for (String k : new String[]{"name", "desc"}) {
            if (f.containsKey(k)) {
                b.addProperty(k, f.get(k));
            }
        }
        for (String k : new String[]{"dilution_sample", "dilution_sample_1", "dilution_sample_2", "dilution_stain",
                "dilution_stain_1", "dilution_stain_2", "image_volume"}) {
            if (f.containsKey(k)) {
                b.addProperty(k, Double.parseDouble(f.get(k)));
            }
        }
        for (String k : new String[]{"created_locally_at", "fermented_at"}) {
            if (Store.parseDate(f.get(k)) >= 0) {
                b.addProperty(k, Store.fmt(Store.parseDate(f.get(k))));
            }
        }
        boolean edit = !f.containsKey("dilution_sample") && f.containsKey("dilution_sample_1");
        if (edit) {
            b.addProperty("dilution_sample", fraction(b, "dilution_sample"));
            b.addProperty("dilution_stain", fraction(b, "dilution_stain"));
        }
        if (f.containsKey("state")) {
            b.addProperty("state", (int) Double.parseDouble(f.get("state")));
        }
        Store.touch(b);
        if (edit) {
            store.aggregate(b);
            return store.batchJson(b);
        }
        JsonObject received = store.batchJson(b);
        if (Store.num(b, "state") == 1) {
            store.aggregate(b);
        }
        return received;
    }

    private static double fraction(JsonObject b, String key) {
        double one = Store.num(b, key + "_1"), sum = one + Store.num(b, key + "_2");
        return sum > 0 ? one / sum : 1;
    }

    private Res newTask(JsonObject b, Map<String, byte[]> parts) throws IOException {
        byte[] image = parts.get("image");
        if (image == null) {
            return text(400, "image part required");
        }
        String id = Store.newId();
        JsonObject task = new JsonObject();
        task.addProperty("id", id);
        task.addProperty("_batch", Store.str(b, "id"));
        int[] size = Analyzer.size(image);
        task.addProperty("_w", size == null ? 0 : size[0]);
        task.addProperty("_h", size == null ? 0 : size[1]);
        List<double[]> rows = null;
        if (parts.containsKey("manual_stat")) {
            task.add("result_stat", parseObject(new String(parts.get("manual_stat"), StandardCharsets.UTF_8)));
        } else {
            JsonElement level = b.getAsJsonObject("method_attributes").get("analysis_level");
            rows = Analyzer.detect(image, (int) Store.num(b, "method"), level == null ? 2 : (int) Double.parseDouble(level.getAsString()));
        }
        store.putImage(id, image);
        store.col("tasks").add(id, task);
        return finishTask(b, task, rows);
    }

    /** Recounts the detections the app's editor sends as YAML ({detections: [[class, x, y, w, h], ...]}). */
    private Res editDetections(JsonObject b, JsonObject task, byte[] yamlBytes) {
        Object doc = yamlBytes == null ? null : new Yaml().load(new String(yamlBytes, StandardCharsets.UTF_8));
        Object list = doc instanceof Map ? ((Map<?, ?>) doc).get("detections") : null;
        if (!(list instanceof List)) {
            return text(400, "detections expected");
        }
        List<double[]> rows = new ArrayList<>();
        for (Object row : (List<?>) list) {
            if (!(row instanceof List) || ((List<?>) row).size() != 5) {
                return text(400, "each detection needs 5 values");
            }
            rows.add(((List<?>) row).stream().mapToDouble(v -> Double.parseDouble(String.valueOf(v))).toArray());
        }
        return finishTask(b, task, rows);
    }

    /** Finishes a task with these detections (null: a manual count, whose result_stat is set) and re-aggregates its batch. */
    private Res finishTask(JsonObject b, JsonObject task, List<double[]> rows) {
        JsonObject data = new JsonObject();
        if (rows != null) {
            task.add("result_stat", Analyzer.count(rows, (int) Store.num(b, "method")));
            data.add("detections", Store.GSON.toJsonTree(rows));
        }
        task.add("result_data", data);
        task.addProperty("state", 2);
        if (Store.num(b, "state") == 1 || Store.num(b, "state") == 2) {
            store.aggregate(b);
        } else {
            Store.touch(b);
        }
        return json(200, Store.visible(task));
    }

    private JsonObject newPrimary(String user, Map<String, String> f) {
        JsonObject p = new JsonObject();
        String id = Store.newId();
        long now = System.currentTimeMillis();
        p.addProperty("id", id);
        p.addProperty("user", user);
        p.addProperty("name", f.get("name"));
        p.addProperty("created_at", Store.fmt(now));
        long fermented = Store.parseDate(f.get("fermented_at"));
        p.addProperty("fermented_at", fermented < 0 ? null : Store.fmt(fermented));
        JsonObject tags = parseObject(f.get("tags"));
        if (!tags.has("tag")) {
            tags.add("tag", new JsonObject());
        }
        p.add("tags", tags);
        p.addProperty("state", 4);
        p.addProperty("is_favourite", false);
        p.add("favourite_reference", null);
        p.addProperty("backend_version", BACKEND_VERSION);
        Store.touch(p);
        store.col("primaries").add(id, p);
        return Store.visible(p);
    }

    /** Objects of the user changed after If-Modified-Since, in the given states (default: all but 254), one page of them. */
    private Res list(String collection, String user, Map<String, String> query, Map<String, String> headers) {
        long since = Store.parseDate(headers.get("if-modified-since"));
        Set<Integer> states = new HashSet<>();
        Matcher m = Pattern.compile("-?\\d+").matcher(query.getOrDefault("states", ""));
        while (m.find()) {
            states.add(Integer.parseInt(m.group()));
        }
        List<JsonObject> all = store.col(collection).entrySet().stream().sorted(Map.Entry.comparingByKey())
                .map(e -> e.getValue().getAsJsonObject())
                .filter(o -> user.equals(Store.str(o, "user")) && Store.num(o, "_mod") > since)
                .filter(o -> states.isEmpty() ? Store.num(o, "state") != 254 : states.contains((int) Store.num(o, "state")))
                .collect(Collectors.toList());
        int size = Integer.parseInt(query.getOrDefault("page_size", "0"));
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        List<JsonObject> shown = size <= 0 ? all : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        JsonArray out = new JsonArray();
        shown.forEach(o -> out.add(collection.equals("batches") ? store.batchJson(o) : Store.visible(o)));
        Res res = json(200, out);
        res.headers.put("Last-Modified", Store.fmt(all.stream().mapToLong(o -> (long) Store.num(o, "_mod")).max().orElse(System.currentTimeMillis())));
        return res;
    }

    /** Tag keys and values of all the user's batches, plus the app's user tag keys. */
    private JsonObject tagDefaults(String user) {
        JsonObject u = userById(user);
        if (!u.has("tagdefaults")) {
            u.addProperty("tagdefaults", Store.newId());
        }
        JsonObject dict = new JsonObject();
        for (String k : new String[]{"tank", "yeast_strain", "yeast_generation", "yeast_brand"}) {
            dict.add(k, new JsonArray());
        }
        for (Map.Entry<String, JsonElement> e : store.col("tags").entrySet()) {
            if (owned("batches", e.getKey(), user) != null) {
                for (Map.Entry<String, JsonElement> kv : e.getValue().getAsJsonObject().getAsJsonObject("dict").entrySet()) {
                    JsonArray values = dict.has(kv.getKey()) ? dict.getAsJsonArray(kv.getKey()) : new JsonArray();
                    kv.getValue().getAsJsonArray().forEach(v -> {
                        if (!values.contains(v)) {
                            values.add(v);
                        }
                    });
                    dict.add(kv.getKey(), values);
                }
            }
        }
        JsonObject tag = new JsonObject();
        tag.addProperty("id", Store.str(u, "tagdefaults"));
        tag.add("dict", dict);
        return tag;
    }

    /** The app sends tags as JSON or as {"key":[a, b]} with unquoted values; values become string arrays. */
    private static JsonObject dict(String text) {
        JsonObject dict = new JsonObject();
        try {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonArray values = new JsonArray();
                (e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : List.of(e.getValue()))
                        .forEach(v -> values.add(v.isJsonPrimitive() ? v.getAsString() : v.toString()));
                dict.add(e.getKey(), values);
            }
        } catch (RuntimeException e) {
            Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(text);
            while (m.find()) {
                JsonArray values = new JsonArray();
                Arrays.stream(m.group(2).split(",")).map(String::trim).filter(v -> !v.isEmpty()).forEach(values::add);
                dict.add(m.group(1), values);
            }
        }
        return dict;
    }

    private static JsonObject parseObject(String text) {
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        if (args.length == 0) {
            System.err.println("usage: BackendServer PORT [--data DIR] [--user EMAIL:PASSWORD]... [--expired EMAIL:PASSWORD]... [USERS_FILE]...");
            System.exit(2);
        }
        File data = null;
        List<String[]> users = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("--data")) {
                data = new File(args[++i]);
            } else if (args[i].equals("--user") || args[i].equals("--expired")) {
                users.add(new String[]{args[i + 1], args[i].equals("--expired") ? "expired" : ""});
                i++;
            } else {
                for (String line : Files.readAllLines(new File(args[i]).toPath())) {
                    String[] words = line.trim().split("\\s+");
                    if (!words[0].isEmpty() && !words[0].startsWith("#")) {
                        users.add(new String[]{words[0], words.length > 1 ? words[1] : ""});
                    }
                }
            }
        }
        BackendServer server = start(Integer.parseInt(args[0]), data);
        for (String[] u : users) {
            int colon = u[0].indexOf(':');
            server.addUser(u[0].substring(0, colon), u[0].substring(colon + 1));
            server.setExpired(u[0].substring(0, colon), u[1].equals("expired"));
        }
        System.out.println("[stub-backend] listening on http://127.0.0.1:" + server.port() + " with " + users.size() + " account(s)");
        Thread.currentThread().join();
    }
}
