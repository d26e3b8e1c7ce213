/*
 * Drives the what's-new intro screen. initScreenUiState decides whether to show the page list or
 * go straight to the next screen, using the package install times and a number stored under
 * "whats_new_version_key" in the "splashScreen" preferences. onUiEvent writes that number when the
 * user finishes and raises or clears the goToNextScreen flag in state, while onEventReceived only
 * reports events to analytics through the analytics manager. State starts with no pages and no
 * navigation, so initScreenUiState must run before anything is shown.
 */
package au.com.zenroto.android.feature.intro.whatsnew.screen

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.edit
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContainer
import kotlinx.coroutines.CoroutineScope
import toothpick.InjectConstructor
import util.LocaleText

@InjectConstructor
class WhatsNewUiContainer(
    private val prefs: ScreenLogicPrefs,
    private val application: Application,
    private val analyticsManager: WhatsNewAnalyticsManager,
    override val scope: CoroutineScope
) : UiContainer<Any, WhatsNewContract.State>(WhatsNewContract.State(emptyList(), false)), WhatsNewContract {

    /**
     * These pages are shown when the screen is not skipped; an empty list makes initScreenUiState
     * skip the screen.
     */
    private val pages = listOf(
        WhatsNewDefaultPage(
            header = R.string.whats_new_merchant_branding_header,
            body = StaticPicture()

        )
    )

    override fun onEventReceived(event: Any) {
        analyticsManager.apply {
            LocaleText.logEvent(this, event)
            // The position is reported plus one, so an event at position 0 is tracked as slide
            // "1".
            if (event is UiEvent.OnPageAction) {
                analytics.trackActionPage(
                    AnalyticsUtil.combine(
                        analyticsScreenTag,
                        context.getString(R.string.analytics_slide),
                        (event.position + 1).toString()
                    ),
                    *event.actions
                )
            } else if (event is UiEvent.OnPageState) {
                analytics.trackStates(
                    analyticsScreenTag,
                    context.getString(R.string.analytics_slide),
                    (event.position + 1).toString()
                )
            } else if (event is UiEvent.OnCreate) {
                analytics.trackStates(event.sourceTrack, analyticsScreenTag)
            } else if (event is UiEvent.OnFinishClick) {
                analytics.trackAction(
                    R.string.analytics_button,
                    R.string.analytics_close
                )
            }
        }
    }

    override fun onUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is UiEvent.OnFinishClick -> {
                // Stores 2 under the same file and key that initScreenUiState reads, so later
                // launches pass its 2 <= stored check and skip the screen.
                prefs.appContext().getSharedPreferences("splashScreen", Context.MODE_PRIVATE).edit {
                    putInt("whats_new_version_key", 2)
                }
                reduceState { withGoToNextScreen(true) }
            }

            is UiEvent.goToNextScreenHandled -> {
                // Clears the flag once the UI has acted on it, so navigation is not triggered
                // again.
                reduceState { withGoToNextScreen(false) }
            }
        }
    }

    fun initScreenUiState() {
        // if the app was freshly installed, do not display this screen and instead treat it as being "on latest version"
        val isFreshInstall = try {
            // Equal first-install and last-update times mean the app has never been updated.
            application.packageManager.getPackageInfo(application.packageName, 0).firstInstallTime ==
                application.packageManager.getPackageInfo(application.packageName, 0).lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown package counts as not fresh, which leaves the decision to the stored
            // number.
            false
        }

        // A missing key reads as 0, so the pages show until the finish click has stored 2.
        if (isFreshInstall || (pages.isEmpty() || 2 <= prefs.appContext().getSharedPreferences("splashScreen", Context.MODE_PRIVATE).getInt("whats_new_version_key", 0))) {
            reduceState { withGoToNextScreen(true) }
        } else {
            reduceState { State(pages, false) }
        }
    }
}
