/*
 * Hosts the Compose screen and turns view-model state into side effects: it opens a learn-more
 * browser page, or it returns a result to the caller and finishes. The screen and the collector
 * share the view model's uiContainer. The screen draws from it, while the collector reacts to each
 * state the flow emits. A companion helper starts the activity for result from a track fragment.
 * returnResult packs the chosen result model into the reply intent under one extra key.
 */
package au.com.zenroto.android.feature.atl.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixScreen
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.view.LeprechaunView
import au.com.zenroto.android.feature.track.ui.BaseTrackFragment
import dart.henson.Bundler
import javax.inject.Inject
import kotlinx.coroutines.launch

class VelveRixActivity : KBaseActivity() {

    @JvmField
    var velverixAcitivtyNavigationModel = VelveRixActivityNavigationModel()

    /**
     * This is lateinit, so it must be injected before the collector below first reads it, or the
     * read throws.
     */
    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    /**
     * viewModels() scopes this to the activity, so it survives configuration changes and keeps the
     * screen's state.
     */
    private val viewModel: VelveRixViewModel by viewModels()

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContent { VelveRixScreen(viewModel.uiContainer, viewModel.topAppBarContainer) }

        // Collection runs only while the activity is at least STARTED. It is cancelled on stop and
        // starts again on restart, so the current state can arrive again. The handled flag below
        // keeps the learn-more page from opening twice.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiContainer.stateFlow.collect { uiState ->
                    uiState.onOpenLearnMoreStatus?.let { status ->
                        if (uiState.learnMoreHandled == false) {
                            // This runs only when learnMoreHandled is exactly false, so a null
                            // flag also skips it. The menu title comes from the status's analytics
                            // string.
                            webBrowserLauncher.WebBrowserConfig().apply {
                                configName = "Safe drop not matching learn more"
                                title = getString(R.string.track_safe_drop_learn_more_link)
                                track = R.string.track_safe_drop_learn_more_link
                                menuTitle = getString(status.analyticsRes)
                            }
                                .launch(this@VelveRixActivity)
                            // Marking the page handled after launch stops later emissions of the
                            // same state from opening it again.
                            viewModel.uiContainer.dispatch(VelveRixContract.UiEvent.LearnMoreHandled)
                        }
                    }

                    // A request success always sets a result first. If the global setting has also
                    // settled, a second returnResult replaces that result, because setResult keeps
                    // only the last intent. For example, request SUCCESS with global ERROR ends on
                    // the alert-type global-failed result.
                    if (uiState.velveRixRequestStatus is VelveRixContract.Status.SUCCESS) {
                        returnResult(VelveRixResultUiModel().apply {
                            this.alertType = LeprechaunView.AlertType.Success
                            this.resultCode = R.string.atl_result_request_success
                            this.values = intArrayOf(
                                    R.string.analytics_enable_safe_drop,
                                    R.string.analytics_success)
                        })

                        if (uiState.globalSettingRequestStatus is VelveRixContract.Status.SUCCESS) {
                            returnResult(VelveRixResultUiModel().apply {
                                this.alertType = LeprechaunView.AlertType.Success
                                this.resultCode = R.string.atl_result_request_success_global
                                this.values = intArrayOf(
                                    R.string.analytics_enable_safe_drop,
                                    R.string.analytics_success)
                            })
                        } else if (uiState.globalSettingRequestStatus is VelveRixContract.Status.ERROR) {
                            // A global failure still reports the enable and success analytics
                            // pair, but with an alert type.
                            returnResult(VelveRixResultUiModel().apply {
                                this.alertType = LeprechaunView.AlertType.Alert
                                this.resultCode = R.string.atl_result_safe_drop_global_failed
                                this.values = intArrayOf(
                                        R.string.analytics_enable_safe_drop,
                                        R.string.analytics_success)
                            })
                        }
                    }

                    // This is checked after the request branches, so within one state a cancel
                    // success sets the final result.
                    if (uiState.cancelVelveRixRequestStatus is VelveRixContract.Status.SUCCESS) {
                        returnResult(VelveRixResultUiModel().apply {
                            this.alertType = LeprechaunView.AlertType.Success
                            this.resultCode = R.string.atl_result_safe_drop_cancelled
                            this.values = intArrayOf(
                                    R.string.analytics_disable_safe_drop,
                                    R.string.analytics_success)
                        })
                    }

                    // Ends the screen without setting a result here. If no result was set earlier,
                    // the caller gets the platform's default cancelled code.
                    if (uiState.commonVelveRixStatus is VelveRixContract.Status.ERROR) {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Stores the model under the extra_result key, sets RESULT_OK and finishes. The caller must
     * read that same key from the returned intent.
     */
    fun returnResult(velveRixResultUiModel: VelveRixResultUiModel) {
        val bundle = Bundler.create()
                .put("extra_result", velveRixResultUiModel)
                .delegate

        val intent = Intent()
        intent.putExtras(bundle)
        setResult(android.app.Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        const val DEFAULT_CODE = 0

        fun openVelveRix(fragment: BaseTrackFragment,
                         consignmentID: String,
                         sourceScreen: String?,
                         isRequested: Boolean) {
            // The navigator builder fills in the consignment id and the requested flag, and always
            // turns deep-link off.
            val intentBuilder = HensonNavigator.gotoVelveRixActivity(fragment.context)
                    .id(consignmentID)
                    .isDeeplink(false)
                    .isRequested(isRequested)
            intentBuilder.setSourceTrack(sourceScreen)
            // Starting from the fragment routes the reply back to that fragment with request code
            // 2000.
            fragment.startActivityForResult(intentBuilder.build(), 2000)
            // Replaces the default transition with a fade; does nothing when the fragment has no
            // activity.
            fragment.activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}
