/*
 * Events the permission screen sends to PermissionActivity, which finishes on each one.
 */
package au.com.zenroto.android.feature.postlogin.compose

sealed interface PermissionScreenUIEvent {
    object Allow : PermissionScreenUIEvent
    object Skip : PermissionScreenUIEvent
    object Deny : PermissionScreenUIEvent

}
