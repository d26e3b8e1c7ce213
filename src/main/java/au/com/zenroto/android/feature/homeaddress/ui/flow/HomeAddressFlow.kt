/*
 * Configures a two-screen flow in which an address is captured and then confirmed. `initFlow`
 * builds fresh fragment configurations and points `nextFragment` at the capture screen. Assigning
 * `address` moves `nextFragment` to the confirmation screen. Reading `fragmentConfiguration`
 * returns whichever screen is next and updates the flow state as it goes. `reset` rebuilds both
 * screens and starts again.
 */
package au.com.zenroto.android.feature.homeaddress.ui.flow

import androidx.core.os.bundleOf
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowOptions
import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.homeaddress.ui.ProfileAddressCaptureFragment
import au.com.zenroto.android.feature.homeaddress.ui.ProfileHomeAddressConfirmationFragment
import au.com.zenroto.android.feature.homeaddress.ui.R
import toothpick.InjectConstructor

@InjectConstructor
open class HomeAddressFlow(
    val flowOptions: FlowOptions,
    val sourceTrack: String? = null,
    private val getSourceTrack: ((Int) -> String)? = null
) : BaseFlowConfiguration() {

    /**
     * The screen that `fragmentConfiguration` will hand out next; subclasses reassign it to add
     * their own screens.
     */
    internal lateinit var nextFragment: FragmentConfiguration
    lateinit var addressCaptureFragment: FragmentConfiguration
    private lateinit var confirmationFragment: FragmentConfiguration

    private val isResidential = true

    var address: DeliveryAddress? = null
        set(value) {
            field = value
            nextFragment = confirmationFragment
        }

    init {
        initFlow()
    }

    fun initFlow() {
        // The capture screen receives the constructor's `sourceTrack` as is.
        addressCaptureFragment = FragmentConfiguration.Builder()
            .fragment(
                ProfileAddressCaptureFragment().apply {
                    arguments = bundleOf(
                        "isResidential" to isResidential(),
                        "sourceTrack" to sourceTrack
                    )
                }
            )
            .showCancelOption(flowOptions.cancelOptionUiModel)
            .showUpButton(flowOptions.backButtonOnFirstScreen)
            .animation(flowOptions.animationOnFirstScreen)
            .build()

        // The confirmation screen's source track comes from the lambda, given the residential or
        // postal string resource; it is null when no lambda was supplied.
        val currentSourceTrack = if (isResidential()) {
            getSourceTrack?.invoke(R.string.residential)
        } else {
            getSourceTrack?.invoke(R.string.postal)
        }

        confirmationFragment = FragmentConfiguration.Builder()
            .fragment(
                ProfileHomeAddressConfirmationFragment().apply {
                    arguments = bundleOf(
                        "isResidential" to isResidential(),
                        "sourceTrack" to currentSourceTrack
                    )
                }
            )
            .showActionBar(true)
            .showUpButton(false)
            .build()

        nextFragment = addressCaptureFragment
    }

    override val isFirstScreen: Boolean get() {
        return nextFragment == addressCaptureFragment
    }

    internal open fun isResidential(): Boolean {
        return isResidential
    }

    /**
     * Reading this has a side effect. It marks the flow STARTED for the capture screen and
     * FINISHED for confirmation, and it leaves the state unchanged for any other screen.
     */
    override val fragmentConfiguration: FragmentConfiguration get() {
        when (nextFragment) {
            addressCaptureFragment -> currentState = Flow.FlowState.STARTED
            confirmationFragment -> currentState = Flow.FlowState.FINISHED
        }
        return nextFragment
    }

    override fun reset() {
        initFlow()
    }
}
