/*
 * Holds the More screen's Compose state: promotion badge and item, support enquiries visibility
 * and the selected dark mode index. Their starting values come from the injected config,
 * credential and preference stores when the view model is built. Property initializers and the
 * init block run in declaration order, so the badge is set first and the init block then fills in
 * the rest. selectedDarkModeIndex maps the stored dark mode option back to its key in
 * darkModeOptions.
 */
package au.com.zenroto.android.feature.more.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore
import au.com.zenroto.android.feature.base.sharedprefs.DarkModeSharePreference
import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager
import javax.inject.Inject

class MoreScreenViewModel : BaseViewModel() {

    @Inject
    lateinit var appConfigManager: IAppConfigManager

    @Inject
    lateinit var darkModeSharePreference: DarkModeSharePreference

    @Inject
    lateinit var cssoCredentialStore: CSSOCredentialStore

    @Inject
    lateinit var screenLogicPrefs: ScreenLogicPrefs

    // Badge shows until it was displayed once, and only for logged-out users
    val showPromotionBadge: MutableState<Boolean> =
        mutableStateOf(
            !screenLogicPrefs.getContext().getSharedPreferences("BADGE_PREFS", 0)
                .getBoolean(screenLogicPrefs.getBadgeKey(ScreenLogicPrefs.Promotion.Promotion_MORE_ROW), false) &&
                !cssoCredentialStore.isLoggedIn()
        )

    val showSupportEnquiries: MutableState<Boolean> = mutableStateOf(false)

    val darkModeIndex: MutableState<Int> = mutableStateOf(0)

    val promotionItem: MutableState<PromotionItemData?> = mutableStateOf(null)

    init {
        // The promotion item stays null unless the "promotion" flag is on. If the config or a
        // field is missing, title and description become empty strings and imageUrl stays null.
        if(appConfigManager.isFeatureEnabled("promotion")) {
            promotionItem.value = PromotionItemData(
                title = appConfigManager.getAppConfig()?.promotionTitle ?: "",
                description = appConfigManager.getAppConfig()?.promotionSubTitle ?: "",
                imageUrl = appConfigManager.getAppConfig()?.promotionImageUrl
            )
        }
        // Support enquiries show only when the user is logged in and the "support_enquiries" flag
        // is on; either one being false hides them.
        showSupportEnquiries.value = cssoCredentialStore.isLoggedIn() && appConfigManager.isFeatureEnabled("support_enquiries")

        // Reads the getter declared below. For example, a stored OFF option gives index 1.
        darkModeIndex.value = selectedDarkModeIndex
    }

    val selectedDarkModeIndex: Int
        get() {
            // Keeps only entries whose option equals the stored one. Since the three options in
            // darkModeOptions differ, at most one entry matches.
            val selected =
                darkModeOptions.filter { it.value.first == darkModeSharePreference.getDarkModeOption() }
            // With no match, such as an unrecognised stored option, the index falls back to 0, the
            // SYSTEM entry.
            return selected.keys.firstOrNull() ?: 0
        }
}
