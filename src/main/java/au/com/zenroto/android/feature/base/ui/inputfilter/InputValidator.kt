package au.com.zenroto.android.feature.base.ui.inputfilter

import android.content.Context
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable

/**
 * Validates text input and supplies the error message to show when it is invalid.
 */
abstract class InputValidator(context: Context) : AnalyticsTrackable {

    val context: Context = context

    /**
     * Returns true when s is acceptable; otherwise getErrorMessage supplies the text to show.
     */
    abstract fun validate(s: String): Boolean

    abstract fun getErrorMessage(): String
}
