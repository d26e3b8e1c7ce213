package au.com.zenroto.android.feature.mypostbusiness.ui

import androidx.annotation.StringRes
import au.com.zenroto.android.R

/**
 * path is a relative route segment and may contain a slash, as ADDRESS does. trackRes is the
 * visible label, also used to track and to name the page's web config, and labelRes the tracked
 * label. entries follow declaration order, so
 * reordering changes any list built from them.
 */
enum class Page(val path: String, @StringRes val trackRes: Int, @StringRes val labelRes: Int) {
    DASHBOARD("home", R.string.mpb_qrcode_quick_access_dashboard, R.string.analytics_account_details_mpb_dashboard),
    ORDERS("orders", R.string.mpb_qrcode_quick_access_orders, R.string.analytics_account_details_mpb_orders),
    PICKUP("pickups", R.string.mpb_qrcode_quick_access_pickup, R.string.analytics_account_details_mpb_pickup),
    TRANSACTIONS("transactions", R.string.mpb_qrcode_quick_access_history, R.string.analytics_account_details_mpb_transactions),
    TRACK("track", R.string.mpb_qrcode_quick_access_track, R.string.analytics_account_details_mpb_track),
    ADDRESS("address-book/recipients", R.string.mpb_qrcode_quick_access_address_book, R.string.analytics_account_details_mpb_address_book),
    SENDSAVE("sendsave", R.string.mpb_qrcode_quick_access_send_and_save, R.string.analytics_account_details_mpb_send_and_save),
    PACKAGING("packaging", R.string.mpb_qrcode_quick_access_packaging, R.string.analytics_account_details_mpb_packaging),
    SERVICES("services", R.string.mpb_qrcode_quick_access_services, R.string.analytics_account_details_mpb_services),
    HELPSUPPORT("support", R.string.mpb_qrcode_quick_access_help_and_support, R.string.analytics_account_details_mpb_help_support)
}
