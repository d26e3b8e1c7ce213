/*
 * Shows the height requirement screen and sends its action button taps through a ClickDispatcher.
 */
package au.com.zenroto.android.feature.ev.ui

import app.click.ClickDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import au.com.zenroto.android.feature.base.ui.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager
import au.com.zenroto.android.feature.ev.R
import au.com.zenroto.android.feature.ev.databinding.EvHeightrequirementsBinding

import javax.inject.Inject

class HeightRequirementFragment : BaseDispatchFragment() {
    override val analyticsTrackRes: Int = R.string.fragment_name_height_requirement

    @Inject lateinit var deliveryPreferencesManager: DeliveryPreferencesManager

    /**
     * The binding is assigned in onCreateView, which the framework calls before onViewCreated, so
     * onViewCreated can read it.
     */
    internal var binding: EvHeightrequirementsBinding by bindingLifecycle()

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent. The binding is stored for later callbacks, and
        // its root becomes the fragment's view.
        return EvHeightrequirementsBinding.inflate(inflater).run {
            binding = this
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs before the click listener is attached.
        super.onViewCreated(view, savedInstanceState)
        // The action button saves the height preference or moves on to ID verification.
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 8))
    }

    companion object


}
