/*
 * Formats location names and distances for display. Names are title-cased word by word, but listed
 * abbreviations and tokens that are not purely letters are kept as written. Distances in metres
 * become metre or kilometre strings, with precision chosen by size.
 */
package au.com.zenroto.android.feature.locations.extension

import android.content.Context

import au.com.zenroto.android.R

import java.util.Locale

import kotlin.math.roundToInt

fun String?.formatLocationName(): String {
    val words = (this ?: "").split(" ")

    val formattedWords = StringBuilder()
    for (word in words) {
        // Tokens with digits or punctuation, and the empty tokens left by repeated spaces, fail
        // this test and are appended unchanged; trim then removes the final space.
        val isWordActualWord = word.matches(Regex("^[a-zA-Z]+\$"))
        val shouldFormatCase = isWordActualWord && !LocationPointFormatExtension.locationTypeAbbreviations.contains(word)
        if (shouldFormatCase) {
            formattedWords.append(word.lowercase(Locale.ENGLISH).capitalize(Locale.ENGLISH) + " ")
        } else {
            formattedWords.append("$word ")
        }
    }

    return formattedWords.toString().trim()
}

/**
 * Examples: 456f becomes 45.6, rounds to 46, giving 460 m; 1234f becomes 12.34, rounds to 12,
 * giving 1.2 km; 23456f rounds to 23 km. Zero or negative input gives an empty string.
 */
fun Float.formatDistance(context: Context): String {
    return when {
        this <= 0f -> ""
        this > 0 && this < 1000 -> {
            context.getString(R.string.location_distance_m).format(
                ((this / 10).roundToInt() * 10).toString()
            )
        }

        this >= 1000 && this < 10000 -> {
            context.getString(R.string.location_distance_km).format(
                ((this / 100).roundToInt() / 10.0).toString()
            )
        }

        else -> context.getString(R.string.location_distance_km).format(
            (this / 1000).roundToInt().toString()
        )
    }
}
