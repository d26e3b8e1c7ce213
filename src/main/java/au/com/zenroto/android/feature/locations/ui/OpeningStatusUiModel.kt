/*
 * Holds a status's text and color resource ids plus extra text.
 */
package au.com.zenroto.android.feature.locations.ui

class OpeningStatusUiModel(
    val textRes: Int,
    val colorRes: Int,
    val additionalInfo: String
)
