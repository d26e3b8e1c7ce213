/*
 * Shows the confirmation screen at the end of a flow, and subclasses supply only the title's
 * string resource. onCreate sets a shared-element move transition. onCreateView inflates the
 * layout and stores the binding. onViewCreated then hides the top image container, fades in the
 * card, sets the title and animates the image in. The proceed button finishes through
 * dispatchManager.
 */
package au.com.zenroto.android.feature.base.activity.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import au.com.zenroto.android.feature.base.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.animation.transition.fadeIn
import au.com.zenroto.android.feature.base.animation.transition.inflateMoveTransition
import au.com.zenroto.android.feature.baseactivity.databinding.FragmentFlowConfirmationBinding
import kotlin.properties.ReadWriteProperty
import unnamed.BindingLifecycles

abstract class FlowConfirmationFragment : BaseDispatchFragment() {

    @StringRes
    abstract fun getTitleRes(): Int

    /**
     * Provides the delegate that holds [binding].
     */
    open fun <T : Any> Fragment.bindingLifecycle(): ReadWriteProperty<Fragment, T> =
        BindingLifecycles.bindingLifecycle(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view exists, so the move transition is in place when the
        // fragment enters.
        sharedElementEnterTransition = inflateMoveTransition(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentFlowConfirmationBinding.inflate(inflater)
            .apply {
                // The binding has to be assigned here, because onViewCreated reads it right after
                // this method returns.
                binding = this
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // INVISIBLE hides the container but keeps its space in the layout, unlike GONE.
        binding.container.getBigHeadTopImageContainer().visibility = View.INVISIBLE

        binding.cardContent.fadeIn()
        binding.confirmationText.setText(getTitleRes())

        binding.confirmationImage.apply {
            // The image starts at zero size and grows to full size over 500 ms after a 250 ms
            // delay. OvershootInterpolator makes it grow past full size briefly before settling
            // back.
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

        binding.proceedButton.setOnClickListener {
            // Proceed ends the whole flow through the inherited dispatchManager rather than moving
            // to another screen.
            dispatchManager.finish()
        }
    }

    /**
     * Stored through the delegate from bindingLifecycle, which holds the binding in place of a
     * plain field.
     */
    var binding: FragmentFlowConfirmationBinding by bindingLifecycle()
}
