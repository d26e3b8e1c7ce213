/*
 * Builds the screens of the digital ID check by holding one pending fragment configuration.
 * selectDocument, showDocumentSelector or setVerified replaces that configuration, and
 * getFragmentConfiguration returns whichever was set last. One of them must be called before the
 * first getFragmentConfiguration, because nextFragment is lateinit. Once the success screen is the
 * pending one, asking for it also moves the flow to FINISHED.
 */
package au.com.zenroto.android.feature.ev.flow

import android.os.Bundle

import androidx.core.util.Pair

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.activity.flow.BackActionHelper
import au.com.zenroto.android.feature.base.activity.flow.Flow
import au.com.zenroto.android.feature.base.activity.webbrowser.NoDialogCancelUiModel
import au.com.zenroto.android.feature.ev.DocumentVerifiedConfirmationFragment
import au.com.zenroto.android.feature.ev.VerifyDocumentSelectorFragment
import au.com.zenroto.android.feature.ev.documentform.DocumentFormFragment

import toothpick.InjectConstructor

@InjectConstructor
open class DigitalIdFlow : BaseFlowConfiguration() {

    /**
     * Read when selectDocument builds the form arguments, so it must be set before that call to
     * reach the form.
     */
    open var productType: String? = null
    open var sourceTrack: String? = null

    override fun isFirstScreen(): Boolean {
        return true
    }

    private lateinit var nextFragment: FragmentConfiguration

    /**
     * Built once for each flow instance and reused by setVerified, so the check in
     * getFragmentConfiguration recognises the same object.
     */
    private val successFragmentConfiguration =
        FragmentConfiguration.Builder()
            .showUpButton(false)
            .showActionBar(true)
            .fragment(DocumentVerifiedConfirmationFragment())
            .build()

    override fun getFragmentConfiguration(): FragmentConfiguration {
        // Only the success screen finishes the flow; the form and the selector leave its state
        // unchanged.
        if (nextFragment == successFragmentConfiguration) {
            moveToState(Flow.FlowState.FINISHED)
        }
        return nextFragment
    }

    override fun onBackAction() {
        BackActionHelper.handleBackAction(this)
    }

    /**
     * The document type number goes into the form's "type" argument as given. The screen shows the
     * up button and uses a forward animation.
     */
    open fun selectDocument(type: Int, sourceTrack: String) {
        nextFragment =
            FragmentConfiguration.Builder()
                .animation(Pair(R.anim.from_left, R.anim.from_right))
                .showUpButton(true)
                .showActionBar(true)
                .fragment(
                    DocumentFormFragment()
                        .apply {
                            arguments = Bundle()
                                .apply {
                                    putInt("type", type)
                                    putString("productType", this@DigitalIdFlow.productType)
                                    putString("sourceTrack", sourceTrack)
                                }
                        }
                )
                .build()
    }

    /**
     * Unlike the other two setters, sourceTrack is kept on the flow itself and not passed to the
     * fragment as an argument.
     */
    open fun setVerified(sourceTrack: String? = null) {
        this.sourceTrack = sourceTrack
        nextFragment = successFragmentConfiguration
    }

    /**
     * The selector hides the up button and action bar, offers a close-icon cancel instead, and
     * sets a back animation.
     */
    open fun showDocumentSelector(sourceTrack: String) {
        nextFragment = FragmentConfiguration.Builder()
            .showUpButton(false)
            .backAnimation(Pair(R.anim.from_left_back, R.anim.from_right_back))
            .showActionBar(false)
            .showCancelOption(
                NoDialogCancelUiModel(
                    R.drawable.ic_close_white
                )
            )
            .fragment(
                VerifyDocumentSelectorFragment().apply {
                    arguments = Bundle().apply {
                        putString("sourceTrack", sourceTrack)
                    }
                }
            )
            .build()
    }
}
