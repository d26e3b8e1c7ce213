package au.com.zenroto.android.feature.base.helper.ui

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri

const val LOTTIE_PREFIX = "lottie://"

// Returns the part after the lottie prefix, or null if the string does not start with it.
fun String.getLottieFile(): String? {
    return this.removePrefix(LOTTIE_PREFIX).takeIf { this.startsWith(LOTTIE_PREFIX, true) }
}

/**
 * Adds the prefix that getLottieFile strips back off.
 */
fun String.mapToLottieUri(): String {
    return Uri.parse("$LOTTIE_PREFIX$this").toString()
}

fun Int.mapToUri(resources: Resources): String {
    return Uri.parse(
        StringBuilder().apply {
            append(ContentResolver.SCHEME_ANDROID_RESOURCE)
            append("://")
            append(resources.getResourcePackageName(this@mapToUri))
            append("/")
            append(resources.getResourceTypeName(this@mapToUri))
            append("/")
            append(resources.getResourceEntryName(this@mapToUri))
        }.toString()
    ).toString()
}
