/*
 * Part of the backend stand-in: points the app at a running BackendServer through the app's own
 * override settings (SharedPreferences "ApiPrefs-CoreApp", key = AppSettingsEnum entry name,
 * plain string value), as ApiPrefs reads them, and the key that checks the signed config. Ciphered "_C1" settings are left at their defaults.
 */
package stubs.backend;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppSettings {

    private AppSettings() {}

    /** Writes every URL setting (and the Auth0 tenant settings) to the server; pinning off. */
    public static void pointAppAt(Context ctx, BackendServer s) {
        String base = s.baseUrl();
        SharedPreferences.Editor prefs = ctx.getSharedPreferences("ApiPrefs-CoreApp", Context.MODE_PRIVATE).edit();
        prefs.putString("BASE_URL", base);
        prefs.putString("POSTBILLPAY_URL", base + "billpay/");
        prefs.putString("POSTBILLPAY_PAYMENT_URL", base + "billpay/payment");
        prefs.putString("NEW_VERIFY_DOC_URL", base + "verifydocument/");
        prefs.putString("PO_BOX_LEASE_URL", base + "post-box-lease/v1/leases/");
        prefs.putString("STATIC_CONTENT_URL", base);
        prefs.putString("GOOGLE_TIMEZONE_URL", base + "maps/api/timezone/");
        prefs.putString("GOOGLE_PLACES_URL", base);
        prefs.putString("DEVICE_REGISTRATION_URL", base + "devicemanagement/");
        prefs.putString("SHIPMENTGATEWAY_URL", base + "shipments-gateway/");
        prefs.putString("QAC_URL", base);
        prefs.putString("CHECK_IP_URL", base);
        // The Auth0 SDK takes https domains only: the server's TLS address.
        prefs.putString("AUTH0_DOMAIN", s.auth0Domain());
        prefs.putString("AUTH0_CLIENT_ID", s.auth0ClientId());
        prefs.putString("AUTH0_MOBILE_AUDIENCE", s.auth0Audience());
        prefs.putString("SSL_PIN_ENABLED", "false");
        // The config's signature is checked whatever the pinning setting says: the server's key.
        prefs.putString("CONFIG_PUB", s.configPub());
        prefs.commit();
    }
}
