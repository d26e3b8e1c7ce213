/*
 * Builds a two-button dialog for an offline consignment whose id and execution status arrive as
 * fragment arguments. The status picks the message, the button labels and the analytics screen
 * name. Both buttons route to onDelete, which records an analytics action. For the positive button
 * it also hands an OfflineConsignment to deleteListener, which is set only when the host is
 * TrackActivity. onCreateDialog must run before onDelete or trackAction, since it performs
 * injection and sets analyticsResId.
 */
package au.com.zenroto.android.feature.track.ui.view.list

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.activity.BaseDialogFragment
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.ui.view.setDefaultStyledText
import au.com.zenroto.android.feature.track.model.OfflineConsignment
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.TrackActivity
import au.com.zenroto.android.feature.track.ui.databinding.ViewOfflineConsignmentDialogBinding
import javax.inject.Inject
import toothpick.Toothpick

class OfflineConsignmentActionDialogFragment : BaseDialogFragment(), AnalyticsTrackable {

    /**
     * Implemented by the hosting activity to remove the consignment after a positive button tap.
     */
    interface OnOfflineConsignmentDelete {
        fun onDelete(offlineConsignment: OfflineConsignment)
    }

    companion object {
        /**
         * Argument keys read in onCreateDialog; a missing key leaves the matching field null.
         */
        private const val KEY_OFFLINE_CONSIGNMENT_ID = "offlineConsignmentId"
        private const val KEY_EXECUTION_STATUS = "executionStatus"
    }

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    private var binding: ViewOfflineConsignmentDialogBinding by bindingLifecycle()

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    /**
     * Stays null unless the host is TrackActivity; while null, onDelete only records analytics.
     */
    internal var deleteListener: OnOfflineConsignmentDelete? = null

    internal var offlineConsignmentId: String? = null
    private var executionStatus: String? = null
    /**
     * Stays -1 until onCreateDialog picks a status-specific analytics string resource; trackAction
     * resolves it with getString.
     */
    internal var analyticsResId: Int = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires TrackActivity to implement OnOfflineConsignmentDelete and throws
        // otherwise.
        if (context is TrackActivity) {
            deleteListener = context as OnOfflineConsignmentDelete
        }
    }

    /**
     * Does nothing while the fragment has no context. Otherwise it launches the browser with the
     * url as its config name, the title locked and the left and right slide animations.
     */
    internal fun openWebBrowser(url: String) {
        context?.let {
            webBrowserLauncher.WebBrowserConfig().apply {
                track = R.string.analytics_track_list
                configName = url
                allowTitleChanged = false
                transitionAnimation =
                    Pair(R.anim.from_left, R.anim.from_right)
            }.launch(it)
        }
    }

    override val analyticsTrackRes: Int
        get() = analyticsResId

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments are read before the status switch; without arguments both values stay null and
        // the else branch runs.
        arguments?.apply {
            executionStatus = getString(KEY_EXECUTION_STATUS)
            offlineConsignmentId = getString(KEY_OFFLINE_CONSIGNMENT_ID)
        }

        // Injects webBrowserLauncher and analyticsManager from the named scopes plus this
        // fragment's own scope. Both are used later in this method or from the dialog's views.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope", this))

        binding = ViewOfflineConsignmentDialogBinding.inflate(LayoutInflater.from(context))

        // The status match is exact and case-sensitive. "INVALID" picks the first branch, while
        // "invalid" or null falls to else, which reuses the untrackable analytics name and adds
        // the learn-more link.
        val dialog = when {
            "INVALID" == executionStatus -> {
                analyticsResId = R.string.analytics_track_list_invalid_item

                binding.dialogMessage.setDefaultStyledText(R.string.track_offline_status_invalid_dialog_body, R.string.track_offline_status_invalid_dialog_link)

                val actionListener = DialogInterface.OnClickListener { _, which -> onDelete(which) }
                val rejectListener = DialogInterface.OnClickListener { _, which -> onDelete(which) }
                CustomDialogBuilder(requireContext()).apply {
                    setCustomView(binding.root)
                    setPositiveButton(R.string.list_item_remove, actionListener)
                    setNegativeButton(R.string.cancel, rejectListener)
                }.create()
            }
            "OFFLINE" == executionStatus -> {
                analyticsResId = R.string.analytics_offline

                binding.dialogMessage.setText(R.string.track_offline_status_offline_pending_message)
                // As in every branch, the positive button, here labelled retry, reaches onDelete's
                // positive path.
                val actionListener = DialogInterface.OnClickListener { _, which -> onDelete(which) }
                val rejectListener = DialogInterface.OnClickListener { _, which -> onDelete(which) }
                CustomDialogBuilder(requireContext()).apply {
                    setCustomView(binding.root)
                    setPositiveButton(R.string.track_offline_status_retry, actionListener)
                    setNegativeButton(R.string.cancel, rejectListener)
                }.create()
            }
            "UNTRACKABLE" == executionStatus -> {
                analyticsResId = R.string.analytics_track_list_untrackable_item

                binding.dialogMessage.setText(R.string.track_offline_status_untrackable_message)
                val actionListener = DialogInterface.OnClickListener { _, which -> onDelete(which) }
                val rejectListener = DialogInterface.OnClickListener { _, which -> onDelete(which) }
                CustomDialogBuilder(requireContext()).apply {
                    setCustomView(binding.root)
                    setPositiveButton(R.string.list_item_remove, actionListener)
                    setNegativeButton(R.string.cancel, rejectListener)
                }.create()
            }
            else -> {
                analyticsResId = R.string.analytics_track_list_untrackable_item

                // Only this branch shows the learn-more link, which opens the url string in the
                // in-app browser.
                binding.learnMore.visibility = View.VISIBLE
                binding.learnMore.setOnClickListener {
                    openWebBrowser(getString(R.string.track_offline_consignment_dialog_offline_learn_more_url))
                }
                val actionListener = DialogInterface.OnClickListener { _, which -> onDelete(which) }
                val rejectListener = DialogInterface.OnClickListener { _, which -> onDelete(which) }
                CustomDialogBuilder(requireContext()).apply {
                    setCustomView(binding.root)
                    setPositiveButton(R.string.track_offline_status_retry, actionListener)
                    setNegativeButton(R.string.cancel, rejectListener)
                }.create()
            }
        }

        // Records the screen as a state built from the track and track-list names plus the
        // status-specific analyticsResId, once per dialog creation.
        analyticsManager.trackNamedState(
            AnalyticsUtil.buildStateFromResIds(
                context,
                R.string.analytics_track,
                R.string.analytics_track_list
            ),
            analyticsResId
        )

        return dialog
    }

    /**
     * Records an action named after the current analyticsResId, with params as further string
     * resources.
     */
    fun trackAction(@StringRes vararg params: Int) {
        analyticsManager.trackNamedAction(getString(analyticsResId), *params)
    }

    /**
     * which is a DialogInterface button constant, and values other than positive or negative are
     * ignored. A null consignment id ends the call before any tracking.
     */
    internal fun onDelete(which: Int) {
        val consignmentId = offlineConsignmentId ?: return
        val offlineConsignment: OfflineConsignment? = OfflineConsignment(consignmentId)
        if (offlineConsignment != null) {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // INVALID uses separate action names from every other status.
                    if ("INVALID" == executionStatus) {
                        trackAction(R.string.track_offline_dialog_delete_invalid_parcel)
                    } else {
                        trackAction(R.string.track_offline_dialog_delete_parcel)
                    }
                    // The listener gets a new OfflineConsignment built from the id alone.
                    deleteListener?.onDelete(offlineConsignment)
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    if ("INVALID" == executionStatus) {
                        trackAction(R.string.track_offline_dialog_delete_invalid_parcel_cancel)
                    } else {
                        trackAction(R.string.track_offline_dialog_delete_parcel_cancel)
                    }
                }
            }
        }
    }
}
