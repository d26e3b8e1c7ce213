/*
 * Picks one of three updates by the case number fixed at construction. Case 0 stores the title,
 * and the subtitle in sourceTrack, on an image state. Every number other than 0 and 1 copies the
 * title into consignmentId and the subtitle into subtitle on an NPS state.
 */
package app.state.reducer

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import au.com.zenroto.android.feature.attempteddelivery.image.ui.screen.AttemptedDeliveryImageContract
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract
import kotlin.text.StringsKt

class TitleStateReducer(
    private val title: String,
    private val subtitle: String,
    // Selects which state update this reducer applies
    private val caseNumber: Int
) : (Any) -> Any {

    override fun invoke(any: Any): Any = when (caseNumber) {
        0 -> (any as AttemptedDeliveryImageContract.State).copy(title = title, sourceTrack = subtitle)
        1 -> {
            SemanticsPropertiesKt.f(any as SemanticsPropertyReceiver, if (StringsKt.x(title)) subtitle else "")
            Unit
        }
        else -> (any as NPSUiContract.State).copy(consignmentId = title, subtitle = subtitle)
    }
}
