/*
 * A single preference toggle: its subgroup id, display label and push state.
 */
package au.com.zenroto.android.feature.notificationpreference.model

data class NotificationPreferenceSetting(
    var id: String,
    var name: String? = null,
    var enabled: Boolean
)
