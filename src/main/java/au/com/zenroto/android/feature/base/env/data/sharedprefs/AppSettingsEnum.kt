/*
 * Maps each app setting to the id of a string resource that holds its value, so a setting is read
 * by resolving that id against the app's resources.
 */
package au.com.zenroto.android.feature.base.env.data.sharedprefs

import androidx.annotation.StringRes
import au.com.zenroto.android.R

enum class AppSettingsEnum(@StringRes val id: Int) {
    /**
     * Ordinals follow declaration order, so inserting a constant shifts the ordinal of every
     * constant after it.
     */
    MAINAPPNAME(R.string.mainAppName),
    BRANCH(R.string.keep_branch),
    BRANCH_PROD(R.string.keep_branch_prod),
    DATADOME(R.string.keep_datadome),
    GOOGLE_PLAY_SERVICES_KEY(R.string.keep_google_play_services_key),
    GOOGLE_PLACES_C1(R.string.keep_google_places_c1),
    GOOGLE_TIMEZONE_C1(R.string.default_google_timezone_c1),
    AME_C1(R.string.default_ame_c1),
    BASE_URL(R.string.default_base_url),
    POSTBILLPAY_URL(R.string.default_postbillpay_url),
    POSTBILLPAY_PAYMENT_URL(R.string.default_postbillpay_payment_url),
    POSTBILLPAY_C1(R.string.default_postbillpay_c1),
    OMNITURE(R.string.keep_omniture),
    SHIPMENTGATEWAY_C1(R.string.default_shipmentgateway_c1),
    SHIPMENTGATEWAY_EDD_C1(R.string.default_shipmentgateway_edd_c1),
    KNOWN_TOKEN_C1(R.string.default_known_token_c1),
    QAC_URL(R.string.default_qac_url),
    QAC_C1(R.string.default_qac_c1),
    LOCATIONS_C1(R.string.default_locations_c1),
    VERIFY_DOC_C1(R.string.default_verify_doc_c1),
    NEW_VERIFY_DOC_URL(R.string.default_new_verify_doc_url),
    NEW_VERIFY_DOC_C1(R.string.default_new_verify_doc_c1),
    GOOGLE_PLACES_URL(R.string.default_google_places_url),
    DEVICE_REGISTRATION_URL(R.string.default_device_registration_url),
    SHIPMENTGATEWAY_URL(R.string.default_shipmentgateway_url),
    PO_BOX_LEASE_URL(R.string.default_po_box_lease_url),
    STATIC_CONTENT_URL(R.string.default_static_content_url),
    AUTH0_DOMAIN(R.string.default_auth0_domain),
    AUTH0_CLIENT_ID(R.string.default_auth0_client_id),
    AUTH0_MOBILE_AUDIENCE(R.string.default_auth0_mobile_audience),
    AUTH0_SCHEME(R.string.default_auth0_scheme),
    /**
     * This is the last entry before the enabled flags, which follow with their own comment.
     */
    CONFIG_PUB(R.string.default_config_pub),
    /**
     * These enabled flags are also string resources, so their values arrive as text and must be
     * parsed before they can be used as booleans.
     */
    SSL_PIN_ENABLED(R.string.default_ssl_pin_enabled),
    DATADOME_TEST_ENABLED(R.string.default_datadome_test_enabled),
    REMOTE_LOGGING_ENABLED(R.string.default_remote_logging_enabled),
    SKIP_SHIPMENT_OUTAGE(R.string.default_skip_shipment_outage),
    GOOGLE_TIMEZONE_URL(R.string.default_google_timezone_url),
    APP_CONFIG_FILE(R.string.default_app_config_file),
    APP_HASH(R.string.keep_app_hash),
    /**
     * The last constant needs no semicolon because the enum declares no members after its
     * constants; adding a property or function here would need one after this entry.
     */
    CHECK_IP_URL(R.string.default_check_ip_url)
}
