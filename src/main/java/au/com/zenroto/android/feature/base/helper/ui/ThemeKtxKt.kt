/*
 * Applies theme overlays to a Theme: first the given overlay, then an optional remote overlay
 * looked up by key. It also resolves a theme attribute to a resource id.
 */
package au.com.zenroto.android.feature.base.helper.ui

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/**
 * Keys are the shortName values, and lookup is exact and case-sensitive, so "XMAS" or null finds
 * nothing.
 */
val remoteThemeMap = mapOf(
    RemoteTheme.XMAS.shortName to RemoteTheme.XMAS,
    RemoteTheme.EASTER.shortName to RemoteTheme.EASTER,
    RemoteTheme.EID.shortName to RemoteTheme.EID,
)

fun Resources.Theme.applyThemeOverlay(
    @StyleRes customThemeOverlay: Int,
    remoteTheme: String?
) {
    // Applied first, so that the remote overlay, applied with force set to true, overrides any
    // attribute both overlays set.
    applyStyle(customThemeOverlay, true)

    remoteThemeMap[remoteTheme]?.let {
        applyStyle(it.styleResId, true)
    }
}

fun Resources.Theme.getResourceFromAttribute(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    resolveAttribute(attrRes, typedValue, true)
    // resourceId is 0 when the attribute is unset or resolves to a plain value rather than a
    // resource reference.
    return typedValue.resourceId
}
