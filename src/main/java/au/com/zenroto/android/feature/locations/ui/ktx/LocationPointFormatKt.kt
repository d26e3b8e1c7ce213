/*
 * Formats address text and distances for display. formatAddressCase title-cases plain words but
 * keeps the abbreviations listed in LocationPointFormat as written, and formatDistance chooses
 * metres or a distance string with coarser rounding the larger the value.
 */
package au.com.zenroto.android.feature.locations.ui.ktx

import android.content.Context
import au.com.zenroto.android.feature.locations.ui.R
import java.util.Locale

fun String?.formatAddressCase(): String {
    val address = StringBuilder()
    this?.run {
        split(" ").forEach { string ->
            if (string.matches("^[a-zA-Z]+$".toRegex()) && !LocationPointFormat.placeAbbreviations.contains(string)) {
                address.append("${string.lowercase(Locale.ENGLISH).capitalize(Locale.ENGLISH)} ")
            } else {
                address.append("$string ")
            }
        }
    }

    // Every token gets a trailing space, which trim removes, and a null receiver yields "".
    return address.toString().trim()
}

fun Float.formatDistance(context: Context): String {
    return when {
        // Zero or negative distances produce an empty string.
        this <= 0 -> ""
        // Rounds to the nearest 10 metres, e.g. 347 gives round(34.7)=35, then 350, and 999.6
        // gives 1000 in metres format.
        this > 0f && this < 1000f -> String.format(context.getString(R.string.locations_distance_format_meters), (Math.round(this / 10) * 10).toString())
        // Keeps one decimal, e.g. 2345 gives round(23.45)=23, then 23 / 10.0 = 2.3.
        this >= 1000f && this < 10000f -> String.format(context.getString(R.string.locations_distance_format), (Math.round(this / 100) / 10.0).toString())
        else -> String.format(context.getString(R.string.locations_distance_format), Math.round(this / 1000).toString())
    }
}
