/*
 * Holds the what's-new screen's state and logic, starting with no pages and no navigation. The
 * view model calls its checks at creation, and it reacts to finish and navigation-consumed events.
 * Finishing writes version 2 into the "splashScreen" shared preferences, which getSavedVersion
 * reads back so the screen is skipped on later launches. Events are also passed to analytics after
 * handling.
 */
package au.com.zenroto.android.feature.intro.whatsnew.ui.screen

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.edit
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.intro.whatsnew.ui.WhatsNewAnalyticsManager
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewContract.State
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewContract.StaticPicture
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewContract.UiEvent
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewContract.WhatsNewDefaultPage
import kotlinx.coroutines.CoroutineScope
import toothpick.InjectConstructor

@InjectConstructor
class WhatsNewUiContainer(
  private val screenLogicPrefs: ScreenLogicPrefs,
  val appContext: Application,
  private val analyticsManager: WhatsNewAnalyticsManager,
  viewModelScope: CoroutineScope,
) : UiContainer<UiEvent, State>(
  State(
    pages = emptyList(),
    goToNextScreen = false
  )
),
  WhatsNewContract {

  override val scope: CoroutineScope = viewModelScope

  /**
   * On finish the version is saved before navigation is raised, so the screen stays suppressed
   * even if the app closes mid-navigation.
   */
  override fun handleUiEvent(uiEvent: BaseUiEvent) {
    when (uiEvent) {
      is UiEvent.goToNextScreenHandled -> {
        updateState { copy(goToNextScreen = false) }
      }

      is UiEvent.OnFinishClick -> {
        saveNewVersion()
        updateState { copy(goToNextScreen = true) }
      }
      else -> Unit
    }
  }

  /**
   * Hands the event object on to the analytics manager for tracking.
   */
  override fun afterUiEvent(it: Any) {
    analyticsManager.trackUiEvent(it)
  }

  /**
   * Equal first-install and last-update times mean the app was never updated, so a fresh install
   * gives false and any later update gives true.
   */
  fun hasRecentlyUpdated(): Boolean {
    val packageName = appContext.packageName
    return try {
      val pm = appContext.packageManager

      val flags = 0
      val firstInstallTime = pm.getPackageInfo(packageName, flags).firstInstallTime
      val lastUpdateTime = pm.getPackageInfo(packageName, flags).lastUpdateTime
      firstInstallTime != lastUpdateTime
    } catch (e: PackageManager.NameNotFoundException) {
      // If the package lookup fails, the app is treated as updated.
      true
    }
  }

  /**
   * One default page with header and caption strings and the default shopping-bag image;
   * non-empty, so the view model's page check passes.
   */
  val pages: List<WhatsNewDefaultPage> = listOf(
    WhatsNewDefaultPage(
      header = R.string.whats_new_header,
      caption = R.string.whats_new_caption,
      image = StaticPicture()
    )
  )

  /**
   * Returns 0 when nothing has been saved, which is below the threshold of 2 the view model
   * checks.
   */
  fun getSavedVersion(): Int {
    return screenLogicPrefs.context
      .getSharedPreferences("splashScreen", Context.MODE_PRIVATE)
      .getInt("whats_new_version_key", 0)
  }

  /**
   * The file name and key must match those in getSavedVersion, or the saved value is never read
   * back.
   */
  fun saveNewVersion() {
    screenLogicPrefs.context.getSharedPreferences("splashScreen", Context.MODE_PRIVATE)
      .edit { putInt("whats_new_version_key", 2) }
  }
}
