/*
 * Decides once, when created, whether the what's-new screen shows: it subscribes the container to
 * UI events, then either fills the state with the container's pages or raises the flag to move on.
 */
package au.com.zenroto.android.feature.intro.whatsnew.ui

import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewUiContainer
import javax.inject.Inject

class WhatsNewViewModel : BaseViewModel() {
  @Inject
  internal lateinit var uiContainer: WhatsNewUiContainer

  init {
    uiContainer.subscribeToUiEvents()

    /*
    * whats-new compose screen must be displayed only ONCE
    * and after an app update.
    */
    val hasRecentlyUpdated = uiContainer.hasRecentlyUpdated()
    val hasPages = uiContainer.pages.isNotEmpty()
    val isVersionSaved = uiContainer.getSavedVersion() >= 2
    // All three must hold; a fresh install, where install and update times match, or a stored
    // version of 2 (written on finish) skips to the next screen.
    if (hasRecentlyUpdated && hasPages && !isVersionSaved) {
      uiContainer.updateState { copy(pages = uiContainer.pages) }
    } else {
      uiContainer.updateState { copy(goToNextScreen = true) }
    }
  }
}
