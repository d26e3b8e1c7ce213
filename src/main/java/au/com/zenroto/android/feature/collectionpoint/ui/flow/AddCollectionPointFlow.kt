/*
 * Builds the map screen where a user picks a collection point, putting the filter, the allowed
 * ids, an optional fixed point and the source track into the fragment's arguments. Callers set the
 * public fields first, and filter and dpids are lateinit, so reading fragmentConfiguration before
 * they are assigned throws. The filter string also selects the screen title, the cancel dialog
 * text and the failure message. Optional cancel, contextual-help and retry decorations are added
 * to the same builder.
 */
package au.com.zenroto.android.feature.collectionpoint.ui.flow

import android.view.WindowManager
import androidx.core.os.bundleOf
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelOptionUiModel
import au.com.zenroto.android.feature.collectionpoint.ui.AddCollectionPointMapFragment
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.ui.view.contextualhelp.uimodel.ContextualHelpUiModel
import javax.inject.Inject

class AddCollectionPointFlow @Inject constructor() : BaseFlowConfiguration() {

    var showContextHelp = false

    var showCancelOption = false

    lateinit var filter: String

    lateinit var dpids: HashSet<String>

    var fixedCollectionPoint: CollectionPoint? = null

    var showUpButton = true

    var sourceTrack: String? = null

    var isRetry = false

    override val isFirstScreen: Boolean
        get() = true

    /**
     * Matching is exact and case-sensitive, so "PARCEL_LOCKER" gives the locker title while
     * "parcel_locker" falls through to the generic title, even though the cancel text below
     * matches it ignoring case.
     */
    private fun getTitle(filter: String): Int {
        return when (filter) {
            "PARCEL_LOCKER" -> R.string.location_add_parcel_locker_title
            "PARCEL_COLLECT" -> R.string.location_add_parcel_collect_title
            else -> R.string.add_collection_point
        }
    }

    override val fragmentConfiguration: FragmentConfiguration
        get() {
        // Reading the configuration marks this flow finished straight away.
        currentState = Flow.FlowState.FINISHED
        val builder = FragmentConfiguration.Builder()

        val bundle = bundleOf(
            "filter" to filter,
            "collectionPointIds" to dpids,
            "fixedCollectionPoint" to fixedCollectionPoint,
            "sourceTrack" to sourceTrack
        )
        val fragment = AddCollectionPointMapFragment()
        fragment.arguments = bundle
        // SOFT_INPUT_ADJUST_NOTHING means the window is neither resized nor panned when the
        // keyboard opens.
        val configurationBuilder = builder.fragment(fragment)
            .showUpButton(showUpButton)
            .showActionBar(true)
            .screenTitle(getTitle(filter))
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        if (showCancelOption) {
            val cancelText =
                if (filter.equals("PARCEL_LOCKER", ignoreCase = true)) {
                    R.string.cancel_immediate_add_parcel_locker_title
                } else {
                    R.string.cancel_immediate_add_post_office_title
                }
            configurationBuilder.showCancelOption(
                CancelOptionUiModel(
                    0,
                    cancelText,
                    R.string.cancel_immediate_add_collection_point_message,
                    R.string.cancel_immediate,
                    R.drawable.ic_close,
                    R.string.cancel
                )
            )
        }

        if (showContextHelp) {
            configurationBuilder.addContextualHelp(ContextualHelpUiModel())
        }

        // The failure notice shows only once, because isRetry is cleared after it is applied, so a
        // second read shows no failure unless a caller sets the flag again.
        if (isRetry) {
            val title = if ("PARCEL_LOCKER".equals(
                    filter,
                    ignoreCase = true
                )
            ) R.string.parcel_locker_add_failure else R.string.parcel_collect_add_failure
            configurationBuilder.leprechaun(
                androidx.core.util.Pair(
                    false,
                    title
                )
            )
            isRetry = false
        }
        return configurationBuilder.build()
        }
}
