/*
 * Serves either as a semantics lambda that tags a node with the learnMoreStatus drawable id, or as
 * a reducer that produces a new State.
 */
package app.compose.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract
import au.com.zenroto.android.feature.base.ui.compose.setDrawableId

class VelveRixStateReducer(
    private val learnMoreStatus: Int,
    private val mode: Int
): Function1<Any?, Any?> {
    /**
     * Modes 0 and 1 share one path; any other mode copies the State, replacing only
     * onOpenLearnMoreStatus.
     */
    override fun invoke(p1: Any?): Any? = when(mode) {
        0 -> {
            val semantics = (p1 as SemanticsPropertyReceiver)
            semantics.setDrawableId(learnMoreStatus)
        }
        1 -> {
            val semantics = (p1 as SemanticsPropertyReceiver)
            semantics.setDrawableId(learnMoreStatus)
        }
        else -> {
            (p1 as VelveRixContract.State).copy(
                onOpenLearnMoreStatus = VelveRixContract.LearnMoreStatus(learnMoreStatus)
            )
        }
    }
}
