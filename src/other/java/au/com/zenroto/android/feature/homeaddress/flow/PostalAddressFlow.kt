/*
 * Extends HomeAddressFlow for postal addresses, reporting non-residential and adding an optional
 * preview screen. setPreviewAddress builds that screen from a ShortAddress and makes it next. When
 * a preview address exists, isFirstScreen and reset treat the preview as the flow's start;
 * otherwise they use address capture. closePreviewPostalAddressFragment moves back to capture, and
 * setAddress still leads on to confirmation.
 */
package au.com.zenroto.android.feature.homeaddress.flow

import androidx.core.os.bundleOf
import au.com.zenroto.android.feature.base.activity.flow.BackActionHelper
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration.FragmentConfiguration
import au.com.zenroto.android.feature.base.activity.flow.FlowOptions
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.ShortAddress
import au.com.zenroto.android.feature.homeaddress.ProfilePreviewPostalAddressFragment
import toothpick.InjectConstructor

@InjectConstructor
class PostalAddressFlow(
    flowOptions: FlowOptions,
    sourceTrack: String? = null,
    getSourceTrack: ((Int) -> String)? = null
) : HomeAddressFlow(flowOptions, sourceTrack, getSourceTrack) {

    lateinit var previewPostalAddressFragment: FragmentConfiguration
    /**
     * The base constructor calls initFlow before this initializer runs, so the second initFlow
     * call below is what builds fragments after the field is set.
     */
    private var isResidential: Boolean = false

    init {
        // Rebuild the fragments now that this flow reports a postal (non-residential) address
        initFlow()
    }

    override fun isResidential(): Boolean {
        return isResidential
    }

    var previewAddress: ShortAddress? = null
        private set

    /**
     * previewAddress is assigned only in setPreviewAddress, which builds
     * previewPostalAddressFragment whenever it is non-null, so the lateinit is set before it is
     * read here.
     */
    override fun isFirstScreen(): Boolean {
        return if (previewAddress != null) {
            nextFragment == previewPostalAddressFragment
        } else {
            nextFragment == addressCaptureFragment
        }
    }

    override fun onBackAction() {
        BackActionHelper.handleBackAction(this)
    }

    /**
     * Unlike the base reset, this only rewinds nextFragment and keeps the existing fragment
     * instances.
     */
    override fun reset() {
        nextFragment = if (previewAddress != null) previewPostalAddressFragment else addressCaptureFragment
    }

    /**
     * Passing null clears previewAddress but leaves nextFragment and any earlier preview fragment
     * untouched.
     */
    fun setPreviewAddress(value: ShortAddress?) {
        this.previewAddress = value
        if (value != null) {
            previewPostalAddressFragment = FragmentConfiguration.Builder()
                .fragment(ProfilePreviewPostalAddressFragment().apply {
                    arguments = bundleOf(
                        "selectedCP" to value,
                        "sourceTrack" to sourceTrack
                    )
                })
                .showActionBar(true)
                .showUpButton(false)
                .showCancelOption(flowOptions.cancelOptionUiModel)
                .build()
            nextFragment = previewPostalAddressFragment
        }
    }

    fun closePreviewPostalAddressFragment() {
        nextFragment = addressCaptureFragment
    }
}
