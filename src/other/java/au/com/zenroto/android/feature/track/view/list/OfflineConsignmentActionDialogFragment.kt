/*
 * Shows a dialog about a consignment stored offline. Its message, buttons and analytics page
 * depend on the "executionStatus" string read from the fragment arguments. onCreateDialog reads
 * the arguments, injects dependencies, binds the layout and builds one of four dialog variants.
 * Each variant sets trackRes before the page view is reported, and trackAction and
 * getAnalyticsTrackRes reuse that value afterwards. Removal is passed to deleteListener, while
 * "learn more" actions open a browser through openWebBrowser.
 */
package au.com.zenroto.android.feature.track.view.list

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.activity.BaseDialogFragment
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.view.setResTextWithBold
import au.com.zenroto.android.feature.track.TrackActivity
import au.com.zenroto.android.feature.track.databinding.ViewOfflineConsignmentDialogBinding
import au.com.zenroto.android.feature.track.model.domain.OfflineConsignment
import javax.inject.Inject
import toothpick.Toothpick
import unnamed.bind

class OfflineConsignmentActionDialogFragment : BaseDialogFragment(), AnalyticsTrackable {

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    interface OnOfflineConsignmentDelete {
        fun onConsignmentDeleted(consignment: OfflineConsignment)
    }

    /**
     * Set by onAttach only when the host is a TrackActivity, otherwise left null. Every call uses
     * a safe call, so with no listener the removal is skipped but its analytics event is still
     * sent.
     */
    var deleteListener: OnOfflineConsignmentDelete? = null

    private val bindingDelegate = bind()
    var binding: ViewOfflineConsignmentDialogBinding by bindingDelegate

    /**
     * Both values are read from the arguments in onCreateDialog. A missing Bundle or key leaves
     * executionStatus null, which selects the else branch.
     */
    var offlineConsignmentId: String? = null
    var executionStatus: String? = null

    /**
     * Stays -1 until onCreateDialog picks a branch, so trackAction and the OFFLINE delete handler
     * must only run after the dialog has been created, because they resolve it with getString.
     */
    @StringRes
    var trackRes = -1

    /**
     * Does nothing when the fragment is not attached and context is null. The given text becomes
     * the endpointName, and the launch is tagged with the track list analytics screen.
     */
    fun openWebBrowser(url: String) {
        val context = context
        if (context != null) {
            val browserConfig = webBrowserLauncher.WebBrowserConfig().apply {
                track = R.string.analytics_track_list
                endpointName = url
                allowTitleChanged = false
                setSlideTransition()
            }
            browserConfig.launch(context)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TrackActivity) {
            deleteListener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            executionStatus = it.getString("executionStatus")
            offlineConsignmentId = it.getString("offlineConsignmentId")
        }

        // Fills analyticsManager and webBrowserLauncher. This must happen before the trackPage
        // call below and before any button handler uses them.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope", this))

        // Inflated with no parent because the view is handed to the dialog builder, which supplies
        // its container.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.view_offline_consignment_dialog, null, false)
        binding = ViewOfflineConsignmentDialogBinding.bind(view)

        val dialog: AlertDialog
        // Matches the exact strings "INVALID", "OFFLINE" and "UNTRACKABLE". Any other value,
        // including null, gets the unconfirmed layout with the extra in-body button.
        when (executionStatus) {
            "INVALID" -> {
                trackRes = R.string.analytics_track_list_offline_invalid_dialog
                binding.message.setResTextWithBold(
                    R.string.track_item_offline_invalid_dialog_message,
                    R.string.track_item_offline_invalid_dialog_message_bold_part
                )
                val dialogBuilder = CustomDialogBuilder(requireContext())
                dialogBuilder.setView(binding.root)

                dialogBuilder.positiveButtonRes(R.string.learn_more, { _ ->
                    trackAction(R.string.analytics_button, R.string.analytics_learn_more)
                    openWebBrowser("Add article invalid learn more")
                })
                dialogBuilder.setNegativeButtonRes(R.string.cancel) { _ ->
                    trackAction(
                        R.string.analytics_button, R.string.analytics_cancel
                    )
                }
                dialog = dialogBuilder.create()
            }

            "OFFLINE" -> {
                trackRes = R.string.analytics_offline_tracking_number
                binding.message.setText(R.string.track_item_offline_offline_dialog_message)
                val dialogBuilder = CustomDialogBuilder(requireContext())
                dialogBuilder.setView(binding.root)

                // Unlike the other handlers, this one does not use trackAction. It sends the
                // consignment id as data under the tracking-number key, for example a map of one
                // entry from that label to offlineConsignmentId.
                dialogBuilder.positiveButtonRes(R.string.track_item_offline_remove, { _ ->
                    deleteListener?.onConsignmentDeleted(OfflineConsignment(offlineConsignmentId))

                    val value = linkedMapOf(
                        getString(R.string.analytics_track_list_tracking_number_data)
                                to offlineConsignmentId
                    )

                    analyticsManager.trackActionPageWithData(
                        getString(trackRes),
                        value,
                        R.string.analytics_button,
                        R.string.analytics_delete
                    )
                })
                dialogBuilder.setNegativeButtonRes(R.string.cancel) { _ ->
                    trackAction(R.string.analytics_button, R.string.analytics_cancel)
                }
                dialog = dialogBuilder.create()
            }

            "UNTRACKABLE" -> {
                trackRes = R.string.analytics_track_list_offline_unconfirmed_dialog
                binding.message.setText(R.string.track_item_offline_untrackable_dialog_message)
                val dialogBuilder = CustomDialogBuilder(requireContext())
                dialogBuilder.setView(binding.root)

                dialogBuilder.positiveButtonRes(R.string.learn_more, { _ ->
                    trackAction(R.string.analytics_button, R.string.analytics_learn_more)
                    openWebBrowser("Add article nottrackable learn more")
                })
                dialogBuilder.setNegativeButtonRes(R.string.cancel) { _ ->
                    trackAction(R.string.analytics_button, R.string.analytics_cancel)
                }
                dialog = dialogBuilder.create()
            }

            else -> {
                // Unconfirmed consignments also offer a "learn more" button inside the dialog body
                trackRes = R.string.analytics_track_list_offline_unconfirmed_dialog
                // This is the only branch that shows and wires this button, so the others keep the
                // layout's own visibility for it.
                binding.learnMoreBtn.visibility = View.VISIBLE
                binding.learnMoreBtn.setOnClickListener {
                    trackAction(R.string.analytics_button, R.string.analytics_learn_more)
                    openWebBrowser("Add article unconfirmed learn more")
                }

                val dialogBuilder = CustomDialogBuilder(requireContext())
                dialogBuilder.setView(binding.root)

                // Removal passes a new OfflineConsignment built from the id alone, which may be
                // null if the argument was missing.
                dialogBuilder.positiveButtonRes(R.string.track_item_offline_remove, { _ ->
                    deleteListener?.onConsignmentDeleted(OfflineConsignment(offlineConsignmentId))

                    trackAction(R.string.analytics_button, R.string.analytics_delete)
                })
                dialogBuilder.setNegativeButtonRes(R.string.cancel) { _ ->
                    trackAction(R.string.analytics_button, R.string.analytics_cancel)
                }
                dialog = dialogBuilder.create()
            }
        }

        // Reported once per dialog creation, after the branch has chosen trackRes. For example,
        // "OFFLINE" reports analytics_offline_tracking_number, while "UNTRACKABLE" and the else
        // branch share the unconfirmed-dialog resource.
        analyticsManager.trackPage(
            AnalyticsUtil.pageTitle(
                context,
                R.string.analytics_track,
                R.string.analytics_track_list
            ),
            trackRes
        )

        return dialog
    }

    /**
     * Spreads the resource ids after the page name resolved from trackRes. For example,
     * trackAction(analytics_button, analytics_cancel) forwards the page string plus those two ids.
     */
    fun trackAction(vararg res: Int) {
        analyticsManager.trackActionPage(getString(trackRes), *res)
    }

    /**
     * Gives the analytics framework the same resource that onCreateDialog selected, which is -1
     * before the dialog is built.
     */
    override fun getAnalyticsTrackRes(): Int {
        return trackRes
    }

    companion object
}
