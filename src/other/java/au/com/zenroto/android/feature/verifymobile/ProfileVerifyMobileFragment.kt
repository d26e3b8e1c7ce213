/*
 * Flow step that shows the mobile verification screen and reuses BaseVerifyMobileFragment's
 * behaviour. It takes part in a shared-element move transition on its content view. Once the view
 * is created it hides the header's top image and fades the verification view in.
 */
package au.com.zenroto.android.feature.verifymobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.zenroto.android.feature.base.animation.transition.TransitionSharedElementsProvider
import au.com.zenroto.android.feature.base.animation.transition.fadeIn
import au.com.zenroto.android.feature.base.animation.transition.inflateMoveTransition
import au.com.zenroto.android.feature.verifymobile.databinding.FragmentProfileVerifyMobileNumberBinding
import unnamed.bindingLifecycle

class ProfileVerifyMobileFragment : BaseVerifyMobileFragment(), TransitionSharedElementsProvider {

    private var binding by bindingLifecycle<FragmentProfileVerifyMobileNumberBinding>()

    override fun getSharedElements(): Array<View> {
        return arrayOf(binding.contentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedElementEnterTransition = inflateMoveTransition(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so no container layout params are applied when the view is
        // built.
        return FragmentProfileVerifyMobileNumberBinding.inflate(inflater, null, false).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // INVISIBLE rather than GONE, so the image container still takes up its space in the
        // layout.
        binding.headerView.bigHeadTopImageContainer.visibility = View.INVISIBLE

        binding.verifyMobileView.fadeIn()
    }
}
