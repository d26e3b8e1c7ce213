/*
 * Closed set of outcomes that the push permission screen reports to its host.
 */
package au.com.zenroto.android.feature.postlogin.permissions.ui

/**
 * Because the interface is sealed, a when over it needs no else branch.
 */
sealed interface PermissionScreenUIEvent {
    object Allow : PermissionScreenUIEvent
    object Skip : PermissionScreenUIEvent
    object Deny : PermissionScreenUIEvent
}
