/*
 * Holds the More screen's state and turns its UI events into state updates, preference writes and
 * app-wide night mode changes. handleUiEvent either edits the state directly or hands it to a
 * MoreStateReducer built around this container, and afterUiEvent passes events on to analytics.
 * The dark mode choice is stored in a shared preference and matched to list positions through
 * darkModeOptions. getSelectedDarkModeIndex reads that preference back, so the index in state can
 * be refreshed at any time, for example on resume.
 */
package au.com.zenroto.android.feature.more.ui.screen

import androidx.appcompat.app.AppCompatDelegate
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.data.sharedprefs.DarkModeOption
import au.com.zenroto.android.feature.base.data.sharedprefs.DarkModeSharePreference
import au.com.zenroto.android.feature.base.ui.activity.helper.getMode
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.LifecycleUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.more.ui.MoreAnalyticsManager
import app.more.reducer.MoreStateReducer
import kotlinx.coroutines.CoroutineScope
import toothpick.InjectConstructor

/**
 * Keys are list positions; a lookup that misses falls back to SYSTEM in handleUiEvent and to 0 in
 * getSelectedDarkModeIndex.
 */
val darkModeOptions = mapOf(
    Pair(0, Pair(DarkModeOption.SYSTEM, R.string.setting_darkmode_default)),
    Pair(1, Pair(DarkModeOption.OFF, R.string.setting_darkmode_disabled)),
    Pair(2, Pair(DarkModeOption.ON, R.string.setting_darkmode_enabled))
)

@InjectConstructor
class MoreUiContainer(
    internal val credentialStore: APCredentialStore,
    internal val screenLogicPrefs: ScreenLogicPrefs,
    private val darkModeSharePreference: DarkModeSharePreference,
    internal val appConfigManager: ILocalAppConfigManager,
    private val analyticsManager: MoreAnalyticsManager,
    private val viewModelScope: CoroutineScope
) :
    UiContainer<Any, MoreContract.State>(
        MoreContract.State(false, false, 0, null, "", false, false)
    ),
    MoreContract {

    override val scope: CoroutineScope
        get() = viewModelScope

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is MoreContract.UiEvent.OnPromotionLinkClick -> {
                // The badge is hidden once the promotion has been opened.
                updateState { copy(showPromoItemIndicator = false) }
                // Recording the promotion as opened lets the indicator stay off on later screens.
                screenLogicPrefs.promotion = ScreenLogicPrefs.Promotion.Promotion_MORE_ROW
            }

            is MoreContract.UiEvent.OnPromotionImageLoadError -> {
                updateState { MoreStateReducer(this@MoreUiContainer).promotionPreferenceUpdated(this) }
            }

            is MoreContract.UiEvent.OnDarkModeSelected -> {
                // An option outside 0..2, e.g. 5, finds no entry and selects SYSTEM.
                val darkMode = darkModeOptions[uiEvent.option]?.first ?: DarkModeOption.SYSTEM
                // The preference is written before the state update and the night mode change, so
                // both follow the new choice.
                darkModeSharePreference.setDarkMode(darkMode)
                updateState { MoreStateReducer(this@MoreUiContainer).darkModeIndexUpdated(this) }
                // getMode turns the option into the value AppCompat expects, which applies it to
                // the whole app.
                AppCompatDelegate.setDefaultNightMode(darkMode.getMode())
            }

            is LifecycleUiEvent.OnResume -> {
                // Recomputing the index on resume picks up a preference that changed while the
                // screen was in the background.
                updateState { MoreStateReducer(this@MoreUiContainer).darkModeIndexUpdated(this) }
            }

            else -> Unit
        }
    }

    override fun afterUiEvent(it: Any) {
        analyticsManager.trackUiEvent(it)
    }

    fun getSelectedDarkModeIndex(): Int {
        // Returns the key of the first entry whose option equals the stored one, or 0 if none
        // match; for example, a stored OFF gives 1.
        return darkModeOptions.filter { it.value.first == darkModeSharePreference.getDarkMode() }.keys.firstOrNull() ?: 0
    }
}
