/*
 * Stand-in for the customer setup backends: sign-up and product set-up steps, e-mail
 * verification, terms and conditions, mobile number verification by SMS code and digital
 * identity checks. Sent SMS codes and e-mail links are kept in the store's "sms" and "emails"
 * outboxes, so a test can read what a person would have received.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Locale;
import java.util.UUID;

import static stubs.backend.BackendServer.*;

final class SignupEndpoints {

    private static final int MAX_CODES = 3;
    private static final int MAX_ATTEMPTS = 3;
    private static final int MAX_EMAILS = 3;

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();

    SignupEndpoints(BackendServer server) { this.server = server; }

    void routes() {
        server.on("POST", "/solriria/v1/signup/initiate", this::initiateSignup);
        server.on("POST", "/solriria/v1/product/initiate", this::initiateProduct);
        server.on("POST", "/solriria/v1/product/complete", this::completeProduct);
        server.on("POST", "/solriria/v1/account", this::saveAccount);
        server.on("POST", "/solriria/v1/mobile", this::signupSendCode);
        server.on("POST", "/solriria/v1/mobile/verify", this::signupVerifyCode);
        server.on("POST", "/solriria/v1/email/start", this::startEmailVerification);
        server.on("POST", "/solriria/v1/email/verify/{token}", this::verifyEmail);
        server.on("POST", "/product-tnc/v1/tnc", this::acceptTerms);
        server.on("GET", "/static/terms-and-conditions", this::termsContent);
        server.on("POST", "/mobile-mgmt/v1/verification-code", this::sendCode);
        server.on("PUT", "/mobile-mgmt/v1", this::verifyCode);
        server.on("POST", "/digitalverification/verify/document", this::verifyDocument);
        server.on("GET", "/digitalverification/offline/document", this::offlineForm);
    }

    private JsonObject signupUser(Call c) {
        JsonObject user = server.auth0.userForSignupToken(c.header("AP_SIGNUP_TOKEN"));
        if (user == null) throw new Fail(error(401, "unauthorized", "a valid sign-up token is required"));
        return user;
    }

    // ---- set-up steps ----

    /** The steps still open for a user: name, a verified mobile, terms not yet accepted. */
    private JsonObject steps(JsonObject user) {
        JsonObject order = new JsonObject();
        int n = 0;
        if (str(user, "firstName") == null || str(user, "lastName") == null) order.addProperty("name", ++n);
        boolean verified = false;
        for (JsonElement m : array(user, "mobiles")) verified |= bool(m.getAsJsonObject(), "verified");
        if (!verified) order.addProperty("mobile", ++n);
        JsonArray open = new JsonArray();
        for (JsonElement t : server.seed("termsAndConditions")) {
            String id = str(t.getAsJsonObject(), "contentId");
            if (!array(user, "acceptedTerms").contains(new JsonPrimitive(id))) open.add(jo("id", id));
        }
        if (!open.isEmpty()) order.addProperty("termsAndConditions", ++n);
        return jo("attributeOrder", order, "termsAndConditions", jo("tnc", open),
                "mobile", jo("required", bool(object(server.store(), "signup"), "mobileRequired"), "checkRequired", false));
    }

    private Reply initiateSignup(Call c) {
        return ok(steps(signupUser(c)));
    }

    private Reply initiateProduct(Call c) {
        JsonObject user = server.requireUser(c);
        JsonObject out = steps(user);
        JsonObject order = out.getAsJsonObject("attributeOrder");
        if (String.valueOf(c.header("Caller")).startsWith("PARCEL_") && !bool(obj(user, "identity"), "verified")) {
            order.addProperty("digitalId", order.size() + 1); // collection points need a verified identity
        }
        boolean met = out.getAsJsonObject("attributeOrder").size() == 0
                && array(user, "products").contains(new JsonPrimitive(String.valueOf(c.header("Caller"))));
        out.addProperty("productRequirementsMet", met);
        return ok(out);
    }

    private Reply completeProduct(Call c) {
        JsonObject user = server.requireUser(c);
        JsonObject open = steps(user).getAsJsonObject("attributeOrder");
        if (!bool(object(server.store(), "signup"), "mobileRequired")) open.remove("mobile");
        if (open.size() > 0) return error(422, "requirements_not_met", "still to do: " + open.keySet());
        JsonPrimitive product = new JsonPrimitive(String.valueOf(c.header("Caller")));
        if (!array(user, "products").contains(product)) array(user, "products").add(product);
        return empty(200);
    }

    /** Saves name, terms and marketing choice; the new customer gets an APCN. */
    private Reply saveAccount(Call c) {
        JsonObject user = signupUser(c);
        JsonObject body = c.json();
        if (str(body, "firstName") == null || str(body, "firstName").isBlank()
                || str(body, "lastName") == null || str(body, "lastName").isBlank()) {
            return error(400, "bad_request", "firstName and lastName are required");
        }
        String mobile = str(body, "mobile");
        if (mobile != null && find(array(user, "mobiles"), "phone", mobile) == null) {
            return error(400, "bad_request", "mobile " + mobile + " is not verified");
        }
        Reply bad = accept(user, array(body, "tncs"));
        if (bad != null) return bad;
        user.addProperty("firstName", str(body, "firstName"));
        user.addProperty("lastName", str(body, "lastName"));
        if (body.has("marketingPermsAccepted")) user.add("marketingPermsAccepted", body.get("marketingPermsAccepted"));
        if (str(user, "apcn") == null) {
            user.addProperty("apcn", String.format("%010d", Math.abs(random.nextLong()) % 10_000_000_000L));
        }
        JsonPrimitive product = new JsonPrimitive(String.valueOf(str(body, "product")));
        if (!array(user, "products").contains(product)) array(user, "products").add(product);
        return empty(200);
    }

    private Reply accept(JsonObject user, JsonArray ids) {
        for (JsonElement id : ids) {
            if (find(server.seed("termsAndConditions"), "contentId", id.getAsString()) == null) {
                return error(400, "bad_request", "unknown terms " + id.getAsString());
            }
            if (!array(user, "acceptedTerms").contains(id)) array(user, "acceptedTerms").add(id);
        }
        return null;
    }

    private Reply acceptTerms(Call c) {
        JsonObject user = server.requireUser(c);
        JsonObject body = c.json();
        Reply bad = accept(user, array(body, "tncs"));
        if (bad != null) return bad;
        if (body.has("marketingPermsAccepted")) user.add("marketingPermsAccepted", body.get("marketingPermsAccepted"));
        return empty(200);
    }

    private Reply termsContent(Call c) {
        return ok(jo("termsAndConditions", server.seed("termsAndConditions")));
    }

    // ---- e-mail verification ----

    private Reply startEmailVerification(Call c) {
        JsonObject user = signupUser(c);
        if (bool(user, "emailVerified")) return error(409, "already_verified", "e-mail already verified");
        long sent = server.seed("emails").asList().stream()
                .filter(e -> str(user, "email").equals(str(e.getAsJsonObject(), "to"))).count();
        if (sent >= MAX_EMAILS) return error(400, "limit_exceeded", "too many verification e-mails");
        server.seed("emails").add(jo("to", str(user, "email"), "token", UUID.randomUUID().toString(),
                "state", str(c.json(), "state"), "used", false));
        return empty(200);
    }

    private Reply verifyEmail(Call c) {
        JsonObject mail = find(server.seed("emails"), "token", c.p("token"));
        if (mail == null) return error(404, "not_found", "unknown link");
        if (bool(mail, "used")) return error(400, "expired", "link already used");
        JsonObject user = server.user(str(mail, "to"));
        mail.addProperty("used", true);
        user.addProperty("emailVerified", true);
        return ok(jo("state", str(mail, "state"), "caller", "ANDROID_APP", "signupToken", server.auth0.signupToken(user)));
    }

    // ---- mobile verification ----

    /** Sends a fresh code to the number (into the "sms" outbox); 422 if already verified. */
    private Reply sendCodeTo(JsonObject user, String mobile, String appHash) {
        if (mobile == null || !mobile.replace(" ", "").matches("\\+?\\d{9,12}")) {
            return error(400, "bad_request", "not a mobile number: " + mobile);
        }
        JsonObject known = find(array(user, "mobiles"), "phone", mobile);
        if (known != null && bool(known, "verified")) return error(422, "already_verified", mobile + " is verified");
        JsonObject pending = obj(user, "pendingMobile");
        int sent = pending != null && mobile.equals(str(pending, "mobile")) ? pending.get("sent").getAsInt() : 0;
        if (sent >= MAX_CODES) return error(429, "too_many_requests", "too many codes sent to " + mobile);
        String code = String.format("%06d", random.nextInt(1_000_000));
        user.add("pendingMobile", jo("mobile", mobile, "code", code, "sent", sent + 1, "attempts", 0));
        server.seed("sms").add(jo("to", mobile, "code", code,
                "message", "<#> Your verification code is " + code + " " + (appHash == null ? "" : appHash)));
        return empty(200);
    }

    /** Only the last code sent to that number verifies it; three wrong tries void the code. */
    private Reply checkCode(JsonObject user, String mobile, String code) {
        JsonObject pending = obj(user, "pendingMobile");
        if (pending == null || !String.valueOf(mobile).equals(str(pending, "mobile")) || str(pending, "code") == null) {
            return codeError("INVALID_ATTEMPT");
        }
        if (!str(pending, "code").equals(code)) {
            int attempts = pending.get("attempts").getAsInt() + 1;
            pending.addProperty("attempts", attempts);
            if (attempts >= MAX_ATTEMPTS) {
                pending.remove("code");
                return codeError("INVALID_ATTEMPT");
            }
            return codeError("INVALID_VERIFICATION_CODE");
        }
        user.remove("pendingMobile");
        JsonObject entry = find(array(user, "mobiles"), "phone", mobile);
        if (entry == null) {
            for (JsonElement m : array(user, "mobiles")) m.getAsJsonObject().addProperty("notification", false);
            entry = jo("phone", mobile, "notification", true);
            array(user, "mobiles").add(entry);
        }
        entry.addProperty("verified", true);
        return empty(200);
    }

    private static Reply codeError(String code) {
        return json(400, jo("code", code));
    }

    private Reply signupSendCode(Call c) {
        JsonObject body = c.json();
        return sendCodeTo(signupUser(c), str(body, "mobile"), str(body, "androidApplicationHash"));
    }

    private Reply signupVerifyCode(Call c) {
        JsonObject body = c.json();
        return checkCode(signupUser(c), str(body, "mobile"), str(body, "code"));
    }

    /** The profile's mobile service reads 204 as sent and 403 as already verified. */
    private Reply sendCode(Call c) {
        JsonObject body = c.json();
        Reply sent = sendCodeTo(server.requireUser(c), str(body, "mobile"), str(body, "androidApplicationHash"));
        return sent.status == 200 ? empty(204) : sent.status == 422 ? error(403, "already_verified", "verified") : sent;
    }

    private Reply verifyCode(Call c) {
        JsonObject body = c.json();
        return checkCode(server.requireUser(c), str(body, "mobile"), str(body, "verificationCode"));
    }

    // ---- digital identity ----

    /** With the customer's consent, checks the document's name and birth date against theirs; locked after 3 misses. */
    private Reply verifyDocument(Call c) {
        JsonObject user = server.requireUser(c);
        JsonObject id = object(user, "identity");
        int failures = id.has("failures") ? id.get("failures").getAsInt() : 0;
        if (failures >= MAX_ATTEMPTS) {
            return json(403, jo("lock_message", "Too many attempts. Try again tomorrow.", "lock_type", "maximum_attempts",
                    "lock_end", LocalDate.now().plusDays(1).toString()));
        }
        JsonObject evidence = obj(c.json(), "evidence");
        JsonArray errors = new JsonArray();
        if (!bool(c.json(), "consent")) errors.add(jo("object", "error", "type", "consent", "message", "consent is required", "field_name", "consent"));
        mismatch(errors, evidence, "given_name", str(user, "firstName"));
        mismatch(errors, evidence, "family_name", str(user, "lastName"));
        mismatch(errors, evidence, "dob", str(user, "dateOfBirth"));
        if (errors.isEmpty()) {
            id.addProperty("verified", true);
            id.addProperty("document", str(evidence, "object"));
            return empty(204);
        }
        id.addProperty("failures", failures + 1);
        return json(400, jo("object", "error", "type", "VALIDATION_FAILURE", "message", "The details do not match our records",
                "errors", errors));
    }

    private static void mismatch(JsonArray errors, JsonObject evidence, String field, String expected) {
        String given = str(evidence, field);
        if (given != null && expected != null && given.trim().toLowerCase(Locale.ROOT).equals(expected.toLowerCase(Locale.ROOT))) return;
        errors.add(jo("object", "error", "type", "mismatch", "message", field + " does not match", "field_name", field));
    }

    private Reply offlineForm(Call c) {
        JsonObject user = server.requireUser(c);
        return bytes("application/pdf", Placeholders.pdf("Identity verification form for "
                + str(user, "firstName") + " " + str(user, "lastName") + " (" + str(user, "apcn") + ")"));
    }
}
