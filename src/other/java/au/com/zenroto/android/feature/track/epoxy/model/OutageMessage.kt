/*
 * Holds an outage notice, supported only when its type is "service" in any case and message and
 * url are both non-null.
 */
package au.com.zenroto.android.feature.track.epoxy.model

data class OutageMessage(val type: String?, val message: String?, val url: String?) {

    fun isSupported() = type.equals("service", ignoreCase = true) && message != null && url != null
}
