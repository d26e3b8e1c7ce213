/*
 * Builds the More screen's state from login status, feature flags, promotion config and stored
 * preferences, and changes that state as UI events arrive. initScreenUiState fills in the first
 * full state. handleUiEvent then changes single fields when the promotion link is clicked, the
 * promotion image fails to load, a dark-mode option is chosen or the screen resumes. A dark-mode
 * choice is stored as the option's ordinal and applied app-wide through AppCompatDelegate.
 */
package au.com.zenroto.android.feature.more.screen

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.activity.helper.getMode
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.LifecycleUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContainer
import au.com.zenroto.android.feature.base.sharedprefs.DarkModeOption
import au.com.zenroto.android.feature.base.sharedprefs.DarkModeSharePreference

import kotlinx.coroutines.CoroutineScope

import toothpick.InjectConstructor

/**
 * The key is the option's position in the screen's list, and the string resource is paired with
 * each option. Only the option itself is used in this code.
 */
private val darkModeOptions = mapOf(
    0 to Pair(DarkModeOption.SYSTEM, R.string.analytics_system),
    1 to Pair(DarkModeOption.OFF, R.string.analytics_off),
    2 to Pair(DarkModeOption.ON, R.string.analytics_on)
)

/**
 * Houses the dependencies and state of the More screen and handles its UI events.
 */
@InjectConstructor
class MoreUiContainer(
    private val credentialStore: APCredentialStore,
    private val screenLogicPrefs: ScreenLogicPrefs,
    private val darkModeSharePreference: DarkModeSharePreference,
    private val appConfigManager: ILocalAppConfigManager,
    private val analyticsManager: MoreAnalyticsManager,
    private val viewModelScope: CoroutineScope
) : MoreContract,
    UiContainer<Any, MoreContract.State>(MoreContract.State(false, false, 0, null, "", false, false)) {

    override fun getScope(): CoroutineScope = viewModelScope

    // Every event received is passed to analytics before it is handled.
    override fun onEventReceived(event: Any) {
        analyticsManager.trackUiEvent(event)
    }

    fun initScreenUiState() {
        reduceState {
            // True once the promotion row has been opened
            fun getShowBadge(): Boolean {
                val screenLogicPrefs = screenLogicPrefs
                return screenLogicPrefs.context.getSharedPreferences(
                    "BADGE_PREFS",
                    Context.MODE_PRIVATE
                ).getBoolean(screenLogicPrefs.getPromotionKey(ScreenLogicPrefs.Promotion.Promotion_MORE_ROW), false)
            }

            // The dot shows only if the stored flag is false and no user is logged in. A logged-in
            // user never sees it.
            val showPromoItemIndicator =
                !getShowBadge() && !credentialStore.isLoggedIn


            copy(
                showPromoItemIndicator = showPromoItemIndicator,
                showOnlineEnquires = credentialStore.isLoggedIn && appConfigManager.isFeatureEnabled(
                    "support_enquiries"
                ),
                darkModeSelection = selectedDarkModeIndex,
                promotionItemData = if (appConfigManager.isFeatureEnabled("promotion")) {
                    // Missing config text falls back to empty titles, while the image URL and link
                    // title may stay null.
                    PromotionItemData(
                        promotionTitle = appConfigManager.config?.promotionTitle ?: "",
                        promotionSubTitle = appConfigManager.config?.promotionSubTitle ?: "",
                        promotionImageUrl = appConfigManager.config?.promotionImageUrl,
                        promotionLinkTitle = appConfigManager.config?.promotionLinkTitle
                    )
                } else null,
                buildVersion = "8.13.8",
                isUserLoggedIn = credentialStore.isLoggedIn
            )
        }
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is MoreContract.UiEvent.OnPromotionLinkClick -> {
                // The dot is hidden in state at once, and the promotion is then recorded as seen,
                // so it stays hidden after the next initScreenUiState.
                reduceState { copy(showPromoItemIndicator = false) }
                val promo = ScreenLogicPrefs.Promotion.Promotion_MORE_ROW
                screenLogicPrefs.setPromotionSeen(promo)
            }

            is MoreContract.UiEvent.OnPromotionImageLoadError -> {
                // Only the image URL is cleared. The titles are read again from config, and the
                // link title is kept from the current state.
                reduceState {
                    copy(
                        promotionItemData = PromotionItemData(
                            promotionTitle = appConfigManager.config?.promotionTitle ?: "",
                            promotionSubTitle = appConfigManager.config?.promotionSubTitle ?: "",
                            promotionImageUrl = null,
                            promotionLinkTitle = promotionItemData?.promotionLinkTitle
                        )
                    )
                }
            }

            is MoreContract.UiEvent.OnDarkModeSelected -> {
                // An index not in the map, such as 5, falls back to SYSTEM.
                val (selectedOption, _) = darkModeOptions[uiEvent.option] ?: Pair(DarkModeOption.SYSTEM, R.string.analytics_system)
                darkModeSharePreference.preferences.edit().putInt("PREF_DARK_MODE", selectedOption.ordinal)
                    .apply()
                // The index is read back from the preference's option instead of being taken from
                // uiEvent.option.
                reduceState { copy(darkModeSelection = selectedDarkModeIndex) }
                AppCompatDelegate.setDefaultNightMode(
                    selectedOption.getMode()
                )
            }

            is LifecycleUiEvent.OnResume -> {
                // Only the login flag is refreshed on resume. Promotion and feature-flag fields
                // keep their values from the first build.
                reduceState { copy(isUserLoggedIn = credentialStore.isLoggedIn) }
            }

            else -> {}
        }
    }

    // This reverse lookup turns the stored option back into its list position, so OFF gives 1. An
    // option that matches no entry gives 0.
    private val selectedDarkModeIndex: Int get() {
        val index = darkModeOptions.filter { it.value.first == darkModeSharePreference.darkModeOption }?.keys?.firstOrNull()
        return index ?: 0
    }

}
