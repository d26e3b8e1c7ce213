/*
 * Applies a theme overlay and, when a remote short name is recognized, a seasonal style on top; it
 * also resolves theme attributes to resource ids.
 */
package au.com.zenroto.android.feature.base.helper.ui

import android.content.res.Resources
import android.util.TypedValue

import androidx.annotation.AttrRes

val remoteThemeMap = mapOf(
    RemoteTheme.XMAS.shortName to RemoteTheme.XMAS,
    RemoteTheme.EASTER.shortName to RemoteTheme.EASTER,
    RemoteTheme.EID.shortName to RemoteTheme.EID,
)

fun Resources.Theme.applyThemeOverlay(customThemeOverlay: Int, remoteTheme: String?) {
    // Forced and applied first, so the remote style applied next overrides it. A null or unknown
    // name adds nothing.
    applyStyle(customThemeOverlay, true)

    remoteThemeMap[remoteTheme]?.let { theme ->
        applyStyle(theme.styleResId, true)
    }
}

/**
 * Follows references while resolving, and yields 0 when the attribute is unset.
 */
fun Resources.Theme.getResourceFromAttribute(@AttrRes attrRes: Int) = TypedValue().apply {
    resolveAttribute(attrRes, this, true)
}.resourceId
