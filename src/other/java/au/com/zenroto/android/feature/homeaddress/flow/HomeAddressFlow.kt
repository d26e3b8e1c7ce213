/*
 * Runs a two-screen flow: address capture, then confirmation. initFlow builds a fresh
 * FragmentConfiguration for each screen and points nextFragment at capture. Each fragment's
 * arguments carry isResidential() and an analytics source track. setAddress stores the chosen
 * address and moves nextFragment to confirmation. getFragmentConfiguration returns nextFragment
 * and marks the flow STARTED or FINISHED depending on which screen it is. reset calls initFlow
 * again, so it creates new fragment instances and discards the earlier ones.
 */
package au.com.zenroto.android.feature.homeaddress.flow

import androidx.core.os.bundleOf
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.flow.BackActionHelper
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration.FragmentConfiguration
import au.com.zenroto.android.feature.base.activity.flow.Flow
import au.com.zenroto.android.feature.base.activity.flow.FlowOptions
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.DeliveryAddress
import au.com.zenroto.android.feature.homeaddress.ProfileAddressCaptureFragment
import au.com.zenroto.android.feature.homeaddress.ProfileHomeAddressConfirmationFragment
import toothpick.InjectConstructor

@InjectConstructor
open class HomeAddressFlow(val flowOptions: FlowOptions,
                           val sourceTrack: String? = null,
                           private val getSourceTrack: ((Int) -> String)? = null) :
    BaseFlowConfiguration() {

    private val isResidential = true

    internal lateinit var nextFragment: FragmentConfiguration

    var address: DeliveryAddress? = null
        private set

    lateinit var addressCaptureFragment: FragmentConfiguration
    private lateinit var confirmationFragment: FragmentConfiguration

    /**
     * Runs during construction, before any subclass field initializers, so an overriding
     * isResidential() sees subclass fields at their JVM defaults.
     */
    init {
        initFlow()
    }

    fun initFlow() {

        addressCaptureFragment = FragmentConfiguration.Builder()
            .fragment(ProfileAddressCaptureFragment().apply {
                arguments = bundleOf(
                    "isResidential" to isResidential(),
                    "sourceTrack" to sourceTrack
                )
            })
            .showCancelOption(flowOptions.cancelOptionUiModel)
            .showUpButton(flowOptions.backButtonOnFirstScreen)
            .animation(flowOptions.animationOnFirstScreen)
            .build()

        // When a lookup function is given, it turns the home or postal analytics string resource
        // id into the confirmation screen's source track. Without one, that screen gets null.
        val newSourceTrack = if (getSourceTrack != null) {
            if (isResidential()) {
                getSourceTrack(R.string.analytics_pl_onboarding_add_home_address)
            } else {
                getSourceTrack(R.string.analytics_pl_onboarding_add_postal_address)
            }
        } else null

        confirmationFragment = FragmentConfiguration.Builder()
            .fragment(ProfileHomeAddressConfirmationFragment().apply {
                arguments = bundleOf(
                    "isResidential" to isResidential(),
                    "sourceTrack" to newSourceTrack
                )
            })
            .showActionBar(true)
            .showUpButton(false)
            .build()

        nextFragment = addressCaptureFragment
    }

    override fun getFragmentConfiguration(): FragmentConfiguration {
        // nextFragment is compared by equality with the two built configurations. Any other value
        // returns without changing the flow state.
        when (nextFragment) {
            addressCaptureFragment -> setCurrentState(Flow.FlowState.STARTED)
            confirmationFragment -> setCurrentState(Flow.FlowState.FINISHED)
        }
        return nextFragment
    }

    override fun isFirstScreen(): Boolean {
        if (nextFragment == addressCaptureFragment) {
            return true
        }
        return false
    }

    override fun onBackAction() {
        BackActionHelper.handleBackAction(this)
    }

    override fun reset() {
        initFlow()
    }

    /**
     * Open so subclasses can add steps. Calling it before getFragmentConfiguration makes the
     * confirmation screen the next one and finishes the flow.
     */
    open fun setAddress(address: DeliveryAddress) {
        this.address = address
        nextFragment = confirmationFragment
    }

     /**
      * Read by initFlow to fill the "isResidential" argument. PostalAddressFlow overrides it to
      * report false.
      */
     internal open fun isResidential(): Boolean {
        return isResidential
    }
}
