/*
 * Lists the theme overlays a remote key can select, pairing each key with its style resource.
 */
package au.com.zenroto.android.feature.base.helper.ui

enum class RemoteTheme(
    val shortName: String,
    val styleResId: Int,
) {
    XMAS(
        shortName = "xmas",
        styleResId = R.style.ThemeOverlay_ZenroToAndroid_XMAS
    ),
    /**
     * The key is "easter_v2", so a plain "easter" value selects nothing.
     */
    EASTER(
        shortName = "easter_v2",
        styleResId = R.style.ThemeOverlay_ZenroToAndroid_Easter
    ),
    EID(
        shortName = "eid",
        styleResId = R.style.ThemeOverlay_ZenroToAndroid_Eid
    ),
}
