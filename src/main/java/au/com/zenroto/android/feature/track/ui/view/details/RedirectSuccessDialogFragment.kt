/*
 * Builds a confirmation dialog for a successful redirect, showing the new address and, when
 * present, the previous one. onCreateDialog reads its arguments and injects the analytics manager
 * from scopes ending at the hosting activity. It then records a state carrying the milestone and
 * the redirect status, and returns a custom dialog whose OK button dismisses it. A restored
 * instance is dismissed and falls back to the base dialog. onStart widens the window.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.databinding.FragmentDialogRedirectSuccessBinding
import com.jakewharton.rxbinding4.view.clicks
import java.util.Locale
import javax.inject.Inject
import toothpick.Toothpick

class RedirectSuccessDialogFragment : DialogFragment() {

    @Inject lateinit var analyticsManager: IAnalyticsManager

    /**
     * oldAddress and redirectStatus stay null when their keys are absent, while the lateinit
     * strings become empty instead.
     */
    lateinit var newAddress: String
    var oldAddress: String? = null
    lateinit var articleMilestone: String
    lateinit var sourceTrack: String
    var redirectStatus: String? = null

    @SuppressLint("InflateParams", "AutoDispose")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A recreated instance is dismissed rather than rebuilt, since none of these values are
        // saved in the bundle.
        return if (savedInstanceState == null) {
            arguments?.let {
                newAddress = it.getString(NEW_ADDRESS).orEmpty()
                oldAddress = it.getString(OLD_ADDRESS)
                articleMilestone = it.getString(ARTICLE_MILESTONE).orEmpty()
                sourceTrack = it.getString(SOURCE_TRACK).orEmpty()
                redirectStatus = it.getString(REDIRECT_STATUS)
            }

            val view = LayoutInflater.from(context).inflate(R.layout.fragment_dialog_redirect_success, null, false)
            val binding = FragmentDialogRedirectSuccessBinding.bind(view)

            // Injection must come before the analytics call. In that call redirectStatus is
            // lowercased when present and left null otherwise.
            Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope", activity))
            // Track event
            analyticsManager.trackNamedStateWithData(
                sourceTrack,
                mapOf(
                    getString(R.string.key_page_displayed) to articleMilestone.lowercase(Locale.ENGLISH),
                    getString(R.string.key_change_address_status) to redirectStatus?.lowercase(Locale.ENGLISH),
                ) as Map<String, Any>,
                R.string.track_redirect_success,
            )

            // With no context, this block is skipped and the base dialog built further down is
            // returned.
            context?.let {
                val dialog = CustomDialogBuilder(it).apply {
                    setCustomView(binding.root)
                }
                val alertDialog = dialog.create()

                binding.btnOk.clicks().subscribe { alertDialog.dismiss() }
                binding.tvNewAddress.text = newAddress
                // A null or blank previous address, for example "  ", hides the whole
                // previous-address section.
                if (!oldAddress.isNullOrBlank()) {
                    binding.layoutPreviousAddress.visibility = View.VISIBLE
                    binding.tvPreviousAddress.text = oldAddress
                } else {
                    binding.layoutPreviousAddress.visibility = View.GONE
                }
                return alertDialog
            }
            super.onCreateDialog(null)
        } else {
            dismiss()
            super.onCreateDialog(savedInstanceState)
        }
    }

    /**
     * Sets the layout here because the dialog window exists only after creation.
     */
    override fun onStart() {
        super.onStart()
        // Make the dialog fill the screen width
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {

        /**
         * The keys are private, so only code inside this class can write arguments under matching
         * names.
         */
        private const val NEW_ADDRESS: String = "NEW_ADDRESS"
        private const val OLD_ADDRESS: String = "OLD_ADDRESS"
        private const val ARTICLE_MILESTONE: String = "ARTICLE_MILESTONE"
        private const val SOURCE_TRACK: String = "SOURCE_TRACK"
        private const val REDIRECT_STATUS: String = "REDIRECT_STATUS"
    }
}
