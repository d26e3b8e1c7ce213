/*
 * Stand-in for the tracking backends: shipments gateway watchlist and EDD, watchlist batch
 * operations, article subscriptions, mark-as-delivered, secure locker, authority to leave,
 * delivery images, redirect, collection delegation and geofencing. Parcels come from the store's
 * "shipments" catalogue; each user's watchlist, nicknames and requests live on the user.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static stubs.backend.BackendServer.*;

final class ShipmentEndpoints {

    private final BackendServer server;

    ShipmentEndpoints(BackendServer server) { this.server = server; }

    void routes() {
        String sg = "/shipments-gateway/v1/watchlist/shipments";
        server.on("GET", sg + "/mobile", this::listWatchlist);
        server.on("GET", sg, this::getAndAdd);
        server.on("DELETE", sg, this::deleteFromWatchlist);
        server.on("GET", sg + "/{id}", this::detail);
        server.on("PATCH", sg + "/{id}", this::patchNickname);
        server.on("GET", "/shipment-edd/v1/shipments/{id}", this::inlineEdd);
        server.on("POST", "/watchlistasyncapi/v1", this::multiOperation);
        server.on("GET", "/watchlistasyncapi/v1/{receiptId}", this::operationReport);
        server.on("POST", "/subscription/v1/subscriptions/article/{articleId}", this::subscribe);
        server.on("DELETE", "/subscription/v1/subscriptions/article/{articleId}", this::unsubscribe);
        server.on("PUT", "/markasdelivered/v1/customer/article/{id}", this::markAsDelivered);
        server.on("GET", "/securelocker/v1/location/{workCenterId}", this::lockerInstruction);
        server.on("GET", "/atl/v2/locations", this::atlLocations);
        server.on("GET", "/atl/v2/shipments/{trackingId}", this::atlStatus);
        server.on("PATCH", "/atl/v2/shipments/{trackingId}", this::atlSetLocation);
        server.on("DELETE", "/atl/v2/shipments/{trackingId}", this::atlCancel);
        server.on("GET", "/safedropimage/v2/articles/{articleId}/image", this::deliveryImage);
        server.on("GET", "/images/{articleId}/{type}", this::imageFile);
        server.on("POST", "/mypostredirect/session", this::redirectSession);
        server.on("POST", "/mypostredirect/session/{fingerprint}/estimate", this::redirectEstimate);
        server.on("POST", "/mypostredirect/session/{fingerprint}/order", this::redirectOrder);
        server.on("POST", "/mypostredirect/session/{fingerprint}", this::redirectSubmit);
        server.on("POST", "/delegation/v1/generate", this::generateDelegation);
        server.on("GET", "/delegation/forms/{id}", this::delegationForm);
        server.on("GET", "/geofencing/v1/articles/{dpid}", this::geofenceArticles);
    }

    // ---- catalogue ----

    /** The parcel with this consignment or article id, or null. */
    private JsonObject shipment(String trackingId) {
        for (JsonElement e : server.seed("shipments")) {
            JsonObject s = e.getAsJsonObject();
            if (trackingId.equals(str(s, "id"))) return s;
            for (JsonElement a : array(s, "articles")) {
                if (trackingId.equals(str(a.getAsJsonObject(), "articleId"))) return s;
            }
        }
        return null;
    }

    private JsonObject shipmentOr404(String trackingId) {
        JsonObject s = shipment(trackingId);
        if (s == null) throw new Fail(error(404, "not_found", "no shipment " + trackingId));
        return s;
    }

    /** The article with this id in any parcel, or null. */
    private JsonObject article(String articleId) {
        JsonObject s = shipment(articleId);
        return s == null ? null : find(array(s, "articles"), "articleId", articleId);
    }

    private static JsonObject firstDetail(JsonObject article) {
        JsonElement details = article.get("details");
        return details == null || !details.isJsonArray() || details.getAsJsonArray().isEmpty()
                ? new JsonObject() : details.getAsJsonArray().get(0).getAsJsonObject();
    }

    private static JsonObject watchEntry(JsonObject user, String consignmentId) {
        return find(array(user, "watchlist"), "trackingId", consignmentId);
    }

    /** The parcel as this caller sees it: with their nickname and APCN. */
    private static JsonObject view(JsonObject shipment, JsonObject user) {
        JsonObject copy = shipment.deepCopy();
        copy.remove("trackable");
        JsonObject entry = user == null ? null : watchEntry(user, str(shipment, "id"));
        if (user != null) copy.addProperty("apcn", str(user, "apcn"));
        // which delivery photos exist, as the app reads it: article flag, first detail's summary
        for (JsonElement a : array(copy, "articles")) {
            JsonObject article = a.getAsJsonObject();
            JsonObject images = obj(article, "deliveryImages");
            article.addProperty("attemptedDeliveryImageExists", obj(images, "attemptedDelivery") != null);
            if (obj(images, "velveRix") != null) firstDetail(article).add("deliverySummary", jo("imageExists", true));
            // push updates: the caller's subscription to the article
            if (user != null) firstDetail(article).addProperty("hasNotification",
                    array(user, "subscriptions").contains(new com.google.gson.JsonPrimitive(str(article, "articleId"))));
        }
        if (entry != null && str(entry, "nickname") != null) {
            copy.addProperty("nickname", str(entry, "nickname"));
            for (JsonElement a : array(copy, "articles")) a.getAsJsonObject().addProperty("nickname", str(entry, "nickname"));
        }
        return copy;
    }

    private JsonObject addToWatchlist(JsonObject user, JsonObject shipment) {
        JsonObject entry = watchEntry(user, str(shipment, "id"));
        if (entry == null) {
            entry = jo("trackingId", str(shipment, "id"), "nickname", "");
            array(user, "watchlist").add(entry);
        }
        return entry;
    }

    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        if (list != null) for (String id : list.split(",")) if (!id.isBlank()) ids.add(id.trim());
        return ids;
    }

    // ---- shipments gateway ----

    private Reply listWatchlist(Call c) {
        JsonObject user = server.requireUser(c);
        JsonArray out = new JsonArray();
        for (JsonElement e : array(user, "watchlist")) {
            JsonObject s = shipment(str(e.getAsJsonObject(), "trackingId"));
            if (s != null) out.add(view(s, user));
        }
        return ok(out);
    }

    /** Looks each id up; for a signed-in caller each parcel found joins their watchlist. */
    private Reply getAndAdd(Call c) {
        JsonObject user = server.caller(c);
        JsonArray out = new JsonArray();
        for (String id : ids(c.q("trackingIds"))) {
            JsonObject r = jo("trackingIds", List.of(id));
            JsonObject s = shipment(id);
            if (s == null || (s.has("trackable") && !bool(s, "trackable"))) {
                // The app reads 400 as not found and 404 as not trackable.
                String status = s == null ? "400" : "404";
                r.addProperty("status", status);
                r.add("error", jo("errorCode", status, "error", s == null ? "NOT_FOUND" : "NOT_TRACKABLE",
                        "message", s == null ? "No shipment found for " + id : id + " cannot be tracked", "status", status));
            } else {
                if (user != null) addToWatchlist(user, s);
                r.addProperty("status", "200");
                r.add("shipment", view(s, user));
            }
            out.add(r);
        }
        return ok(out);
    }

    private Reply deleteFromWatchlist(Call c) {
        JsonObject user = server.requireUser(c);
        for (String id : ids(c.q("trackingIds"))) {
            JsonObject s = shipment(id);
            remove(array(user, "watchlist"), "trackingId", s == null ? id : str(s, "id"));
        }
        return empty(200);
    }

    private Reply detail(Call c) {
        return ok(view(shipmentOr404(c.p("id")), server.caller(c)));
    }

    /** Applies a JSON patch: add/replace/remove of /nickname and /articles/-/nickname. */
    private Reply patchNickname(Call c) {
        JsonObject user = server.requireUser(c);
        JsonObject s = shipmentOr404(c.p("id"));
        JsonObject entry = watchEntry(user, str(s, "id"));
        if (entry == null) return error(404, "not_found", c.p("id") + " is not in the watchlist");
        // RFC 6902 applies a JSON Patch all or nothing, but here each operation changes the watch
        // entry as soon as it is read. A bad path or op that follows a valid one therefore returns
        // 400, while the nickname set by the earlier operation is kept.
        for (JsonElement e : c.jsonArray()) {
            JsonObject op = e.getAsJsonObject();
            String path = str(op, "path");
            // In RFC 6901, a dash in a path means the slot past the end of an array. Here
            // /articles/-/nickname is only a second name for /nickname: it sets the one nickname
            // on the watch entry, and view later copies that nickname onto every article.
            if (!"/nickname".equals(path) && !"/articles/-/nickname".equals(path)) {
                return error(400, "bad_request", "unsupported patch path " + path);
            }
            switch (String.valueOf(str(op, "op")).toLowerCase()) {
                // Only add, replace and remove are handled. The standard's move, copy and test
                // operations reach the default branch and get 400 here.
                case "add", "replace" -> entry.addProperty("nickname", String.valueOf(str(op, "value")));
                case "remove" -> entry.addProperty("nickname", "");
                default -> { return error(400, "bad_request", "unsupported patch op " + str(op, "op")); }
            }
        }
        return empty(200);
    }

    /** Each article's delivery estimate; two days later when the postcode is in another state. */
    private Reply inlineEdd(Call c) {
        JsonObject s = shipmentOr404(c.p("id"));
        String postcode = c.q("postcode");
        JsonArray articles = new JsonArray();
        for (JsonElement e : array(s, "articles")) {
            JsonObject article = e.getAsJsonObject();
            JsonObject detail = firstDetail(article);
            JsonObject range = obj(detail, "estimatedDeliveryDateRange");
            if (range == null) continue;
            String to = str(obj(detail, "address"), "postCode");
            int shift = postcode != null && to != null && !postcode.isEmpty() && !to.isEmpty()
                    && postcode.charAt(0) != to.charAt(0) ? 2 : 0;
            String from = plusDays(str(range, "fromDate"), shift);
            String until = plusDays(str(range, "toDate"), shift);
            JsonObject estimate = from != null && from.equals(until) ? jo("onDate", from)
                    : jo("expectedBetween", jo("fromDate", from, "toDate", until));
            articles.add(jo("id", str(article, "articleId"),
                    "href", server.baseUrl() + "shipment-edd/v1/shipments/" + str(article, "articleId"), "estimatedDelivery", estimate));
        }
        if (articles.isEmpty()) return error(404, "not_found", "no estimate for " + c.p("id"));
        return ok(jo("articles", articles));
    }

    private static String plusDays(String date, int days) {
        if (date == null || days == 0) return date;
        try {
            return LocalDate.parse(date).plusDays(days).toString();
        } catch (DateTimeParseException e) {
            return date;
        }
    }

    // ---- watchlist batch operations ----

    /** Adds the requested parcels to the caller's watchlist at once and files a report. */
    private Reply multiOperation(Call c) {
        JsonObject user = server.requireUser(c);
        JsonObject body = c.json();
        int actioned = 0;
        int failed = 0;
        for (JsonElement e : array(body, "requests")) {
            JsonObject req = e.getAsJsonObject();
            JsonObject s = str(req, "consignmentId") == null ? null : shipment(str(req, "consignmentId"));
            if (s == null) {
                failed++;
                continue;
            }
            JsonObject entry = addToWatchlist(user, s);
            String nickname = str(req, "nickname");
            if (nickname != null && !nickname.isEmpty()) entry.addProperty("nickname", nickname);
            actioned++;
        }
        String batchId = UUID.randomUUID().toString();
        server.seed("operations").add(jo("batchId", batchId, "apcn", str(user, "apcn"), "status", 200,
                "multiOperationType", str(body, "multiOperationType"), "totalConsignments", actioned + failed,
                "pendingConsignments", 0, "actionedConsignments", actioned, "failedConsignments", failed));
        return ok(jo("status", "ACCEPTED", "callbackUrl", server.baseUrl() + "watchlistasyncapi/v1/" + batchId, "batchId", batchId));
    }

    private Reply operationReport(Call c) {
        JsonObject user = server.requireUser(c);
        JsonObject report = find(server.seed("operations"), "batchId", c.p("receiptId"));
        if (report == null || !str(report, "apcn").equals(str(user, "apcn"))) {
            return error(404, "not_found", "no operation " + c.p("receiptId"));
        }
        return ok(report);
    }

    // ---- subscriptions, mark as delivered, locker ----

    private Reply subscribe(Call c) {
        JsonObject user = server.requireUser(c);
        if (article(c.p("articleId")) == null) return error(404, "not_found", "no article " + c.p("articleId"));
        JsonArray subs = array(user, "subscriptions");
        if (!subs.contains(new com.google.gson.JsonPrimitive(c.p("articleId")))) subs.add(c.p("articleId"));
        return empty(200);
    }

    private Reply unsubscribe(Call c) {
        JsonObject user = server.requireUser(c);
        boolean had = array(user, "subscriptions").remove(new com.google.gson.JsonPrimitive(c.p("articleId")));
        return had ? empty(200) : error(404, "not_found", "no subscription for " + c.p("articleId"));
    }

    private Reply markAsDelivered(Call c) {
        JsonObject user = server.requireUser(c);
        JsonObject s = shipmentOr404(c.p("id"));
        array(user, "markedAsDelivered").add(jo("trackingId", c.p("id"), "consignmentId", str(s, "id"),
                "timestamp", System.currentTimeMillis()));
        return empty(200);
    }

    private Reply lockerInstruction(Call c) {
        JsonObject locker = find(server.seed("locations"), "workCentreId", c.p("workCenterId"));
        if (locker == null || str(locker, "lockerInstructions") == null) {
            return error(404, "not_found", "no locker " + c.p("workCenterId"));
        }
        return ok(jo("instructions", str(locker, "lockerInstructions")));
    }

    // ---- authority to leave ----

    private Reply atlLocations(Call c) {
        server.requireUser(c);
        return ok(object(server.store(), "atlLocations"));
    }

    /** The ATL state of a parcel the caller owns; 403 (status Forbidden) otherwise. */
    private JsonObject atlArticle(Call c, JsonObject user) {
        JsonObject s = shipmentOr404(c.p("trackingId"));
        JsonObject article = array(s, "articles").isEmpty() ? null : array(s, "articles").get(0).getAsJsonObject();
        if (watchEntry(user, str(s, "id")) == null || article == null || !bool(article, "userOwnership")) {
            throw new Fail(json(403, jo("errors", List.of(jo("code", "error.invalid.atlStatus", "status", "Forbidden")))));
        }
        return article;
    }

    private JsonObject atlStatusOf(String trackingId, JsonObject article) {
        String status = str(obj(article, "atlStatus"), "statusAttributeValue");
        String code = str(article, "atlLocation");
        boolean allowed = bool(article, "atlEligible") && !"Success".equalsIgnoreCase(status);
        JsonObject atl = jo("status", status != null ? status : bool(article, "atlEligible") ? "Eligible" : "Ineligible",
                "location", code == null ? null : jo("code", code, "description", str(object(server.store(), "atlLocations"), code)),
                "locationChange", jo("allowed", allowed, "reason", allowed ? null : "Not eligible"));
        return jo("consignmentId", trackingId, "updatedAt", str(obj(article, "atlStatus"), "statusModificationDateTime"),
                "href", server.baseUrl() + "atl/v2/shipments/" + trackingId, "authorityToLeave", atl);
    }

    private Reply atlStatus(Call c) {
        JsonObject article = atlArticle(c, server.requireUser(c));
        return ok(atlStatusOf(c.p("trackingId"), article));
    }

    private Reply atlSetLocation(Call c) {
        JsonObject article = atlArticle(c, server.requireUser(c));
        String code = str(c.json(), "locationCode");
        if (!bool(article, "atlEligible")) return error(422, "ineligible", "authority to leave is not available");
        if (code == null || !object(server.store(), "atlLocations").has(code)) {
            return error(400, "bad_request", "unknown location " + code);
        }
        article.addProperty("atlLocation", code);
        setAtlStatus(article, "Requested");
        return ok(atlStatusOf(c.p("trackingId"), article));
    }

    private Reply atlCancel(Call c) {
        JsonObject article = atlArticle(c, server.requireUser(c));
        article.remove("atlLocation");
        setAtlStatus(article, "Cancelled");
        return empty(200);
    }

    private static void setAtlStatus(JsonObject article, String status) {
        article.add("atlStatus", jo("statusAttributeName", "ATL", "statusAttributeValue", status,
                "statusModificationDateTime", java.time.OffsetDateTime.now().toString()));
    }

    // ---- delivery images ----

    private Reply deliveryImage(Call c) {
        JsonObject article = article(c.p("articleId"));
        if (article == null) return error(404, "not_found", "no article " + c.p("articleId"));
        if (bool(article, "restricted")) return error(400, "restricted", "image is restricted");
        JsonObject user = server.caller(c);
        JsonObject s = shipment(c.p("articleId"));
        if (user == null || watchEntry(user, str(s, "id")) == null || !bool(article, "userOwnership")) {
            return error(403, "not_owner", "only the receiver may see this image");
        }
        String type = c.q("type");
        JsonObject image = type == null ? null : obj(obj(article, "deliveryImages"), type);
        if (image == null) return error(404, "not_found", "no " + type + " image for " + c.p("articleId"));
        return ok(jo("imageType", type, "url", server.baseUrl() + "images/" + c.p("articleId") + "/" + type, "imageMetadata", image));
    }

    private Reply imageFile(Call c) {
        JsonObject article = article(c.p("articleId"));
        if (article == null || obj(obj(article, "deliveryImages"), c.p("type")) == null) {
            return error(404, "not_found", "no image");
        }
        return bytes("image/png", Placeholders.png(0x3F7F4F));
    }

    // ---- redirect ----

    private Reply redirectSession(Call c) {
        JsonObject user = server.requireUser(c);
        JsonObject body = c.json();
        JsonObject s = shipment(String.valueOf(str(body, "trackingNumber")));
        if (s == null) return error(404, "not_found", "no shipment " + str(body, "trackingNumber"));
        JsonObject article = array(s, "articles").get(0).getAsJsonObject();
        if (watchEntry(user, str(s, "id")) == null || !bool(article, "articleRedirect")) {
            return error(422, "not_eligible", "redirect is not available for " + str(body, "trackingNumber"));
        }
        String fingerprint = UUID.randomUUID().toString();
        server.seed("redirects").add(jo("fingerprint", fingerprint, "consignmentId", str(s, "id"), "apcn", str(user, "apcn"),
                "callbacks", body.get("callbacks")));
        return ok(jo("fingerprint", fingerprint));
    }

    private JsonObject redirectOf(Call c) {
        JsonObject user = server.requireUser(c);
        JsonObject session = find(server.seed("redirects"), "fingerprint", c.p("fingerprint"));
        if (session == null || !str(session, "apcn").equals(str(user, "apcn"))) {
            throw new Fail(error(404, "not_found", "no redirect session " + c.p("fingerprint")));
        }
        return session;
    }

    /** For each article, a price and date per postcode: a day later per step between states. */
    private Reply redirectEstimate(Call c) {
        JsonObject session = redirectOf(c);
        JsonObject s = shipmentOr404(str(session, "consignmentId"));
        JsonArray out = new JsonArray();
        for (JsonElement e : array(s, "articles")) {
            JsonObject article = e.getAsJsonObject();
            JsonObject detail = firstDetail(article);
            JsonObject range = obj(detail, "estimatedDeliveryDateRange");
            String to = str(obj(detail, "address"), "postCode");
            JsonArray estimates = new JsonArray();
            for (JsonElement pc : array(c.json(), "toPostcodes")) {
                String postcode = pc.getAsString();
                boolean valid = postcode.matches("\\d{4}");
                int steps = valid && to != null ? Math.abs(postcode.charAt(0) - to.charAt(0)) : 0;
                estimates.add(jo("postcode", postcode,
                        "deliveryDate", valid && range != null ? plusDays(str(range, "toDate"), 1 + steps) : null,
                        "status", valid ? "SUCCESS" : "INVALID_POSTCODE",
                        "errorMessage", valid ? "" : "Postcode " + postcode + " is not valid",
                        "price", valid ? String.format("%.2f", 7.95 + 2.0 * steps) : ""));
            }
            out.add(jo("articleId", str(article, "articleId"), "estimates", estimates));
        }
        return ok(out);
    }

    private Reply redirectSubmit(Call c) {
        JsonObject session = redirectOf(c);
        session.add("destinationAddress", c.json().get("destinationAddress"));
        return empty(200);
    }

    /** Orders the redirect: the parcel then shows as redirect requested. */
    private Reply redirectOrder(Call c) {
        JsonObject session = redirectOf(c);
        session.add("destinationAddress", c.json().get("destinationAddress"));
        session.addProperty("ordered", true);
        JsonObject s = shipmentOr404(str(session, "consignmentId"));
        for (JsonElement e : array(s, "articles")) {
            firstDetail(e.getAsJsonObject()).addProperty("redirectStatus", "Redirect Requested");
        }
        return empty(200);
    }

    // ---- collection delegation ----

    private Reply generateDelegation(Call c) {
        JsonObject user = server.requireUser(c);
        JsonObject body = c.json();
        JsonArray articleIds = array(body, "articleIds");
        if (articleIds.isEmpty()) return error(400, "bad_request", "articleIds are required");
        for (JsonElement id : articleIds) {
            JsonObject article = article(id.getAsString());
            JsonObject s = shipment(id.getAsString());
            JsonObject delegate = article == null ? null
                    : obj(obj(firstDetail(article), "collectionInstruction"), "delegate");
            if (article == null || watchEntry(user, str(s, "id")) == null || !bool(delegate, "allowed")) {
                return error(422, "not_delegable", id.getAsString() + " cannot be collected by someone else");
            }
        }
        String id = UUID.randomUUID().toString();
        JsonObject form = body.deepCopy();
        form.addProperty("id", id);
        form.addProperty("apcn", str(user, "apcn"));
        server.seed("delegations").add(form);
        return ok(jo("signedImageUrl", server.baseUrl() + "delegation/forms/" + id));
    }

    private Reply delegationForm(Call c) {
        if (find(server.seed("delegations"), "id", c.p("id")) == null) return error(404, "not_found", "no form");
        return bytes("image/png", Placeholders.png(0x2F4F8F));
    }

    // ---- geofencing ----

    /** The caller's parcels waiting with an access code in the locker at that delivery point. */
    private Reply geofenceArticles(Call c) {
        JsonObject user = server.requireUser(c);
        JsonArray out = new JsonArray();
        for (JsonElement w : array(user, "watchlist")) {
            JsonObject entry = w.getAsJsonObject();
            JsonObject s = shipment(str(entry, "trackingId"));
            if (s == null) continue;
            for (JsonElement a : array(s, "articles")) {
                JsonObject detail = firstDetail(a.getAsJsonObject());
                JsonObject facility = obj(obj(detail, "collectionInstruction"), "facility");
                if (c.p("dpid").equals(str(facility, "deliveryPointId")) && str(detail, "accessCode") != null
                        && "AWAITING COLLECTION".equalsIgnoreCase(str(a.getAsJsonObject(), "trackStatusOfArticle"))) {
                    String nickname = str(entry, "nickname");
                    out.add(jo("id", str(a.getAsJsonObject(), "articleId"), "accessCode", str(detail, "accessCode"),
                            "nickname", nickname == null || nickname.isEmpty() ? null : nickname));
                }
            }
        }
        return ok(out);
    }
}
