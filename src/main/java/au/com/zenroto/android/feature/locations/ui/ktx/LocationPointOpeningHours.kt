/*
 * Holds the fallback opening status returned when today's hours cannot give a more specific one.
 */
package au.com.zenroto.android.feature.locations.ui.ktx

import au.com.zenroto.android.feature.locations.ui.OpeningStatusUiModel
import au.com.zenroto.android.feature.locations.ui.R

internal object LocationPointOpeningHours{
    /**
     * Used for a special closure today and for a missing start or end time.
     */
    val defaultStatus = OpeningStatusUiModel(
        textRes = R.string.locations_open_hours_default,
        colorRes = R.drawable.location_pin_dot_opening_status,
        additionalInfo = ""
    )
}
