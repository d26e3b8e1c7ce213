/*
 * Reuses the home address flow for postal addresses and adds a preview screen. The flow reports
 * non-residential, so the capture and confirmation screens get postal arguments. Setting a
 * non-null `previewAddress` builds a preview screen for that address and makes it next.
 * `closePreviewPostalAddressFragment` returns to capture. While a preview address is set, both
 * `reset` and `isFirstScreen` treat the preview as the starting screen.
 */
package au.com.zenroto.android.feature.homeaddress.ui.flow

import androidx.core.os.bundleOf
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowOptions
import au.com.zenroto.android.feature.deliveryaddress.model.ShortAddress
import au.com.zenroto.android.feature.homeaddress.ui.ProfilePreviewPostalAddressFragment
import toothpick.InjectConstructor

@InjectConstructor
class PostalAddressFlow(
    flowOptions: FlowOptions,
    sourceTrack: String? = null,
    getSourceTrack: ((Int) -> String)? = null
) :
    HomeAddressFlow(
        flowOptions = flowOptions,
        sourceTrack = sourceTrack,
        getSourceTrack = getSourceTrack
    ) {

    lateinit var previewPostalAddressFragment: BaseFlowConfiguration.FragmentConfiguration

    /**
     * This shadows the parent's private field and is returned by the overriding `isResidential()`.
     */
    private val isResidential = false

    var previewAddress: ShortAddress? = null
        set(value) {
            field = value
            // A null assignment keeps the earlier preview configuration and the current position
            // in the flow.
            if (value != null) {
                previewPostalAddressFragment = BaseFlowConfiguration.FragmentConfiguration.Builder()
                    .fragment(
                        ProfilePreviewPostalAddressFragment().apply {
                            arguments = bundleOf(
                                "selectedCP" to value,
                                "sourceTrack" to sourceTrack
                            )
                        }
                    )
                    .showActionBar(true)
                    .showUpButton(false)
                    .showCancelOption(flowOptions.cancelOptionUiModel)
                    .build()

                nextFragment = previewPostalAddressFragment
            }
        }

    init {
        // This runs `initFlow` again once this class's fields are initialised, so the screens are
        // built with `isResidential()` returning false.
        initFlow()
    }

    fun closePreviewPostalAddressFragment() {
        nextFragment = addressCaptureFragment
    }

    override val isFirstScreen: Boolean get() {
        return if (previewAddress != null) {
            nextFragment == previewPostalAddressFragment
        } else {
            nextFragment == addressCaptureFragment
        }
    }

    override fun isResidential(): Boolean {
        return isResidential
    }

    /**
     * Unlike the parent, this does not rebuild any fragments; it only moves the position back to
     * the starting screen.
     */
    override fun reset() {
        nextFragment = if (previewAddress != null) {
            previewPostalAddressFragment
        } else {
            addressCaptureFragment
        }
    }

}
