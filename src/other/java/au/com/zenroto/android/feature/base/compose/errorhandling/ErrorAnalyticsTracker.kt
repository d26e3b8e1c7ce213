/*
 * Holds a Context and an analytics manager, and turns optional string resource ids into text
 * through resolveStringRes.
 */
package au.com.zenroto.android.feature.base.compose.errorhandling

import android.content.Context
import android.view.View
import androidx.annotation.StringRes

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager

import toothpick.InjectConstructor

@InjectConstructor
class ErrorAnalyticsTracker(
    val context: Context,
    val analyticsManager: IAnalyticsManager,
) {

    fun resolveStringRes(@StringRes id: Int?): String? {
        // A null id gives null. View.NO_ID gives an empty string without any lookup. Any other id
        // is resolved with context.getString.
        val resolvedString = id?.let { stringId ->
            if (stringId != View.NO_ID) {
                context.getString(stringId)
            } else {
                ""
            }
        }
        return resolvedString
    }
}
