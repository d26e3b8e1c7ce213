package au.com.zenroto.android.feature.base.helper.ui

import android.content.Context

/**
 * returns the screen equivalent for device independent pixel
 */
fun Int.dpToPx(context: Context): Int {
    val density: Float = context.resources
        .displayMetrics
        .density
    // Adding 0.5 rounds to the nearest pixel: 150 dp at density 2.625 gives 393.75, so 394.
    return (this.toFloat() * density + 0.5f).toInt()
}
