/*
 * Builds new More-screen states from the current one, using login status, feature flags, remote
 * config and a stored badge flag, all read through the shared container. Each method takes a State
 * and returns a copy in which only the fields it recomputes change. Callers must keep the returned
 * value, because the input state is never modified.
 */
package app.more.reducer

import android.content.Context
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.more.ui.screen.MoreContract.PromotionItemData
import au.com.zenroto.android.feature.more.ui.screen.MoreContract.State
import au.com.zenroto.android.feature.more.ui.screen.MoreUiContainer

/**
 * Represents a collection of state reducers for the More module. Each method of this class
 * has the opportunity to run changes on the state and to apply them.
 */
internal class MoreStateReducer(
    private val container: MoreUiContainer,
) {

    /**
     * Recomputes every container-derived field in one pass. The badge shows only when the stored
     * flag is absent or false and the user is logged out; for example, flag false and logged out
     * gives true, and a stored flag of true hides it.
     */
    fun refresh(state: State): State {
        // The badge stays hidden once its preference flag has been stored
        val shouldShowPromoMoreRowBadge = !container.screenLogicPrefs.context
            .getSharedPreferences("BADGE_PREFS", Context.MODE_PRIVATE)
            .getBoolean(container.screenLogicPrefs.promotionKey(ScreenLogicPrefs.Promotion.Promotion_MORE_ROW), false)
        return state.copy(
            darkModeSelection = container.getSelectedDarkModeIndex(),
            buildVersion = "9.1.1",
            isUserLoggedIn = container.credentialStore.isLoggedIn(),
            showOnlineEnquires = container.credentialStore.isLoggedIn() && container.appConfigManager.hasFeature(
                "support_enquiries"
            ),
            showPromoItemIndicator = shouldShowPromoMoreRowBadge && !container.credentialStore.isLoggedIn(),
            promotionItemData = if (container.appConfigManager.hasFeature("promotion")) {
                // Missing config values fall back to an empty title and description, while the
                // image URL and link title stay null.
                PromotionItemData(
                    title = container.appConfigManager.getConfig()?.promotionTitle ?: "",
                    description = container.appConfigManager.getConfig()?.promotionSubTitle
                        ?: "",
                    imageUrl = container.appConfigManager.getConfig()?.promotionImageUrl,
                    promotionLinkTitle = container.appConfigManager.getConfig()?.promotionLinkTitle
                )
            } else {
                // With the "promotion" feature off, the promotion row data is cleared.
                null
            }
        )
    }

    fun promotionPreferenceUpdated(state: State): State {
        // Rebuilds promotion data from config without checking the "promotion" feature. It sets
        // the image to null and carries the link title over from the current state.
        return state.copy(
            promotionItemData = PromotionItemData(
                title = container.appConfigManager.getConfig()?.promotionTitle ?: "",
                description = container.appConfigManager.getConfig()?.promotionSubTitle ?: "",
                imageUrl = null,
                promotionLinkTitle = state.promotionItemData?.promotionLinkTitle
            )
        )
    }

    fun forceLogoutChecker(state: State): State {
        // Only login status is refreshed; every other field keeps its given value.
        return state.copy(isUserLoggedIn = container.credentialStore.isLoggedIn())
    }

    fun darkModeIndexUpdated(state: State): State {
        // Only the dark-mode selection is re-read from the container.
        return state.copy(darkModeSelection = container.getSelectedDarkModeIndex())
    }
}
