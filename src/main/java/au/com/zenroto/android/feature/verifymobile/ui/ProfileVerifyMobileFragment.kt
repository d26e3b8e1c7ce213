/*
 * A verify-mobile screen variant that joins a shared-element transition. It exposes its logo view
 * as the shared element and sets an inflated move transition as the shared-element enter
 * transition while the fragment is being created, before any view exists. Once the view is built,
 * it hides the big-head top image and fades in the mobile-number text.
 */
package au.com.zenroto.android.feature.verifymobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.zenroto.android.feature.base.ui.animation.TransitionSharedElementsProvider
import au.com.zenroto.android.feature.base.ui.animation.fadeIn
import au.com.zenroto.android.feature.base.ui.animation.inflateMoveTransition
import au.com.zenroto.android.feature.verifymobile.ui.databinding.FragmentProfileVerifyMobileNumberBinding

class ProfileVerifyMobileFragment : BaseVerifyMobileFragment(), TransitionSharedElementsProvider {

    private var binding: FragmentProfileVerifyMobileNumberBinding by bindingLifecycle()

    override fun getSharedElements() = arrayOf<View>(binding.verifyMobileLogo)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = inflateMoveTransition(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentProfileVerifyMobileNumberBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // INVISIBLE rather than GONE keeps the image's space in the layout, so the surrounding
        // views do not shift while the shared logo moves into place.
        binding.container.bigHeadTopImageContainer.visibility = View.INVISIBLE
        fadeIn(binding.verifyMobileNumber)
    }
}
