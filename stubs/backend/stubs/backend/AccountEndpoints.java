/*
 * Stand-in for the account backends: app config and device management, push receipts, legacy
 * session migration, consumer details, address book and address search, notification and
 * delivery preferences, smart messages, NPS survey and the business account (QR code, Google Pay
 * pass, organisations). Per-user data lives on the user objects of the store's "users".
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static stubs.backend.BackendServer.*;

final class AccountEndpoints {

    private final BackendServer server;

    AccountEndpoints(BackendServer server) { this.server = server; }

    void routes() {
        String dm = "/devicemanagement/devicemanagement/v1";
        server.on("GET", dm + "/config/v2/{deviceId}", this::appConfig);
        server.on("GET", dm + "/config/v2", this::appConfig);
        server.on("POST", dm + "/device", this::registerDevice);
        server.on("DELETE", dm + "/device/{deviceId}", this::deregisterDevice);
        server.on("POST", dm + "/settings", this::updateDevice);
        server.on("POST", "/pushnotificationreceipt/v1/publish", this::pushReceipt);
        server.on("POST", "/cssoapi/v2/session/mobile", this::migrateSession);
        server.on("GET", "/consumer-details/v1/consumers/{apcn}", this::consumerDetails);
        String ab = "/consumer-address/v1/consumers/{apcn}/addresses";
        server.on("GET", ab, this::addresses);
        server.on("POST", ab, this::addAddress);
        server.on("PUT", ab, this::updateAddresses);
        server.on("PATCH", ab + "/{id}", this::editAddress);
        server.on("DELETE", ab + "/{id}", this::deleteAddress);
        server.on("POST", "/ame/api/v2/address", this::searchAddress);
        String np = "/notification-centre/v1/consumers/{apcn}/preferences/groups/track";
        server.on("GET", np, this::notificationPreferences);
        server.on("PATCH", np, this::setNotificationPreferences);
        server.on("PUT", np + "/nominated-runsheet-set/app", this::nominateAppRunsheet);
        server.on("GET", "/delivery-preferences/v2/preferences", this::deliveryPreferences);
        server.on("PUT", "/delivery-preferences/v2/preferences", this::setDeliveryPreferences);
        server.on("GET", "/smartmessage/v1/messages", this::smartMessages);
        server.on("DELETE", "/smartmessage/v1/messages/{id}", this::deleteSmartMessage);
        server.on("POST", "/survey/v1", this::submitSurvey);
        server.on("GET", "/qrcodegen/v1/create/bso/{bid}/{sid}", this::qrCode);
        server.on("GET", "/qrcodegen/v1/gpaypass/{bid}/{contactId}", this::googlePayPass);
        server.on("GET", "/mypostbusiness-organisation/v1/organisations", this::organisations);
    }

    // ---- config and devices ----

    /** The stored config, with the push token registered for that device. */
    private Reply appConfig(Call c) {
        JsonObject config = object(server.store(), "config").deepCopy();
        JsonObject device = find(server.seed("devices"), "deviceId", c.p("deviceId"));
        config.remove("pushToken");
        if (device != null && str(device, "pushToken") != null) config.addProperty("pushToken", str(device, "pushToken"));
        return ok(config);
    }

    private Reply registerDevice(Call c) {
        JsonObject body = c.json();
        if (str(body, "model") == null) return error(400, "bad_request", "model is required");
        JsonObject user = server.caller(c);
        JsonObject device = jo("deviceId", UUID.randomUUID().toString(), "apcn", user == null ? "" : str(user, "apcn"),
                "app", c.header("AP_APP_ID") == null ? "MYPOST" : c.header("AP_APP_ID"),
                "type", c.header("AP_CHANNEL_NAME") == null ? "ANDROID" : c.header("AP_CHANNEL_NAME"),
                "pubKey", str(body, "pubKey"), "lastUsed", System.currentTimeMillis(), "model", str(body, "model"),
                "pushToken", str(body, "pushToken"));
        server.seed("devices").add(device);
        return ok(device);
    }

    private Reply deregisterDevice(Call c) {
        return remove(server.seed("devices"), "deviceId", c.p("deviceId")) > 0 ? empty(200)
                : error(404, "not_found", "no device " + c.p("deviceId"));
    }

    private Reply updateDevice(Call c) {
        JsonObject body = c.json();
        JsonObject device = find(server.seed("devices"), "deviceId", str(body, "deviceId"));
        if (device == null) return error(404, "not_found", "no device " + str(body, "deviceId"));
        if (body.has("pushToken")) device.add("pushToken", body.get("pushToken"));
        if (body.has("pubKey")) device.add("pubKey", body.get("pubKey"));
        device.addProperty("lastUsed", System.currentTimeMillis());
        return empty(200);
    }

    private Reply pushReceipt(Call c) {
        JsonObject receipt = c.json();
        JsonObject user = server.caller(c);
        if (user != null) receipt.addProperty("apcn", str(user, "apcn"));
        server.seed("pushReceipts").add(receipt);
        return empty(200);
    }

    /** Exchanges a legacy e-mail and password login for Auth0 credentials. */
    private Reply migrateSession(Call c) {
        JsonObject body = c.json();
        String email = str(body, "username") != null ? str(body, "username") : str(body, "email");
        JsonObject user = email == null ? null : server.user(email);
        if (user == null || str(user, "password") == null || !str(user, "password").equals(str(body, "password"))) {
            return error(401, "INVALID_CREDENTIALS", "e-mail or password is wrong");
        }
        return ok(server.auth0.credentials(user, server.auth0Domain(), server.auth0Audience(),
                "openid profile email offline_access", null, true));
    }

    // ---- consumer details and address book ----

    private Reply consumerDetails(Call c) {
        JsonObject user = server.requireUser(c, c.p("apcn"));
        JsonObject out = new JsonObject();
        for (String f : new String[] {"apcn", "firstName", "legalFirstName", "lastName", "middleName", "dateOfBirth"}) {
            if (user.has(f)) out.add(f, user.get(f));
        }
        if (user.has("landline")) out.add("landline", jo("phone", user.get("landline")));
        out.add("mobiles", array(user, "mobiles").deepCopy());
        out.add("emails", GSON.toJsonTree(List.of(jo("email", str(user, "email"), "notification", true,
                "verified", bool(user, "emailVerified"), "login", true))));
        out.add("addresses", array(user, "addresses").deepCopy());
        return ok(out);
    }

    private Reply addresses(Call c) {
        JsonObject user = server.requireUser(c, c.p("apcn"));
        JsonArray list = array(user, "addresses");
        return list.isEmpty() ? empty(204) : ok(jo("addresses", list));
    }

    /** A collection point is sent as type and dpid: its address comes from the location. */
    private JsonObject completeAddress(JsonObject dto) {
        String type = str(dto, "type");
        if (type == null) throw new Fail(error(400, "bad_request", "type is required"));
        if ("RES".equals(type) || "DLV".equals(type)) { // the address search's codes, stored as the book's types
            type = "RES".equals(type) ? "RESIDENTIAL" : "ADDITIONAL";
            dto.addProperty("type", type);
        }
        if (("PARCEL_LOCKER".equals(type) || "PARCEL_COLLECT".equals(type)) && str(dto, "line1") == null) {
            JsonObject point = find(server.seed("locations"), "deliveryPointId", str(dto, "dpid"));
            if (point == null) throw new Fail(error(400, "bad_request", "unknown delivery point " + str(dto, "dpid")));
            JsonObject a = obj(point, "address");
            dto.addProperty("description", str(point, "name"));
            dto.addProperty("line1", str(a, "addressLine1"));
            if (str(a, "addressLine2") != null) dto.addProperty("line2", str(a, "addressLine2"));
            dto.addProperty("suburb", str(a, "suburb"));
            dto.addProperty("state", str(a, "state"));
            dto.addProperty("postcode", str(a, "postcode"));
            dto.addProperty("countryCode", str(a, "countryCode"));
        }
        if (str(dto, "line1") == null || str(dto, "line1").isBlank()) {
            throw new Fail(error(400, "bad_request", "line1 is required"));
        }
        return dto;
    }

    private Reply addAddress(Call c) {
        JsonObject user = server.requireUser(c, c.p("apcn"));
        JsonObject dto = completeAddress(c.json());
        JsonArray list = array(user, "addresses");
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            if (str(dto, "dpid") != null && str(dto, "dpid").equals(str(a, "dpid")) && str(dto, "type").equals(str(a, "type"))) {
                return error(409, "duplicate", "already in the address book");
            }
        }
        dto.addProperty("id", UUID.randomUUID().toString());
        list.add(dto);
        return empty(201);
    }

    /** Each residential or postal address given replaces the stored one of its type. */
    private Reply updateAddresses(Call c) {
        JsonObject user = server.requireUser(c, c.p("apcn"));
        JsonArray list = array(user, "addresses");
        for (JsonElement e : array(c.json(), "addresses")) {
            JsonObject dto = completeAddress(e.getAsJsonObject());
            JsonObject old = find(list, "type", str(dto, "type"));
            dto.addProperty("id", old != null ? str(old, "id") : UUID.randomUUID().toString());
            if (old != null) list.remove(old);
            list.add(dto);
        }
        return empty(204);
    }

    /** The app sends the whole address (blank fields left out): it replaces the stored one. */
    private Reply editAddress(Call c) {
        JsonObject user = server.requireUser(c, c.p("apcn"));
        JsonObject old = find(array(user, "addresses"), "id", c.p("id"));
        if (old == null) return error(404, "not_found", "no address " + c.p("id"));
        JsonObject merged = c.json();
        merged.addProperty("id", c.p("id"));
        completeAddress(merged);
        old.entrySet().clear();
        merged.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
        return empty(204);
    }

    private Reply deleteAddress(Call c) {
        JsonObject user = server.requireUser(c, c.p("apcn"));
        return remove(array(user, "addresses"), "id", c.p("id")) > 0 ? empty(204)
                : error(404, "not_found", "no address " + c.p("id"));
    }

    /** Matches each text against the postal address catalogue, every word as a word prefix. */
    private Reply searchAddress(Call c) {
        JsonObject body = c.json();
        int max = body.has("maxResults") ? body.get("maxResults").getAsInt() : 10;
        JsonArray results = new JsonArray();
        for (JsonElement e : array(body, "addresses")) {
            JsonObject query = e.getAsJsonObject();
            String[] words = String.valueOf(str(query, "text")).toLowerCase(Locale.ROOT).split("[^a-z0-9]+");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement p : server.seed("postalAddresses")) {
                JsonObject a = p.getAsJsonObject();
                String line = singleLine(a);
                List<String> parts = List.of(line.toLowerCase(Locale.ROOT).split("[^a-z0-9]+"));
                int matched = 0;
                for (String w : words) {
                    if (!w.isEmpty() && parts.stream().anyMatch(part -> part.startsWith(w))) matched++;
                }
                long asked = java.util.Arrays.stream(words).filter(w -> !w.isEmpty()).count();
                if (asked == 0 || matched < asked) continue;
                JsonObject semi = a.deepCopy();
                semi.remove("dpid");
                found.add(jo("singleLine", line, "semiStructured", semi,
                        "score", Math.min(1.0, (double) String.join(" ", words).length() / line.length()),
                        "dpid", str(a, "dpid"), "confidence", asked >= parts.size() - 1 ? "HIGH" : "MEDIUM"));
            }
            found.sort(Comparator.comparingDouble((JsonObject h) -> -h.get("score").getAsDouble()));
            results.add(jo("id", str(query, "id"), "addresses", found.subList(0, Math.min(max, found.size()))));
        }
        return ok(jo("id", str(body, "id"), "results", results));
    }

    private static String singleLine(JsonObject a) {
        List<String> lines = new ArrayList<>();
        array(a, "addressLines").forEach(l -> lines.add(l.getAsString()));
        return String.join(", ", lines) + ", " + str(a, "locality") + " " + str(a, "state") + " " + str(a, "postcode");
    }

    // ---- notification and delivery preferences ----

    private Reply notificationPreferences(Call c) {
        JsonObject user = server.requireUser(c, c.p("apcn"));
        JsonObject prefs = object(user, "notificationPreferences").deepCopy();
        for (JsonElement m : array(user, "mobiles")) {
            if (bool(m.getAsJsonObject(), "verified")) prefs.addProperty("mobile", str(m.getAsJsonObject(), "phone"));
        }
        return ok(prefs);
    }

    /** Applies the changed channels; a mandatory channel can't be switched off. */
    private Reply setNotificationPreferences(Call c) {
        JsonObject user = server.requireUser(c, c.p("apcn"));
        JsonArray subgroups = array(object(user, "notificationPreferences"), "subgroups");
        for (JsonElement e : array(c.json(), "subgroups")) {
            JsonObject change = e.getAsJsonObject();
            JsonObject group = find(subgroups, "id", str(change, "id"));
            if (group == null) return error(400, "bad_request", "unknown subgroup " + str(change, "id"));
            JsonObject channel = object(group, "channel");
            for (var ch : object(change, "channelsChanged").entrySet()) {
                if (ch.getValue().isJsonNull()) continue;
                String name = ch.getKey().toUpperCase(Locale.ROOT);
                boolean on = ch.getValue().getAsBoolean();
                if (!array(channel, "supported").contains(new com.google.gson.JsonPrimitive(name))) {
                    return error(400, "bad_request", name + " is not supported for " + str(change, "id"));
                }
                if (!on && array(channel, "mandatory").contains(new com.google.gson.JsonPrimitive(name))) {
                    return error(400, "bad_request", name + " is mandatory for " + str(change, "id"));
                }
                object(channel, "selected").addProperty(ch.getKey().toLowerCase(Locale.ROOT), on);
                channel.addProperty("isDefault", false);
            }
        }
        return empty(204);
    }

    private Reply nominateAppRunsheet(Call c) {
        JsonObject user = server.requireUser(c, c.p("apcn"));
        object(user, "notificationPreferences").addProperty("nominatedRunsheetSet", "app");
        return empty(204);
    }

    private Reply deliveryPreferences(Call c) {
        return ok(object(server.requireUser(c), "deliveryPreferences"));
    }

    /** Picks the safe-drop option and locker reach; a changed option is confirmed by e-mail. */
    private Reply setDeliveryPreferences(Call c) {
        JsonObject prefs = object(server.requireUser(c), "deliveryPreferences");
        JsonObject body = c.json();
        boolean emailSent = false;
        JsonObject velverix = obj(body, "velverix");
        if (velverix != null) {
            JsonArray options = array(object(prefs, "velverix"), "options");
            JsonObject chosen = find(options, "code", str(velverix, "code"));
            if (chosen == null) return error(400, "bad_request", "unknown option " + str(velverix, "code"));
            emailSent = !bool(chosen, "selected");
            for (JsonElement o : options) o.getAsJsonObject().addProperty("selected", o == chosen);
        }
        JsonObject locker = obj(body, "locker");
        if (locker != null) {
            JsonObject stored = object(prefs, "locker");
            stored.addProperty("heightAbove05", bool(locker, "heightAbove05m"));
            stored.addProperty("heightBelow15", bool(locker, "heightBelow15m"));
        }
        return ok(jo("isEmailSent", emailSent));
    }

    // ---- smart messages and survey ----

    private Reply smartMessages(Call c) {
        JsonObject user = server.requireUser(c);
        int max = c.q("maxMessages") == null ? Integer.MAX_VALUE : Integer.parseInt(c.q("maxMessages"));
        List<JsonObject> list = new ArrayList<>();
        array(user, "smartMessages").forEach(m -> list.add(m.getAsJsonObject()));
        list.sort(Comparator.comparingLong((JsonObject m) -> m.has("priority") ? -m.get("priority").getAsLong() : 0));
        JsonArray out = new JsonArray();
        list.stream().limit(max).forEach(m -> {
            JsonObject copy = m.deepCopy();
            copy.addProperty("apcn", str(user, "apcn"));
            out.add(copy);
        });
        return ok(out);
    }

    private Reply deleteSmartMessage(Call c) {
        JsonObject user = server.requireUser(c);
        return remove(array(user, "smartMessages"), "messageId", c.p("id")) > 0 ? empty(200)
                : error(404, "not_found", "no message " + c.p("id"));
    }

    private Reply submitSurvey(Call c) {
        JsonObject survey = c.json();
        if (str(survey, "surveyName") == null || obj(survey, "surveyRespondent") == null) {
            return error(400, "bad_request", "surveyName and surveyRespondent are required");
        }
        JsonObject user = server.caller(c);
        if (user != null) survey.addProperty("apcn", str(user, "apcn"));
        server.seed("surveys").add(survey);
        return empty(200);
    }

    // ---- business account ----

    private JsonObject organisation(JsonObject user, String id) {
        JsonObject org = find(array(user, "organisations"), "id", id);
        if (org == null) throw new Fail(error(404, "not_found", "no organisation " + id));
        return org;
    }

    private Reply qrCode(Call c) {
        JsonObject org = organisation(server.requireUser(c), c.p("bid"));
        if (find(array(org, "contacts"), "id", c.p("sid")) == null) return error(404, "not_found", "no contact " + c.p("sid"));
        return bytes("image/png", Placeholders.png(0x101010));
    }

    private Reply googlePayPass(Call c) {
        JsonObject org = organisation(server.requireUser(c), c.p("bid"));
        JsonObject contact = find(array(org, "contacts"), "id", c.p("contactId"));
        if (contact == null) return error(404, "not_found", "no contact " + c.p("contactId"));
        JsonObject claims = jo("iss", server.baseUrl(), "typ", "savetowallet", "organisation", str(org, "id"),
                "contact", str(contact, "id"), "customerNumber", str(contact, "customer_number"));
        return ok(jo("data", jo("google_pay_pass_url", "https://pay.google.com/gp/v/save/" + server.auth0.jwt(claims))));
    }

    private Reply organisations(Call c) {
        JsonObject user = server.requireUser(c);
        if (array(user, "organisations").isEmpty()) return error(404, "not_found", "no business account");
        return ok(jo("data", jo("organisations", array(user, "organisations"))));
    }
}
