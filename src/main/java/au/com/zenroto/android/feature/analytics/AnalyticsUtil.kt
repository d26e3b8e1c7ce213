package au.com.zenroto.android.feature.analytics

import android.content.Context
import java.util.Locale

object AnalyticsUtil {
    /**
     * For anything passed in any one ID = -1, just return ""
     *
     * Converts the incoming states to actual strings which can
     * be tracked in Adobe as parameters.
     *
     * @return tracking string
     */
    @JvmStatic
    fun buildStateFromResIds(context: Context?, vararg stateArray: Int): String {
        if (context == null) {
            return ""
        }
        val stateString = StringBuilder()
        stateArray.forEachIndexed { index, activityState ->
            if (activityState == -1) {
                return ""
            }
            val separator = if (index != 0) ":" else ""
            stateString.append(separator)
            stateString.append(context.getString(activityState).lowercase(Locale.ENGLISH))
        }
        return stateString.toString()
    }

    /**
     * Converts the incoming list of state strings to a single state
     * string.
     *
     * @return tracking string
     */
    @JvmStatic
    fun buildStateFromNames(vararg stateArray: String?): String {
        val stateString = StringBuilder()
        stateArray.forEachIndexed { index, activityState ->
            if (activityState.isNullOrEmpty()) {
                return ""
            }
            val separator = if (index != 0) ":" else ""
            stateString.append(separator)
            // Locale.ENGLISH keeps the lowercasing the same on every device locale.
            stateString.append(activityState?.lowercase(Locale.ENGLISH))
        }
        return stateString.toString()
    }
}
