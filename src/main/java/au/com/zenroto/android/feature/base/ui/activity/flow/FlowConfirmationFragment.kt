/*
 * Shows a confirmation screen whose title each subclass supplies. It sets a shared-element move
 * transition when created, fades in the content, and pops the confirmation image in with an
 * overshoot scale. Tapping the finish button asks dispatchManager to finish.
 */
package au.com.zenroto.android.feature.base.ui.activity.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import au.com.zenroto.android.feature.base.ui.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.ui.activity.databinding.FragmentFlowConfirmationBinding
import au.com.zenroto.android.feature.base.ui.animation.fadeIn
import au.com.zenroto.android.feature.base.ui.animation.inflateMoveTransition

/**
 *  Trivial success condition screen
 */
abstract class FlowConfirmationFragment : BaseDispatchFragment() {

    var binding: FragmentFlowConfirmationBinding by bindingLifecycle()

    abstract fun getTitleRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate, before the view exists, so the shared-element transition is in
        // place when the enter animation starts.
        sharedElementEnterTransition = inflateMoveTransition(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with no parent, so the root's layout params are not resolved against the
        // container.
        binding = FragmentFlowConfirmationBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // INVISIBLE hides the top image container but keeps its space in the layout.
        binding.bigHeadContainer.bigHeadTopImageContainer.visibility = View.INVISIBLE

        fadeIn(binding.contentLayout)

        binding.titleText.apply {
            setText(getTitleRes())
        }
        binding.confirmationImage.apply {
            // The image starts at scale 0 and grows to 1 over 500 ms after a 250 ms delay. The
            // overshoot interpolator passes 1 briefly before settling.
            scaleX = 0f
            scaleY = 0f

            animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(500)
                .setStartDelay(250)
                .setInterpolator(OvershootInterpolator())
                .start()
        }

        binding.finishButton.setOnClickListener { dispatchManager.finish() }
    }
}
