/*
 * Stand-in for the app's backend servers and its Auth0 tenant (the real ones can't be had here).
 * A small HTTP server on 127.0.0.1 that serves only the endpoints the app's Retrofit interfaces
 * call, each reply computed from the request and an in-memory store seeded from data.json.
 * The endpoint handlers live in ShipmentEndpoints, AccountEndpoints, SignupEndpoints,
 * ServiceEndpoints and Auth0Tenant; AppSettings points the app's own settings at a running server.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One request as the handlers see it. */
    public static final class Call {
        final String method;
        final String path;
        final Map<String, String> pathParams = new LinkedHashMap<>();
        final Map<String, String> query;
        final HttpExchange exchange;
        final byte[] body;

        Call(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getRawPath();
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            this.body = body;
        }

        String p(String name) { return pathParams.get(name); }

        String q(String name) { return query.get(name); }

        String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        String text() { return new String(body, StandardCharsets.UTF_8); }

        JsonObject json() {
            JsonElement e = body.length == 0 ? null : JsonParser.parseString(text());
            if (e == null || !e.isJsonObject()) throw new Fail(error(400, "bad_request", "JSON object body expected"));
            return e.getAsJsonObject();
        }

        JsonArray jsonArray() {
            JsonElement e = body.length == 0 ? null : JsonParser.parseString(text());
            if (e == null || !e.isJsonArray()) throw new Fail(error(400, "bad_request", "JSON array body expected"));
            return e.getAsJsonArray();
        }
    }

    /** One reply: status, headers, body. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** Ends a handler early with the given reply (an HTTP error). */
    static final class Fail extends RuntimeException {
        final Reply reply;

        Fail(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    private final Object lock = new Object();
    private HttpServer server;
    private HttpsServer httpsServer;
    private String httpsUrl;
    private ExecutorService executor;
    private String baseUrl;
    private JsonObject store;
    final Auth0Tenant auth0 = new Auth0Tenant(this);
    /** Signs every reply body (header AP_SIGNATURE), as the app's signature verifier checks them. */
    private KeyPair signing;

    /** Binds 127.0.0.1 at a free port, loads the seed data and starts serving; returns the port. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int port = server.getAddress().getPort();
        baseUrl = "http://127.0.0.1:" + port + "/";
        Path data = Path.of(System.getProperty("backend.data", "stubs/backend/data.json"));
        // URLs in the seed (config endpoints, image links) name the server as {baseUrl}.
        String seed = Files.readString(data, StandardCharsets.UTF_8).replace("{baseUrl}", baseUrl);
        store = JsonParser.parseString(seed).getAsJsonObject();
        auth0.routes();
        new ShipmentEndpoints(this).routes();
        new AccountEndpoints(this).routes();
        new SignupEndpoints(this).routes();
        new ServiceEndpoints(this).routes();
        server.createContext("/", this::dispatch);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        try {
            signing = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        server.start();
        startHttps();
        return port;
    }

    /**
     * The Auth0 SDK takes https domains only, so the same routes are also served over TLS, with a
     * self-signed certificate for 127.0.0.1 made at start; this JVM is told to trust it.
     */
    private void startHttps() throws IOException {
        File ks = File.createTempFile("backend-tls", ".p12");
        ks.delete();
        ks.deleteOnExit();
        char[] pass = "backend".toCharArray();
        try {
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", ks.getPath(), "-storepass", new String(pass)).redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) { keys.load(in, pass); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, pass);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            httpsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
        System.setProperty("javax.net.ssl.trustStore", ks.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(pass));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        httpsServer.createContext("/", this::dispatch);
        httpsServer.setExecutor(executor);
        httpsServer.start();
        httpsUrl = "https://127.0.0.1:" + httpsServer.getAddress().getPort() + "/";
    }

    public String baseUrl() { return baseUrl; }

    /** The Auth0 domain setting for this server: its TLS address (the Auth0 SDK 2.10.2 rejects http domains). */
    public String auth0Domain() { return httpsUrl; }

    /**
     * The CONFIG_PUB setting for this server: Base64 of a JSON array holding its signing key
     * (Base64 of the X.509 encoding), the form the app's signature verifier reads.
     */
    public String configPub() {
        String key = Base64.getEncoder().encodeToString(signing.getPublic().getEncoded());
        return Base64.getEncoder().encodeToString(("[\"" + key + "\"]").getBytes(StandardCharsets.UTF_8));
    }

    public String auth0ClientId() { return str(object(store, "auth0"), "clientId"); }

    public String auth0Audience() { return str(object(store, "auth0"), "audience"); }

    public void stop() {
        if (server != null) server.stop(0);
        if (httpsServer != null) httpsServer.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    /** The live store: what the app's calls have changed can be read here. */
    public JsonObject store() { return store; }

    /** The stored user with this e-mail, or null. */
    public JsonObject user(String email) {
        return find(array(store, "users"), "email", email);
    }

    /**
     * Plays the browser at the Auth0 /authorize URL the SDK built: signs in the known user
     * (the one without an APCN when the URL asks for the sign-up screen) and returns the
     * redirect URI with code and state.
     */
    public String authorizeRedirect(String authorizeUrl) {
        return authorizeRedirect(authorizeUrl, null);
    }

    /** As authorizeRedirect, for the user with this e-mail. */
    public String authorizeRedirect(String authorizeUrl, String email) {
        synchronized (lock) {
            return auth0.authorizeRedirect(authorizeUrl, email);
        }
    }

    /** Plays the browser at the Auth0 /v2/logout URL: returns the returnTo URI it redirects to. */
    public String logoutRedirect(String logoutUrl) {
        return auth0.logoutRedirect(logoutUrl);
    }

    // ---- routing ----

    /** Registers a handler for a method and a path pattern such as /a/{id}/b. */
    void on(String method, String pathPattern, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pathPattern);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(pathPattern.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(pathPattern.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex + "/?"), names, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange, exchange.getRequestBody().readAllBytes());
            reply = route(call);
        } catch (Fail f) {
            reply = f.reply;
        } catch (Exception e) {
            reply = error(500, "server_error", String.valueOf(e));
        }
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        if (reply.type != null) exchange.getResponseHeaders().set("Content-Type", reply.type);
        boolean noBody = reply.body.length == 0;
        if (!noBody) exchange.getResponseHeaders().set("AP_SIGNATURE", sign(reply.body));
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Reply route(Call call) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(call.method)) continue;
            for (int i = 0; i < r.names.size(); i++) {
                call.pathParams.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            synchronized (lock) {
                return r.handler.handle(call);
            }
        }
        return pathKnown ? error(405, "method_not_allowed", call.method + " " + call.path)
                : error(404, "not_found", call.method + " " + call.path);
    }

    // ---- replies ----

    /** SHA256withRSA over the body with the signing key, hex-encoded. */
    private String sign(byte[] body) {
        try {
            Signature rsa = Signature.getInstance("SHA256withRSA");
            rsa.initSign(signing.getPrivate());
            rsa.update(body);
            StringBuilder hex = new StringBuilder();
            for (byte b : rsa.sign()) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static Reply json(int status, Object body) {
        String text = body instanceof JsonElement e ? GSON.toJson(e) : GSON.toJson(body);
        return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static Reply ok(Object body) { return json(200, body); }

    static Reply empty(int status) { return new Reply(status, null, new byte[0]); }

    static Reply bytes(String type, byte[] body) { return new Reply(200, type, body); }

    static Reply error(int status, String code, String message) {
        return json(status, jo("code", code, "error", code, "message", message));
    }

    static Reply redirect(String location) { return empty(302).header("Location", location); }

    // ---- users ----

    /** The user the request's access token belongs to, or null when it carries none or a stale one. */
    JsonObject caller(Call call) {
        String auth = call.header("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        return auth0.userForAccessToken(auth.substring(7).trim());
    }

    /** The signed-in user; 401 when there is none. */
    JsonObject requireUser(Call call) {
        JsonObject user = caller(call);
        if (user == null) throw new Fail(error(401, "unauthorized", "a valid access token is required"));
        return user;
    }

    /** The signed-in user, who must be the one the {apcn} path segment names; 403 otherwise. */
    JsonObject requireUser(Call call, String apcn) {
        JsonObject user = requireUser(call);
        if (!apcn.equals(str(user, "apcn"))) throw new Fail(error(403, "forbidden", "apcn does not match the caller"));
        return user;
    }

    // ---- store helpers ----

    /** The array under name in obj, created empty when missing. */
    static JsonArray array(JsonObject obj, String name) {
        if (!obj.has(name) || !obj.get(name).isJsonArray()) obj.add(name, new JsonArray());
        return obj.getAsJsonArray(name);
    }

    /** The object under name in obj, created empty when missing. */
    static JsonObject object(JsonObject obj, String name) {
        if (!obj.has(name) || !obj.get(name).isJsonObject()) obj.add(name, new JsonObject());
        return obj.getAsJsonObject(name);
    }

    /** A JSON object of these name/value pairs (strings, numbers, booleans, JSON or null). */
    static JsonObject jo(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        return o;
    }

    /** The object under name in obj, or null (never creates it). */
    static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The first object in the array whose field equals value, or null. */
    static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Removes the objects whose field equals value; returns how many went. */
    static int remove(JsonArray array, String field, String value) {
        int n = 0;
        for (int i = array.size() - 1; i >= 0; i--) {
            JsonElement e = array.get(i);
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), field))) {
                array.remove(i);
                n++;
            }
        }
        return n;
    }

    static String str(JsonObject obj, String name) {
        JsonElement e = obj == null ? null : obj.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject obj, String name) {
        JsonElement e = obj == null ? null : obj.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** The store's seed section of that name, e.g. "shipments", "locations". */
    JsonArray seed(String name) { return array(store, name); }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    static Map<String, String> queryOf(String url) {
        return parseQuery(URI.create(url).getRawQuery());
    }

    /** Starts the server on its own and prints its base URL (for trying it with curl). */
    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer();
        s.start();
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}
