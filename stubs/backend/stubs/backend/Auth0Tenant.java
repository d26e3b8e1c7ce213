/*
 * Stand-in for the app's Auth0 tenant (sign-in is not rebuilt): the endpoints the Auth0 Android
 * SDK calls (/authorize as a browser would open it, /oauth/token for authorization_code with PKCE
 * and refresh_token, /userinfo, /v2/logout, /.well-known/jwks.json) for the users in data.json,
 * with RS256 tokens signed by a key pair made at start. Also issues the credentials the legacy
 * session migration endpoint hands back.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static stubs.backend.BackendServer.*;

final class Auth0Tenant {

    private final BackendServer server;
    private final KeyPair keys;
    private final String kid = UUID.randomUUID().toString();
    /** Authorization codes not yet exchanged: code -> what /authorize was asked. */
    private final Map<String, JsonObject> codes = new HashMap<>();
    /** Access tokens issued: token -> {email, exp}. */
    private final Map<String, JsonObject> accessTokens = new HashMap<>();
    /** Refresh tokens issued: token -> {email, issuer, audience, scope}. */
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();

    Auth0Tenant(BackendServer server) {
        this.server = server;
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            keys = gen.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void routes() {
        server.on("GET", "/authorize", this::authorize);
        server.on("POST", "/oauth/token", this::token);
        server.on("GET", "/userinfo", this::userinfo);
        server.on("GET", "/v2/logout", this::logout);
        server.on("GET", "/.well-known/jwks.json", this::jwks);
    }

    private JsonObject tenant() { return object(server.store(), "auth0"); }

    private long lifetime() {
        JsonElement e = tenant().get("accessTokenLifetime");
        return e == null ? 86400 : e.getAsLong();
    }

    // ---- browser side ----

    String authorizeRedirect(String authorizeUrl, String email) {
        synchronized (this) {
            URI uri = URI.create(authorizeUrl);
            Map<String, String> q = queryOf(authorizeUrl);
            String redirectUri = q.get("redirect_uri");
            if (redirectUri == null) throw new IllegalArgumentException("no redirect_uri in " + authorizeUrl);
            String state = q.get("state");
            String fail = !"code".equals(q.get("response_type")) ? "unsupported_response_type"
                    : !str(tenant(), "clientId").equals(q.get("client_id")) ? "unauthorized_client"
                    : !"S256".equals(q.get("code_challenge_method")) ? "invalid_request" : null;
            JsonObject user = email != null ? server.user(email) : defaultUser("signup".equals(q.get("screen_hint")));
            if (fail == null && user == null) fail = "access_denied";
            if (fail != null) return redirectUri + "?error=" + fail + "&state=" + enc(state);
            // Real Auth0 shows its login page at /authorize and issues a code only after the user
            // signs in; here a code is issued at once for the user picked above, with no password
            // asked.
            String code = UUID.randomUUID().toString();
            // The issuer the SDK checks is the domain it was given, i.e. the URL it opened.
            codes.put(code, jo("email", str(user, "email"), "redirectUri", redirectUri, "challenge", q.get("code_challenge"),
                    "nonce", q.get("nonce"), "scope", q.getOrDefault("scope", "openid"), "audience", q.get("audience"),
                    "issuer", uri.getScheme() + "://" + uri.getRawAuthority() + "/"));
            return redirectUri + "?code=" + code + "&state=" + enc(state);
        }
    }

    /** Without an e-mail, the first user with an APCN signs in, or for sign-up the first without. */
    private JsonObject defaultUser(boolean signup) {
        for (JsonElement e : server.seed("users")) {
            if ((str(e.getAsJsonObject(), "apcn") == null) == signup) return e.getAsJsonObject();
        }
        return null;
    }

    String logoutRedirect(String logoutUrl) {
        Map<String, String> q = queryOf(logoutUrl);
        if (!str(tenant(), "clientId").equals(q.get("client_id"))) throw new IllegalArgumentException("unknown client_id");
        // Any returnTo is handed back as given, whereas Auth0 redirects only to URLs listed among
        // the application's allowed logout URLs.
        return q.get("returnTo");
    }

    private Reply authorize(Call c) {
        String target = c.exchange.getRequestURI().toString();
        String host = c.header("Host");
        return redirect(authorizeRedirect("http://" + host + target, null));
    }

    private Reply logout(Call c) {
        String returnTo = c.q("returnTo");
        if (!str(tenant(), "clientId").equals(c.q("client_id"))) return error(400, "invalid_request", "unknown client_id");
        // As in logoutRedirect, returnTo is followed without being checked against an allowed
        // list, unlike Auth0.
        return returnTo == null ? ok(new JsonObject()) : redirect(returnTo);
    }

    // ---- token endpoint ----

    private Reply token(Call c) {
        Map<String, String> p = new HashMap<>();
        String type = c.header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            p.putAll(parseQuery(c.text()));
        } else {
            c.json().entrySet().forEach(e -> p.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        }
        if (!str(tenant(), "clientId").equals(p.get("client_id"))) return oauthError(401, "access_denied", "Unauthorized client");
        synchronized (this) {
            switch (String.valueOf(p.get("grant_type"))) {
                case "authorization_code": {
                    // Codes are single use, as at Auth0, but they never expire here: Auth0 rejects
                    // a code that is not exchanged within a short time, while an unused code in
                    // this map stays valid for as long as the tenant lives.
                    JsonObject grant = codes.remove(String.valueOf(p.get("code")));
                    if (grant == null) return oauthError(403, "invalid_grant", "Invalid authorization code");
                    if (!str(grant, "redirectUri").equals(p.get("redirect_uri"))) {
                        return oauthError(403, "invalid_grant", "Invalid redirect_uri");
                    }
                    if (!str(grant, "challenge").equals(s256(String.valueOf(p.get("code_verifier"))))) {
                        return oauthError(403, "invalid_grant", "Failed to verify code verifier");
                    }
                    JsonObject user = server.user(str(grant, "email"));
                    return ok(credentials(user, str(grant, "issuer"), str(grant, "audience"), str(grant, "scope"),
                            str(grant, "nonce"), str(grant, "scope").contains("offline_access")));
                }
                case "refresh_token": {
                    JsonObject rt = refreshTokens.get(String.valueOf(p.get("refresh_token")));
                    if (rt == null) return oauthError(403, "invalid_grant", "Unknown or invalid refresh token.");
                    JsonObject user = server.user(str(rt, "email"));
                    return ok(credentials(user, str(rt, "issuer"), str(rt, "audience"), str(rt, "scope"), null, false));
                }
                default:
                    return oauthError(403, "unsupported_grant_type", "Grant type not allowed");
            }
        }
    }

    private static Reply oauthError(int status, String error, String description) {
        return json(status, jo("error", error, "error_description", description));
    }

    /** The token response for a user: access and ID tokens, and a refresh token when asked. */
    JsonObject credentials(JsonObject user, String issuer, String audience, String scope, String nonce, boolean refresh) {
        synchronized (this) {
            long now = System.currentTimeMillis() / 1000;
            String email = str(user, "email");
            String sub = "auth0|" + UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8));
            String clientId = str(tenant(), "clientId");
            String apcn = str(user, "apcn");

            JsonObject access = claims(issuer, sub, audience == null ? clientId : audience, now, now + lifetime());
            access.addProperty("azp", clientId);
            access.addProperty("scope", scope);
            if (apcn != null) access.addProperty("https://zenroto/apcn", apcn);
            else access.addProperty("AP_SIGNUP_TOKEN", signupToken(user));
            String accessToken = jwt(access);
            accessTokens.put(accessToken, jo("email", email, "exp", now + lifetime()));

            JsonObject id = claims(issuer, sub, clientId, now, now + 36000);
            if (nonce != null) id.addProperty("nonce", nonce);
            profile(user, id);
            if (apcn != null) id.addProperty("https://zenroto/apcn", apcn);

            JsonObject out = jo("access_token", accessToken, "id_token", jwt(id), "token_type", "Bearer",
                    "expires_in", lifetime(), "scope", scope);
            if (refresh) {
                String rt = UUID.randomUUID().toString();
                refreshTokens.put(rt, jo("email", email, "issuer", issuer, "audience", audience, "scope", scope));
                out.addProperty("refresh_token", rt);
            }
            return out;
        }
    }

    private static JsonObject claims(String issuer, String sub, String aud, long iat, long exp) {
        return jo("iss", issuer, "sub", sub, "aud", aud, "iat", iat, "exp", exp, "jti", UUID.randomUUID().toString());
    }

    private static void profile(JsonObject user, JsonObject into) {
        String first = str(user, "firstName");
        jo("email", str(user, "email"), "email_verified", bool(user, "emailVerified"), "given_name", first,
                "family_name", str(user, "lastName"), "name", first == null ? str(user, "email") : first + " " + str(user, "lastName"))
                .entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
    }

    /** The sign-up token of a user still to be set up: a signed JWT carrying the e-mail, made once. */
    String signupToken(JsonObject user) {
        if (str(user, "signupToken") != null) return str(user, "signupToken");
        long now = System.currentTimeMillis() / 1000;
        JsonObject c = claims(server.baseUrl(), str(user, "email"), "signup", now, now + 86400);
        c.addProperty("email", str(user, "email"));
        String token = jwt(c);
        user.addProperty("signupToken", token);
        return token;
    }

    /** The user an unexpired access token was issued to, or null. */
    JsonObject userForAccessToken(String token) {
        synchronized (this) {
            JsonObject held = accessTokens.get(token);
            if (held == null || held.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
            return server.user(str(held, "email"));
        }
    }

    /** The user whose current sign-up token this is, or null. */
    JsonObject userForSignupToken(String token) {
        return token == null || token.isEmpty() ? null : find(server.seed("users"), "signupToken", token);
    }

    // ---- userinfo, keys ----

    private Reply userinfo(Call c) {
        JsonObject user = server.requireUser(c);
        JsonObject info = jo("sub", "auth0|" + UUID.nameUUIDFromBytes(str(user, "email").getBytes(StandardCharsets.UTF_8)));
        profile(user, info);
        return ok(info);
    }

    private Reply jwks(Call c) {
        RSAPublicKey pub = (RSAPublicKey) keys.getPublic();
        JsonArray list = new JsonArray();
        list.add(jo("kty", "RSA", "use", "sig", "alg", "RS256", "kid", kid,
                "n", b64(unsigned(pub.getModulus())), "e", b64(unsigned(pub.getPublicExponent()))));
        return ok(jo("keys", list));
    }

    // ---- JWT ----

    /** An RS256 JWT over these claims, signed with the tenant's key. */
    String jwt(JsonObject payload) {
        JsonObject header = jo("alg", "RS256", "typ", "JWT", "kid", kid);
        String signingInput = b64(GSON.toJson(header).getBytes(StandardCharsets.UTF_8)) + "."
                + b64(GSON.toJson(payload).getBytes(StandardCharsets.UTF_8));
        try {
            Signature rsa = Signature.getInstance("SHA256withRSA");
            rsa.initSign(keys.getPrivate());
            rsa.update(signingInput.getBytes(StandardCharsets.US_ASCII));
            return signingInput + "." + b64(rsa.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String s256(String verifier) {
        try {
            return b64(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] unsigned(BigInteger n) {
        byte[] b = n.toByteArray();
        return b[0] == 0 ? Arrays.copyOfRange(b, 1, b.length) : b;
    }

    private static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    private static String enc(String s) { return s == null ? "" : URLEncoder.encode(s, StandardCharsets.UTF_8); }
}
