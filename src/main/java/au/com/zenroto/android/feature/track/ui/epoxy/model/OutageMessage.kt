/*
 * Holds an outage notice; isSupported accepts only type "service", in any case, with both message
 * and url set.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model

data class OutageMessage(
    val type: String?,
    val message: String?,
    val url: String?
) {

    fun isSupported(): Boolean {
        return "service".equals(type, ignoreCase = true)
                && message != null
                && url != null
    }
}
