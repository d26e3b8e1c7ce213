/*
 * Abstract validator that holds a Context; each subclass supplies an error message and decides
 * whether a string value is valid.
 */
package au.com.zenroto.android.feature.base.inputfilter

import android.content.Context
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable

abstract class InputValidator(val context: Context) : AnalyticsTrackable {

    abstract val errorMessage: String

    abstract fun isValid(value: String): Boolean
}
