/*
 * Drives the document verification screens by holding a single next configuration that callers
 * replace before each navigation. showDocumentSelector, selectDocument and setVerified each set
 * nextFragment, and fragmentConfiguration returns it. When the success screen is the one
 * requested, fragmentConfiguration also moves the flow to FINISHED. One of those setters must run
 * before the first read, since nextFragment has no initial value and reading it earlier throws.
 */
package au.com.zenroto.android.feature.ev.ui.flow

import android.os.Bundle
import androidx.core.util.Pair
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.NoDialogCancelUiModel
import au.com.zenroto.android.feature.ev.ui.DocumentFormFragment
import au.com.zenroto.android.feature.ev.ui.DocumentVerifiedConfirmationFragment
import au.com.zenroto.android.feature.ev.ui.VerifyDocumentSelectorFragment
import toothpick.InjectConstructor

@InjectConstructor
open class DigitalIdFlow : BaseFlowConfiguration() {
    open var sourceTrack: String? = null
    open var productType: String? = null

    /**
     * Built once per flow instance, so the same confirmation fragment object is returned every
     * time setVerified leads to it.
     */
    private val successFragmentConfiguration: FragmentConfiguration =
            FragmentConfiguration.Builder()
                    .showUpButton(false)
                    .showActionBar(true)
                    .fragment(DocumentVerifiedConfirmationFragment())
                    .build()

    private lateinit var nextFragment: FragmentConfiguration

    override val fragmentConfiguration: FragmentConfiguration
        get() {
            // Matches the configuration stored by setVerified; any other screen leaves the flow
            // state as it is.
            if (nextFragment == successFragmentConfiguration) {
                moveToState(Flow.FlowState.FINISHED)
            }

            return nextFragment
        }

    override val isFirstScreen: Boolean get() = true

    /**
     * Opens the form for the chosen document type. productType is read from the flow's property,
     * so it must be set beforehand. The sourceTrack argument is passed to the fragment but not
     * stored on the flow.
     */
    open fun selectDocument(type: Int, sourceTrack: String) {
        nextFragment =
                FragmentConfiguration.Builder()
                        .animation(Pair(R.anim.from_left, R.anim.from_right))
                        .showUpButton(true)
                        .showActionBar(true)
                        .fragment(DocumentFormFragment().apply {
                            arguments = Bundle().apply {
                                putInt("type", type)
                                putString("productType", this@DigitalIdFlow.productType)
                                putString("sourceTrack", sourceTrack)
                            }
                        })
                        .build()
    }

    /**
     * Records the source and switches to the success screen, which finishes the flow when it is
     * next fetched.
     */
    open fun setVerified(sourceTrack: String? = null) {
        this.sourceTrack = sourceTrack
        nextFragment = successFragmentConfiguration
    }

    /**
     * The selector screen hides the action bar and up button and offers a close icon as its cancel
     * option.
     */
    open fun showDocumentSelector(sourceTrack: String) {
        nextFragment =
                FragmentConfiguration.Builder()
                        .showUpButton(false)
                        .backAnimation(Pair(R.anim.from_left_back, R.anim.from_right_back))
                        .showActionBar(false)
                        .showCancelOption(NoDialogCancelUiModel(R.drawable.ic_close_white))
                        .fragment(VerifyDocumentSelectorFragment().apply {
                            arguments = Bundle().apply {
                               putString("sourceTrack", sourceTrack)
                            }
                        })
                        .build()
    }
}
