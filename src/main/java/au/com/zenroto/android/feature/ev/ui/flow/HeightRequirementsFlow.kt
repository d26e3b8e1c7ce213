/*
 * Provides a one-screen flow step whose screen depends on `filter`. If `filter` starts with
 * "PARCEL_LOCKER", ignoring case, it shows HeightRequirementFragment with a parcel-locker title,
 * passing `sourceTrack` and `updateHeightReq` as arguments. For any other filter it shows no
 * fragment; instead it runs an action that opens AddCollectionPointAPIFlow with both
 * reach-difficulty flags cleared, then goes to the personal-details screen. `sourceTrack` and
 * `filter` are lateinit, so they must be set before `fragmentConfiguration` or `title` is read.
 */
package au.com.zenroto.android.feature.ev.ui.flow

import androidx.core.os.bundleOf
import androidx.core.util.Pair
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelOptionUiModel
import au.com.zenroto.android.feature.deliveryaddress.model.StepUpDetail
import au.com.zenroto.android.feature.ev.ui.HeightRequirementFragment
import toothpick.InjectConstructor

@InjectConstructor
class HeightRequirementsFlow : BaseFlowConfiguration() {

    /**
     * Passed to the fragment as the "updateHeightReq" argument; only `reset` sets it back to
     * false.
     */
    var updateHeightReq = false

    lateinit var sourceTrack: String
    lateinit var filter: String

    /**
     * Uses the same case-insensitive prefix test as `fragmentConfiguration`, so the parcel-locker
     * title is used only on the branch that shows the fragment.
     */
    private val title: Int
    get() = if(filter.startsWith("PARCEL_LOCKER", true)) R.string.lblHeightRequirementsTitleParcelLocker else R.string.lblHeightRequirementsTitle

    override val isFirstScreen: Boolean get() = true

    override val fragmentConfiguration: FragmentConfiguration get() {
        // Each read of this property sets the state to FINISHED before either branch is built, and
        // the same happens on every later read.
        currentState = Flow.FlowState.FINISHED
        if(filter.startsWith("PARCEL_LOCKER", true)) {
            return FragmentConfiguration.Builder()
                    .showUpButton(true)
                    .showActionBar(true)
                    .animation(Pair(R.anim.activity_slide_out, 0))
                    .screenTitle(title)
                    .showCancelOption(CancelOptionUiModel())
                    .fragment(HeightRequirementFragment().apply {
                        // A new fragment instance is made on each read, so it carries the
                        // `sourceTrack` and `updateHeightReq` values current at that moment.
                        arguments = bundleOf("sourceTrack" to sourceTrack, "updateHeightReq" to updateHeightReq)
                    }).build()
        } else {
            return FragmentConfiguration.Builder()
                    .showUpButton(true)
                    .showActionBar(true)
                    .action({
                        // The action gets the screen dispatcher; the API flow is opened only when
                        // that dispatcher is a FlowScope. If `dispatchManager` or the opened flow
                        // is null, the safe calls skip setting `stepUpDetail`.
                        if (it is FlowScope) {
                            it.dispatchManager?.openFlow(AddCollectionPointAPIFlow::class.java)?.apply {
                                stepUpDetail = StepUpDetail().apply {
                                    isDifficultyReachingAbove = false
                                    isDifficultyReachingBelow = false
                                }
                            }

                            // Navigation needs the same object to also be a BaseActivity; a
                            // FlowScope that is not one opens the API flow but does not navigate.
                            if (it is BaseActivity) {
                                it.navigationHelper.gotoIDVeryfiPersonalDetailsActivity(sourceTrack)
                            }
                        }
                    })
                    .build()
        }
    }

    /**
     * Only the update flag is cleared; `sourceTrack` and `filter` keep their last values for the
     * next run.
     */
    override fun reset() {
        updateHeightReq = false
    }

}
