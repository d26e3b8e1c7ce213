/*
 * Handles a button click in one of three ways chosen by mode, and each branch casts the fragment,
 * data and payload to the types that branch expects. Mode 0 logs an analytics action and passes a
 * bitmap and a string to the collection image helper, with a DownloadResultCallback reporting the
 * outcome. Mode 1 logs the article screen and its call to action, then opens the link held in the
 * DynamicComms. Any other mode logs, detaches a snackbar callback and runs the payload.
 */
package app.feature.collection

import android.graphics.Bitmap
import android.view.View

import app.error.ActionRunner

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationFormFragment
import au.com.zenroto.android.feature.track.model.DynamicComms
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentArticlesFragment
import au.com.zenroto.android.feature.track.ui.view.list.TrackListFragment

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class ActionClickListener(
    private val fragment: KBaseFragment,
    private val data: Any?,
    private val payload: Any?,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Fixes mode at 1, so listeners built this way always take the ConsignmentArticlesFragment
     * branch with a String payload and DynamicComms data.
     */
    constructor(fragment: ConsignmentArticlesFragment, payload: String, data: DynamicComms) : this(fragment, data, payload, 1)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                (fragment as CollectionDelegationFormFragment).apply {
                    trackAction(R.string.analytics_button, R.string.analytics_collection_delegation_form_submit)
                    collectionImageHelper.download(
                        data as Bitmap,
                        payload as String,
                        DownloadResultCallback(this, 0)
                    )
                }
            }

            1 -> {
                fragment as ConsignmentArticlesFragment
                val nodePair = mutableMapOf(
                    fragment.getString(R.string.analytics_action_article_screen) to fragment.getString(fragment.analyticsTrackRes),
                )
                // Added after the map is built, so the analytics data holds two entries: the
                // screen label and the payload text as the call to action.
                nodePair[fragment.getString(R.string.analytics_track_details_cta)] = payload as String
                fragment.analyticsManager.trackActionResIdsWithData(
                    HashMap<String, Any>(nodePair),
                    R.string.analytics_button,
                    R.string.analytics_track_details_delivery_option
                )
                val dynComms = data as DynamicComms
                fragment.openUrl(dynComms.buttonLink, false)
            }

            else -> {
                fragment as TrackListFragment
                fragment.trackAction(R.string.analytics_delivery, R.string.analytics_button, R.string.analytics_value_prop)
                // data must be the callback registered on this snackbar; if the snackbar is null
                // the removal is skipped, but the payload still runs.
                fragment.snackbar?.removeCallback(data as BaseTransientBottomBar.BaseCallback<Snackbar>)
                (payload as ActionRunner).invoke()
            }
        }
    }
}
