/*
 * Configures one flow step whose screen depends on `filter`. For "PARCEL_LOCKER" in any letter
 * case, it shows a `HeightRequirementFragment` that carries `sourceTrack` and `updateHeightReq` as
 * arguments. For any other filter, it builds an action-only configuration: this opens
 * `AddCollectionPointAPIFlow` with both reach-difficulty flags cleared, then goes to the personal
 * details activity. Callers must assign `filter` and `sourceTrack` before asking for the
 * configuration, because both are lateinit. Each request marks the flow FINISHED before building.
 */
package au.com.zenroto.android.feature.ev.flow

import androidx.core.os.bundleOf
import androidx.core.util.Pair

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.activity.flow.Flow
import au.com.zenroto.android.feature.base.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.activity.flow.BackActionHelper
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelOptionUiModel
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.StepUpDetail
import au.com.zenroto.android.feature.ev.HeightRequirementFragment

import toothpick.InjectConstructor

@InjectConstructor
class HeightRequirementsFlow : BaseFlowConfiguration() {

    /**
     * Compared case-insensitively with "PARCEL_LOCKER", both here and in `title`; reading it
     * before assignment throws `UninitializedPropertyAccessException`.
     */
    lateinit var filter: String

    /**
     * Passed into the fragment's arguments; `reset` puts it back to false.
     */
    var updateHeightReq: Boolean = false

    lateinit var sourceTrack: String

    /**
     * Worked out again on every read, so "parcel_locker" gives `ev_setup_parcel_locker` and
     * "POST_OFFICE" or any other value gives `ev_setup_post_office`.
     */
    private val title: Int
        get() = if (filter.equals("PARCEL_LOCKER", ignoreCase = true)) {
            R.string.ev_setup_parcel_locker
        } else {
            R.string.ev_setup_post_office
        }

    override fun getFragmentConfiguration(): FragmentConfiguration {
        // Set before either branch is built, so both screen paths leave the flow in FINISHED
        // state.
        setCurrentState(Flow.FlowState.FINISHED)
        return if (filter.equals("PARCEL_LOCKER", ignoreCase = true)) {
            FragmentConfiguration.Builder()
                    .showUpButton(true)
                    .showActionBar(true)
                    .animation(Pair(R.anim.from_left, 0))
                    .screenTitle(title)
                    .fragment(HeightRequirementFragment()
                            .apply {
                                // The fragment gets both values under these exact string keys, so
                                // renaming a key here changes what it receives.
                                arguments = bundleOf("sourceTrack" to sourceTrack,
                                        "updateHeightReq" to updateHeightReq
                                )
                            })
                    .showCancelOption(CancelOptionUiModel(null, 48))
                    .build()
        }
        else
            FragmentConfiguration.Builder()
                    .showUpButton(true)
                    .showActionBar(true)
                    .action { screenDispatcher ->
                        (screenDispatcher as? FlowScope)?.let {
                            // The safe calls skip opening the flow when there is no dispatch
                            // manager, but the navigation below still runs if the dispatcher is a
                            // `BaseActivity`.
                            val stepUpFlow = it.dispatchManager?.openFlow(AddCollectionPointAPIFlow::class.java)?.apply {
                                // A fresh `StepUpDetail` with both reach-difficulty flags false is
                                // attached to the opened API flow.
                                stepUpDetail = StepUpDetail().apply {
                                    difficultyReachingAbove = false
                                    difficultyReachingBelow = false
                                  }
                            }
                            (it as? BaseActivity)?.navigator()?.gotoIDVeryfiPersonalDetailsActivity(sourceTrack)
                        }
                    }
                    .build()

    }

    override fun onBackAction() {
        BackActionHelper.onBackAction(this)
    }

    override fun isFirstScreen(): Boolean = true

    /**
     * Only `updateHeightReq` is cleared; `filter` and `sourceTrack` keep their last values.
     */
    override fun reset() {
        updateHeightReq = false
    }

}
