/*
 * Shows the confirmation screen after a redirect. It shows a fixed success message and the text of
 * the "content" argument, and its button finishes the hosting activity.
 */
package au.com.zenroto.android.feature.redirect.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.redirect.R
import au.com.zenroto.android.feature.redirect.databinding.RedirectSuccessFragmentBinding

class RedirectSuccessFragment : KBaseFragment() {

    /**
     * Assigned in onCreateView, so it can be read only from then on.
     */
    private var binding: RedirectSuccessFragmentBinding by bindingLifecycle()

    override val analyticsTrackRes: Int
        get() = R.string.track_onboarding_redirect_success

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RedirectSuccessFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messagePanel.textView.setText(R.string.redirectSuccess)
        binding.contentView.text = arguments?.get("content").toString()
        // Finishing the activity rather than popping this fragment closes the whole redirect flow.
        binding.button.setOnClickListener {
            activity?.finish()
        }
    }
}
