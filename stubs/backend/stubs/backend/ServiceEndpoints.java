/*
 * Stand-in for the postal service backends: location search with opening hours and services,
 * time zone lookup, bill pay (bill check and the payment page), PO box lease and renewal
 * invoices, document verification (old and new document vault) and the public IP lookup.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import static stubs.backend.BackendServer.*;

final class ServiceEndpoints {

    private final BackendServer server;

    ServiceEndpoints(BackendServer server) { this.server = server; }

    void routes() {
        server.on("GET", "/locations/v2/points/geo/{longitude}/{latitude}", this::searchLocations);
        server.on("GET", "/locations/v2/points/deliverypoints/{id}", this::deliveryPoint);
        server.on("GET", "/locations/v2/points/workcentres/{id}", this::workCentre);
        server.on("GET", "/locations/v2/services", this::locationServices);
        server.on("GET", "/maps/api/timezone/json", this::timeZone);
        server.on("GET", "/", this::publicIp);
        server.on("POST", "/billpay/CheckBarcode", this::checkBill);
        server.on("POST", "/billpay/payment", this::payBill);
        server.on("GET", "/post-box-lease/v1/leases/{leaseId}", this::poBoxLease);
        server.on("GET", "/post-box-renew/v2/customers/{apcn}/invoices", this::poBoxInvoices);
        server.on("GET", "/post-box-renew/v2/customers/{apcn}/invoices/{invoiceId}", this::poBoxInvoice);
        server.on("POST", "/vaultorchestrator/get-content-info", this::oldDocumentInfo);
        server.on("POST", "/vaultorchestrator/get-content", this::oldDocument);
        server.on("POST", "/verifydocument/get-content-info", this::newDocumentInfo);
        server.on("GET", "/verifydocument/content/{key}", this::newDocument);
    }

    // ---- locations ----

    private static JsonObject points(List<JsonObject> list) {
        JsonObject out = jo("points", list);
        out.getAsJsonArray("points").forEach(p -> p.getAsJsonObject().remove("lockerInstructions"));
        return out;
    }

    /** Points of the asked types (and services), nearest first, with their distance in km. */
    private Reply searchLocations(Call c) {
        double lon = Double.parseDouble(c.p("longitude"));
        double lat = Double.parseDouble(c.p("latitude"));
        Set<String> types = csv(c.q("types"));
        Set<String> services = csv(c.q("services"));
        int limit = c.q("limit") == null ? 15 : Integer.parseInt(c.q("limit"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.seed("locations")) {
            JsonObject p = e.getAsJsonObject();
            if (!types.isEmpty() && !types.contains(str(p, "type"))) continue;
            if (!services.isEmpty() && array(p, "serviceCodes").asList().stream().noneMatch(s -> services.contains(s.getAsString()))) {
                continue;
            }
            JsonObject copy = p.deepCopy();
            JsonObject geo = object(copy, "geoLocation");
            geo.addProperty("distance", km(lat, lon, geo.get("lat").getAsDouble(), geo.get("lon").getAsDouble()));
            found.add(copy);
        }
        found.sort(Comparator.comparingDouble(p -> p.getAsJsonObject("geoLocation").get("distance").getAsDouble()));
        return ok(points(found.subList(0, Math.min(limit, found.size()))));
    }

    private static Set<String> csv(String value) {
        return value == null || value.isBlank() ? Set.of() : Set.of(value.split(","));
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 1000) / 1000.0;
    }

    private Reply pointsWhere(String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        server.seed("locations").forEach(e -> {
            if (value.equals(str(e.getAsJsonObject(), field))) found.add(e.getAsJsonObject());
        });
        return ok(points(found));
    }

    private Reply deliveryPoint(Call c) { return pointsWhere("deliveryPointId", c.p("id")); }

    private Reply workCentre(Call c) { return pointsWhere("workCentreId", c.p("id")); }

    private Reply locationServices(Call c) {
        return ok(jo("services", server.seed("locationServices")));
    }

    // ---- time zone ----

    /** Offsets at the given time of the Australian time zone the point lies in. */
    private Reply timeZone(Call c) {
        String[] location = String.valueOf(c.q("location")).split(",");
        // The Google Maps Time Zone API that this route imitates also requires an API key and
        // answers REQUEST_DENIED without one, whereas this stub reads no key parameter and checks
        // only that location has two parts and that timestamp is present.
        if (location.length != 2 || c.q("timestamp") == null) return ok(jo("status", "INVALID_REQUEST"));
        double lat = Double.parseDouble(location[0]);
        double lon = Double.parseDouble(location[1]);
        // The real service answers for places across the world, but this stub answers only inside
        // a box around mainland Australia and Tasmania and gives ZERO_RESULTS everywhere else.
        // Lord Howe Island, near 159 degrees east, therefore gets no zone here, though the real
        // service reports Australia/Lord_Howe for it.
        if (lat > -9 || lat < -45 || lon < 112 || lon > 155) return ok(jo("status", "ZERO_RESULTS"));
        // Zones come from straight latitude and longitude cuts, not from real borders, so some
        // places get a different zone than the real service gives. Broken Hill, near -32, 141.5,
        // fails the lon < 141 test and gets Australia/Sydney, though it keeps Adelaide time.
        // Eucla, near 128.9 east, gets Australia/Perth, though it has its own Australia/Eucla
        // zone.
        String zone = lon < 129 ? "Australia/Perth"
                : lon < 138 && lat > -26 ? "Australia/Darwin"
                : lon < 141 && lat <= -26 ? "Australia/Adelaide"
                : lat > -29 ? "Australia/Brisbane"
                : lat < -39.5 ? "Australia/Hobart" : "Australia/Sydney";
        Instant at = Instant.ofEpochSecond(Long.parseLong(c.q("timestamp")));
        var rules = ZoneId.of(zone).getRules();
        long raw = rules.getStandardOffset(at).getTotalSeconds();
        long dst = rules.getOffset(at).getTotalSeconds() - raw;
        return ok(jo("dstOffset", dst, "rawOffset", raw, "timeZoneId", zone,
                "timeZoneName", TimeZone.getTimeZone(zone).getDisplayName(dst != 0, TimeZone.LONG, Locale.ENGLISH), "status", "OK"));
    }

    // ---- bill pay ----

    /**
     * Result 0 with the amount owing in cents; 21 for an unknown biller code, 12 for a reference
     * the biller doesn't know, 40 when the biller no longer takes payments.
     */
    private Reply checkBill(Call c) {
        String barcode = c.q("Barcode");
        JsonObject bill = barcode == null || barcode.isEmpty() ? null : find(server.seed("bills"), "Barcode", barcode);
        String code = bill != null ? str(bill, "BillpayCode") : c.q("BillpayCode");
        String reference = bill != null ? str(bill, "ReferenceNumber") : c.q("ReferenceNumber");
        JsonObject biller = find(server.seed("billers"), "BillpayCode", code);
        JsonObject out = new JsonObject();
        if (biller == null) return billResult(out, 12, "Biller code not found");
        if (!bool(biller, "active")) return billResult(out, 40, "Biller no longer accepts payments");
        if (bill == null) {
            for (JsonElement e : server.seed("bills")) {
                JsonObject b = e.getAsJsonObject();
                if (code.equals(str(b, "BillpayCode")) && String.valueOf(reference).equals(str(b, "ReferenceNumber"))) bill = b;
            }
        }
        if (bill == null) return billResult(out, 21, "Reference number not valid for this biller");
        out = jo("BillerName", str(biller, "BillerName"), "PaymentOptions", str(biller, "PaymentOptions"),
                "AcceptDebitCardsOnly", bool(biller, "AcceptDebitCardsOnly"), "BillpayCode", code, "ReferenceNumber", reference,
                "BillAmount", Math.max(0, bill.get("BillAmount").getAsInt() - paid(bill)));
        return billResult(out, 0, "OK");
    }

    private static int paid(JsonObject bill) {
        int sum = 0;
        for (JsonElement p : array(bill, "payments")) sum += p.getAsJsonObject().get("cents").getAsInt();
        return sum;
    }

    private static Reply billResult(JsonObject out, int result, String text) {
        out.addProperty("Result", result);
        out.addProperty("TextResult", text);
        return ok(out);
    }

    /** The payment page: records the payment against the bill and shows a receipt. */
    private Reply payBill(Call c) {
        Map<String, String> form = parseQuery(c.text());
        JsonObject bill = null;
        for (JsonElement e : server.seed("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (String.valueOf(form.get("AP:BC")).equals(str(b, "BillpayCode"))
                    && String.valueOf(form.get("AP:RN")).equals(str(b, "ReferenceNumber"))) bill = b;
        }
        String html;
        int status = 200;
        try {
            int cents = (int) Math.round(Double.parseDouble(String.valueOf(form.get("AP:AM"))) * 100);
            if (bill == null || cents <= 0) throw new NumberFormatException();
            String receipt = UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT);
            array(bill, "payments").add(jo("cents", cents, "method", form.get("AP:PM"), "uniqueId", form.get("AP:ID"),
                    "receipt", receipt));
            html = "<h1>Payment received</h1><p>Receipt " + receipt + "</p>";
        } catch (NumberFormatException e) {
            status = 400;
            html = "<h1>Payment declined</h1><p>The bill or amount is not valid.</p>";
        }
        return new Reply(status, "text/html; charset=utf-8",
                ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---- public IP (the app's feedback mail) ----

    /** The caller's address as the server sees it, as a what-is-my-IP service answers. */
    private Reply publicIp(Call c) {
        return bytes("text/plain; charset=utf-8",
                (c.exchange.getRemoteAddress().getAddress().getHostAddress() + "\n").getBytes(StandardCharsets.UTF_8));
    }

    // ---- PO boxes ----

    private Reply poBoxLease(Call c) {
        JsonObject lease = find(server.seed("poBoxLeases"), "leaseId", c.p("leaseId"));
        if (lease == null) return error(404, "not_found", "no lease " + c.p("leaseId"));
        JsonObject out = lease.deepCopy();
        out.remove("leaseId");
        out.remove("apcn");
        return ok(out);
    }

    /** The customer's unpaid renewal invoices. */
    private Reply poBoxInvoices(Call c) {
        server.requireUser(c, c.p("apcn"));
        JsonArray out = new JsonArray();
        for (JsonElement e : server.seed("poBoxInvoices")) {
            JsonObject inv = e.getAsJsonObject();
            if (!c.p("apcn").equals(str(inv, "apcn")) || bool(inv, "paid")) continue;
            out.add(jo("invoiceId", inv.get("invoiceId"), "leaseId", inv.get("leaseId"),
                    "payOnTimeExpiryDate", inv.get("payOnTimeExpiryDate"), "fullRateExpiryDate", inv.get("fullRateExpiryDate")));
        }
        return ok(out);
    }

    private Reply poBoxInvoice(Call c) {
        server.requireUser(c, c.p("apcn"));
        JsonObject inv = find(server.seed("poBoxInvoices"), "invoiceId", c.p("invoiceId"));
        if (inv == null || !c.p("apcn").equals(str(inv, "apcn"))) return error(404, "not_found", "no invoice " + c.p("invoiceId"));
        JsonObject lease = find(server.seed("poBoxLeases"), "leaseId", str(inv, "leaseId"));
        return ok(jo("leaseEndDate", lease == null ? null : lease.get("leaseEndDate"), "leaseTerm", inv.get("leaseTerm"),
                "invoiceId", str(inv, "invoiceId"), "pricing", jo("discounts", array(inv, "discounts"))));
    }

    // ---- document verification ----

    private JsonObject document(String key) {
        JsonObject doc = key == null ? null : find(server.seed("documents"), "key", key);
        if (doc == null) throw new Fail(error(404, "not_found", "no document"));
        return doc;
    }

    private JsonObject info(JsonObject doc, String locationUrl) {
        return jo("locationUrl", locationUrl, "fileName", str(doc, "fileName"), "status", str(doc, "status"),
                "message", str(doc, "message"), "contentType", "application/pdf", "correlationId", UUID.randomUUID().toString());
    }

    /** The document itself; 423 once it has been revoked. */
    private Reply content(JsonObject doc) {
        if ("Revoked".equalsIgnoreCase(str(doc, "status"))) return error(423, "revoked", "document revoked");
        return bytes("application/pdf", Placeholders.pdf(str(doc, "title")));
    }

    private Reply oldDocumentInfo(Call c) {
        JsonObject doc = document(str(c.json(), "keyWithContext"));
        return ok(info(doc, server.baseUrl() + "vaultorchestrator/get-content"));
    }

    private Reply oldDocument(Call c) {
        return content(document(str(c.json(), "keyWithContext")));
    }

    private Reply newDocumentInfo(Call c) {
        JsonObject doc = document(str(c.json(), "secretKey"));
        return ok(info(doc, server.baseUrl() + "verifydocument/content/" + str(doc, "key")));
    }

    private Reply newDocument(Call c) {
        return content(document(c.p("key")));
    }
}
