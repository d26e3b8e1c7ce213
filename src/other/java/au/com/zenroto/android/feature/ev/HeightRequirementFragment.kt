/*
 * Shows the parcel locker height requirement screen. It reports its own analytics page and has one
 * button that moves the dispatch manager on to the next step. It is hosted by a dispatch-driven
 * activity.
 */
package au.com.zenroto.android.feature.ev

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.deliverypreferences.service.DeliveryPreferencesManager
import au.com.zenroto.android.feature.ev.databinding.EvHeightrequirementsBinding
import unnamed.BindingLifecycles
import javax.inject.Inject

class HeightRequirementFragment : BaseDispatchFragment() {
    companion object

    @Inject lateinit var deliveryPreferencesManager: DeliveryPreferencesManager

    /**
     * The binding is held through a delegate tied to this fragment, so it is only valid between
     * onCreateView and the view's teardown.
     */
    private var binding: EvHeightrequirementsBinding by BindingLifecycles.bindingLifecycle(this)

    override val analyticsTrackRes: Int
        get() = R.string.analytics_parcel_locker_height

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The layout is inflated without a parent and then bound, and its root becomes the
        // fragment's view.
        binding = EvHeightrequirementsBinding.bind(inflater.inflate(R.layout.ev_heightrequirements,
                null, false))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The next step is decided by the dispatch manager's configuration, not by this fragment.
        binding.nextBtn.setOnClickListener { dispatchManager.next() }
    }
}
