/*
 * Shows a message with a single action button for a registration that cannot go on. newInstance
 * packs the texts and an analytics string resource into the arguments Bundle, and bindExtras reads
 * them back into fields. onViewCreated then renders the message as HTML and wires the button to
 * the listener passed in. The resource read back is what getAnalyticsTrackRes reports.
 */
package au.com.zenroto.android.feature.onereg.registration.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.onereg.databinding.FragmentRegistrationInvalidBinding
import com.jakewharton.rxbinding4.view.clicks
import unnamed.bindingLifecycle

class InvalidRegistrationFragment : KBaseFragment() {

    private var message: String? = null
    private var actionLabel: String? = null

    private var trackRes: Int = -1

    /**
     * Set only by newInstance and not stored in the arguments, so an instance made any other way
     * runs this empty lambda on click.
     */
    private var actionListener: () -> Unit = {  }

    companion object {
        fun newInstance(message: String,
                        action: String,
                        @StringRes trackRes: Int,
                        sourceTrack: String,
                        actionListener: () -> Unit)
                : InvalidRegistrationFragment {
            return InvalidRegistrationFragment().apply {
                arguments = Bundle().apply {
                    putString("message", message)
                    putString("action", action)
                    putInt("trackRes", trackRes)
                    putString("sourceTrack", sourceTrack)
                }
                this.actionListener =  actionListener
            }
        }
    }

    private var binding: FragmentRegistrationInvalidBinding by bindingLifecycle<FragmentRegistrationInvalidBinding>()

    override fun bindExtras() {
        super.bindExtras()
        // With no arguments Bundle, the fields keep their defaults. Missing keys leave message and
        // actionLabel null, and getInt gives 0 for a missing trackRes, replacing the -1 default.
        arguments?.apply {
            message = getString("message")
            actionLabel = getString("action")
            trackRes = getInt("trackRes")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegistrationInvalidBinding.inflate(inflater)
        return binding.root
    }

    override fun getAnalyticsTrackRes(): Int {
        return trackRes
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribe click listener
        binding.actionBtn.clicks().subscribe {
            actionListener()
        }

        binding.actionBtn.text = actionLabel

        // message is parsed as HTML markup, so any tags in it become styled spans rather than
        // literal text.
        val messageText: Spanned = Html.fromHtml(message)

        binding.messageText.setText(messageText)

    }

}
