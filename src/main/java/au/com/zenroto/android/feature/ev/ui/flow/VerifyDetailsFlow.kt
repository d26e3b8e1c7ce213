/*
 * Provides a one-screen flow step that shows VerifyDetailsFragment with an up button, an action
 * bar and a cancel option with a document close icon, passing the constructor's `sourceTrack` as
 * the "sourceTrack" argument.
 */
package au.com.zenroto.android.feature.ev.ui.flow

import androidx.core.os.bundleOf
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelOptionUiModel
import au.com.zenroto.android.feature.ev.ui.VerifyDetailsFragment
import toothpick.InjectConstructor

@InjectConstructor
class VerifyDetailsFlow(private val sourceTrack: String) : BaseFlowConfiguration() {

    /**
     * Built once, when the flow is constructed, so every read of `fragmentConfiguration` returns
     * this same configuration and the same fragment instance.
     */
    private val verifyDetailsFragmentConfiguration = FragmentConfiguration.Builder()
            .showUpButton(true)
            .showActionBar(true)
            .showCancelOption(CancelOptionUiModel(iconRes = R.drawable.vector_document_xicon))
            .fragment(VerifyDetailsFragment().apply {
                arguments = bundleOf(
                       "sourceTrack" to sourceTrack
                )
            }).build()

    override val isFirstScreen: Boolean get() = true

    override val fragmentConfiguration: FragmentConfiguration get() = verifyDetailsFragmentConfiguration
}
