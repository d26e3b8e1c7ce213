/*
 * Shows the final redirect screen: a fixed info message, the text passed in the "content"
 * argument, and an OK button that finishes the host activity.
 */
package au.com.zenroto.android.feature.redirect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.redirect.databinding.RedirectSuccessFragmentBinding

class RedirectSuccessFragment : KBaseFragment() {

    private var binding: RedirectSuccessFragmentBinding by bindingLifecycle()

    override fun getAnalyticsTrackRes(): Int {
        return R.string.analytics_track_redirect_success
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        binding = RedirectSuccessFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.infoPanel.messageInfo.setText(R.string.redirect_success_info)
        // With no arguments or no content entry, toString on null makes the text the literal
        // string "null".
        binding.redirectSuccessContent.text = arguments?.get("content").toString()
        // OK closes the whole activity rather than only removing this fragment.
        binding.okBtn.setOnClickListener { activity?.finish() }
    }

    companion object
}
