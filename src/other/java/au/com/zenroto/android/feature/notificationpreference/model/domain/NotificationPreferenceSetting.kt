/*
 * Holds one notification subgroup's id, optional display name and push flag.
 */
package au.com.zenroto.android.feature.notificationpreference.model.domain

data class NotificationPreferenceSetting(var id: String, var name: String? = null, var enabled: Boolean)
