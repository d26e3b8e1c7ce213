/*
 * Configures the map screen where the user picks a collection point. The filter, allowed ids, an
 * optional fixed point and the source track go into the fragment arguments. The filter also
 * chooses the screen title, the cancel-dialog text and the failure text. Flags decide whether the
 * up button, cancel option and contextual help are shown, and whether a failure message appears
 * once. filter and dpids are lateinit, so they must be assigned before getFragmentConfiguration
 * runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package au.com.zenroto.android.feature.collectionpoint.flow

import android.view.WindowManager

import androidx.annotation.StringRes
import androidx.core.os.bundleOf

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.flow.BackActionHelper
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.activity.flow.Flow
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelOptionUiModel
import au.com.zenroto.android.feature.collectionpoint.AddCollectionPointMapFragment
import au.com.zenroto.android.feature.contextualhelp.uimodel.ContextualHelpUiModel
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint

import java.util.HashSet

import javax.inject.Inject

class AddCollectionPointFlow @Inject constructor() : BaseFlowConfiguration() {
    var showUpButton = true
    var showCancelOption = false
    var showContextHelp = false
    /**
     * This is a one-shot flag: getFragmentConfiguration clears it after adding the failure
     * message, so only the next configuration shows it.
     */
    var isRetry = false

    /**
     * Passed to the map fragment under "fixedCollectionPoint" and may be null.
     */
    var fixedCollectionPoint: CollectionPoint? = null

    lateinit var filter: String
    lateinit var dpids: HashSet<String>

    var sourceTrack: String? = null

    /**
     * Matching is exact and case-sensitive. "parcel_locker" or any other value gets the generic
     * add_address title.
     */
    @StringRes
    private fun getTitle(filter: String) = when (filter) {
        "PARCEL_LOCKER" -> R.string.location_add_parcel_locker
        "PARCEL_COLLECT" -> R.string.location_add_parcel_collect_address
        else -> R.string.add_address
    }

    override fun getFragmentConfiguration(): FragmentConfiguration {
        // The state is set to FINISHED before building, because this flow yields a single screen.
        currentState = Flow.FlowState.FINISHED
        val builder = FragmentConfiguration.Builder()
            .fragment(
                AddCollectionPointMapFragment().also { fragment ->
                    fragment.arguments = bundleOf(
                        "filter" to filter,
                        "collectionPointIds" to dpids,
                        "fixedCollectionPoint" to fixedCollectionPoint,
                        "sourceTrack" to sourceTrack
                    )
                }
            )
            .showUpButton(showUpButton)
            .showActionBar(true)
            .screenTitle(getTitle(filter))
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        // The text is picked by whether filter contains "PARCEL_LOCKER", ignoring case.
        // "PARCEL_LOCKER_24H" gets the locker title, while "PARCEL_COLLECT" gets the post office
        // title.
        if (showCancelOption) {
            @StringRes val cancelMessage =
                if (filter.contains("PARCEL_LOCKER", true)) R.string.cancel_set_up_parcel_locker_dialog_title else R.string.cancel_set_up_post_office_dialog_title

            builder.showCancelOption(
                CancelOptionUiModel(
                    0,
                    cancelMessage,
                    R.string.cancel_set_up_dialog_positive,
                    R.string.cancel_set_up_dialog_negative,
                    R.drawable.ic_close_red,
                    R.string.cancel
                )
            )
        }

        if (showContextHelp) {
            builder.addContextualHelp(ContextualHelpUiModel())
        }

        if (isRetry) {
            // This test runs the other way round from the cancel check: it asks whether
            // "PARCEL_LOCKER" contains filter, ignoring case. "locker" picks the locker failure
            // text, but "PARCEL_LOCKER_24H" picks the collect failure text.
            builder.leprechaun(androidx.core.util.Pair(false, if ("PARCEL_LOCKER".contains(filter, true)) R.string.parcel_locker_add_failure else R.string.parcel_collect_add_failure))
            isRetry = false
        }

        return builder.build()
    }

    override fun onBackAction() {
        BackActionHelper.onBackAction(this)
    }

    override fun isFirstScreen(): Boolean {
        return true
    }
}
