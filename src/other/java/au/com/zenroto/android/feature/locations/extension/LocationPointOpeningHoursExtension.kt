/*
 * Holds the shared closed-today status, with a crimson colour and an empty description, which the
 * opening-hours logic reuses.
 */
package au.com.zenroto.android.feature.locations.extension

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.locations.OpeningStatusUiModel

object LocationPointOpeningHoursExtension {

    val closedTodayStatus = OpeningStatusUiModel(
        iconTextResId = R.string.location_open_status_closed_today,
        iconColor = R.color.AP_Color_Crimson,
        description = ""
    )
}
