/*
 * Turns an optional string-resource id into display text through the injected context, returning
 * null when no id is given.
 */
package au.com.zenroto.android.feature.base.ui.compose.errorhandling

import android.content.Context
import androidx.annotation.StringRes
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import toothpick.InjectConstructor

/**
 * Toothpick supplies both dependencies through this constructor.
 */
@InjectConstructor
class ErrorAnalyticsTracker(
    internal val context: Context,
    internal val analyticsManager: IAnalyticsManager
) {

    // -1 stands for "no message" and resolves to an empty string
    fun resolveMessage(@StringRes errorCode: Int?): String? = errorCode?.let { error ->
        if (error == -1) "" else context.getString(error)
    }
}
