/*
 * Keeps screen-flow flags in three SharedPreferences files. "splashScreen" stores the welcome,
 * what's-new and location-onboarding values, "onboarding" is handed out raw, and "BADGE_PREFS"
 * holds one seen flag per promotion. Dependencies are field-injected after construction, so any
 * property or method that reads them throws if called before injection. Promotion flag keys join a
 * prefix with the current config's promotionId. Marking one seen removes older keys with the same
 * prefix.
 */
package au.com.zenroto.android.feature.base.ui.activity.sharedprefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ScreenLogicPrefs @Inject constructor() {

    @Inject
    lateinit var applicationContext: Context

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    val context: Context
        get() = applicationContext

    // The promotion whose link was last followed.
    var promotion: Promotion? = null

    // Set once the welcome screen has been passed; a launch without it goes to the welcome screen.
    var splashShown: Boolean
        get() = splashPrefs().getBoolean("splashShown2", false)
        set(value) = setSplashFlag("splashShown2", value)

    /**
     * Reads 0 when never written; setWhatsNewVersion stores 2.
     */
    var whatsNewVersionKey: Int
        get() = splashPrefs().getInt("whats_new_version_key", 0)
        set(value) = splashPrefs().edit { putInt("whats_new_version_key", value) }

    var neverLocationPermissionOnBoarding: Boolean
        get() = splashPrefs().getBoolean("postlogin_onboarding_never_location_permission", false)
        set(value) = setSplashFlag("postlogin_onboarding_never_location_permission", value)

    /**
     * Same file that setSplashFlag writes to, so both sides see the same values.
     */
    private fun splashPrefs(): SharedPreferences =
        applicationContext.getSharedPreferences("splashScreen", Context.MODE_PRIVATE)

    fun isSplashShown(): Boolean = splashShown

    enum class Promotion(val keyPrefix: String) {
        Promotion_NAV_TAB("promotion_item_nav"),
        Promotion_MORE_ROW("promotion_more_tab_row")
    }

    /**
     * A null config or promotionId is rendered as the text "null", giving
     * "promotion_item_nav_null"; id 7 gives "promotion_item_nav_7".
     */
    fun promotionKey(promotion: Promotion): String {
        val promotionId = appConfigManager.getConfig()?.promotionId
        return "${promotion.keyPrefix}_$promotionId"
    }

    /**
     * getPreferences and sharedPreferences both return this same "onboarding" file.
     */
    fun getOnboardingPrefs(): SharedPreferences {
        return applicationContext.getSharedPreferences("onboarding", Context.MODE_PRIVATE)
    }

    fun getPreferences(): SharedPreferences = getOnboardingPrefs()

    fun sharedPreferences(): SharedPreferences = getOnboardingPrefs()

    /**
     * Stays false for a new promotionId until markBadgeSeen runs with that id.
     */
    fun hasScreenLogicShown(promotion: Promotion): Boolean =
        applicationContext.getSharedPreferences("BADGE_PREFS", Context.MODE_PRIVATE).getBoolean(promotionKey(promotion), false)

    fun setScreenLogicShown(promotion: Promotion) = markBadgeSeen(promotion)

    fun setSplashFlag(key: String, value: Boolean) {
        with(applicationContext.getSharedPreferences("splashScreen", Context.MODE_PRIVATE).edit()) {
            putBoolean(key, value)
            apply()
        }
    }

    /**
     * Example: stored "promotion_item_nav_5" with current id 6 removes that key and sets
     * "promotion_item_nav_6" true. Keys under "promotion_more_tab_row" are left alone because they
     * do not share the prefix.
     */
    fun markBadgeSeen(promotion: Promotion) {
        val seenPrefs = applicationContext.getSharedPreferences("BADGE_PREFS", Context.MODE_PRIVATE)
        val prefs: Map<String, *> = seenPrefs.all
        // Drop keys of older promotions with the same prefix, keep the current one
        val clearedPreferences = prefs
            .filterKeys { key -> key != promotionKey(promotion) && key.startsWith(promotion.keyPrefix) }
        for ((key, _) in clearedPreferences) {
            Timber.d("Removing key = $key")
            // Each removal is committed synchronously before the new flag is applied.
            applicationContext.getSharedPreferences("BADGE_PREFS", Context.MODE_PRIVATE).edit().remove(key).commit()
        }
        with(applicationContext.getSharedPreferences("BADGE_PREFS", Context.MODE_PRIVATE).edit()) {
            putBoolean(promotionKey(promotion), true)
            apply()
        }
    }

    @SuppressLint("CommitPrefEdits")
    fun setWhatsNewVersion() {
        applicationContext
            .getSharedPreferences("splashScreen", Context.MODE_PRIVATE)
            .edit {
                // The edit extension applies asynchronously by default.
                putInt("whats_new_version_key", 2)
            }
    }
}
