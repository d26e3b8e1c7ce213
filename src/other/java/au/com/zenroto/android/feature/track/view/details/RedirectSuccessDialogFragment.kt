/*
 * Shows a confirmation dialog for a redirect request. It reads the addresses, milestone, source
 * and status from the fragment arguments, injects the analytics manager, and logs a page view
 * tagged with the milestone and redirect status. It then builds a custom dialog that shows the new
 * address, and shows the old address only when one is present. onStart stretches the dialog's
 * window to full width.
 */
package au.com.zenroto.android.feature.track.view.details

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.track.databinding.FragmentDialogRediectRequestedBinding
import com.jakewharton.rxbinding4.view.clicks
import java.util.Locale
import javax.inject.Inject
import toothpick.Toothpick

class RedirectSuccessDialogFragment : DialogFragment() {
    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    /**
     * These lateinit fields are set only when arguments exist, so the fragment must be created
     * with arguments before onCreateDialog reads them.
     */
    private lateinit var sourceTrack: String
    private lateinit var newAddress: String
    private var oldAddress: String? = null
    private lateinit var articleMilestone: String
    private var redirectStatus: String? = null

    @SuppressLint("InflateParams", "AutoDispose")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is not restored after recreation
        if (savedInstanceState != null) {
            // When the dialog is recreated, it dismisses itself and returns the default dialog
            // instead of rebuilding from state.
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }

        arguments?.let {
            // orEmpty turns missing keys into an empty string. The old address and redirect status
            // stay nullable so that their absence can be checked or passed on.
            newAddress = it.getString("NEW_ADDRESS").orEmpty()
            oldAddress = it.getString("OLD_ADDRESS")
            articleMilestone = it.getString("ARTICLE_MILESTONE").orEmpty()
            sourceTrack = it.getString("SOURCE_TRACK").orEmpty()
            redirectStatus = it.getString("REDIRECT_STATUS")
        }

        val binding = FragmentDialogRediectRequestedBinding.inflate(LayoutInflater.from(context))

        // Injection has to run before analyticsManager is used below. The scope chain goes from
        // the root scope through the app scope to the hosting activity.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope", activity))

        // Values are lowercased with Locale.ENGLISH so the result doesn't depend on the device
        // locale. A missing redirect status becomes a null value in the map.
        val analyticsData = mapOf(
            getString(R.string.analytics_track_details_track_status) to articleMilestone.lowercase(Locale.ENGLISH),
            getString(R.string.analytics_track_redirect_status) to redirectStatus?.lowercase(Locale.ENGLISH)
        )

        analyticsManager.trackPageWithData(
            sourceTrack,
            analyticsData,
            R.string.analytics_track_redirect_information
        )

        // If the fragment has no context, the default dialog is returned without the custom view.
        return context?.let {
            val builder = CustomDialogBuilder(it)
                .setView(binding.root)
            val dialog = builder.create()

            binding.close
                .clicks()
                .subscribe { dialog.dismiss() }

            with(binding) {
                newAddressText.text = newAddress
                // A null, empty or whitespace-only old address hides its whole container.
                if (!oldAddress.isNullOrBlank()) {
                    oldAddressContainer.visibility = View.VISIBLE
                    oldAddressText.text = oldAddress
                } else {
                    oldAddressContainer.visibility = View.GONE
                }
            }
            return@let dialog
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog's window exists by then. The width fills the
        // screen and the height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
