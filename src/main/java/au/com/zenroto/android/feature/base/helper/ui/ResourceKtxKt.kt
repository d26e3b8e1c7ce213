package au.com.zenroto.android.feature.base.helper.ui

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri

const val LOTTIE_PREFIX = "lottie://"

/**
 * Converts a lottie json asset resource uri into a file path.
 *
 * E.g. lottie://my_file converts to `my_file`
 *
 * A filename that doesn't start with the required prefix will return `null`.
 */
fun String.getLottieFile(): String? {
    val lottieFilePath = removePrefix(LOTTIE_PREFIX)
    return if (startsWith(LOTTIE_PREFIX, ignoreCase = true)) {
        lottieFilePath
    } else {
        null
    }
}

fun Int.mapToUri(resources: Resources): String {
    return Uri.parse(
        buildString {
            append(ContentResolver.SCHEME_ANDROID_RESOURCE)
            append("://")
            append(resources.getResourcePackageName(this@mapToUri))
            append("/")
            append(resources.getResourceTypeName(this@mapToUri))
            append("/")
            append(resources.getResourceEntryName(this@mapToUri))
        }
    ).toString()
}

fun String.mapToLottieUri(): String = Uri.parse("${LOTTIE_PREFIX}$this").toString()
