/*
 * Defines a one-screen flow that shows `VerifyDetailsFragment` with the source track as its
 * argument, along with the up button, the action bar and a close-icon cancel option.
 */
package au.com.zenroto.android.feature.ev.flow

import androidx.core.os.bundleOf

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.activity.flow.BackActionHelper
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelOptionUiModel
import au.com.zenroto.android.feature.ev.VerifyDetailsFragment

import toothpick.InjectConstructor

@InjectConstructor
class VerifyDetailsFlow(private val sourceTrack: String) : BaseFlowConfiguration() {

    /**
     * Built once during construction and returned on every request, so later calls reuse the same
     * fragment instance and the `sourceTrack` captured at that time.
     */
    private val verifyDetailsFragmentConfiguration =
        FragmentConfiguration.Builder()
                .showUpButton(true)
                .showActionBar(true)
                .showCancelOption(CancelOptionUiModel(R.drawable.ic_close_white, 32))
                .fragment(
                        VerifyDetailsFragment().apply {
                            arguments = bundleOf("sourceTrack" to sourceTrack
                            )
                        }
                )
                .build()

    override fun onBackAction() {
        BackActionHelper.onBackAction(this)
    }

    override fun isFirstScreen(): Boolean = true
    override fun getFragmentConfiguration(): FragmentConfiguration = verifyDetailsFragmentConfiguration
}
