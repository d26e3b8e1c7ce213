/*
 * Defines the MVI contract for the what's-new screen: the state its container exposes, the UI
 * events it receives, and the page and picture models that the page list is built from.
 */
package au.com.zenroto.android.feature.intro.whatsnew.ui.screen

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract

interface WhatsNewContract : UnidirectionalContract<WhatsNewContract.UiEvent, WhatsNewContract.State> {

  /**
   * goToNextScreen works as a one-shot navigation flag: true means leave the screen, and
   * goToNextScreenHandled sets it back to false.
   */
  data class State(
    val pages: List<WhatsNewPage>,
    val goToNextScreen: Boolean
  ) : BaseState
  
  /**
   * WhatsNewUiContainer changes state only for goToNextScreenHandled and OnFinishClick; the other
   * events fall through its handler.
   */
  sealed interface UiEvent : BaseUiEvent {
    data class OnCreate(val sourceTrack: String?) : UiEvent
    data class OnPageState(val position: Int) : UiEvent
    data class OnPageAction(val position: Int, val actions: IntArray) : UiEvent
    object goToNextScreenHandled : UiEvent
    object OnFinishClick : UiEvent
  }

  // page type
  interface WhatsNewPage

  // image type
  sealed class DynamicPicture

  data class StaticPicture(
    @DrawableRes val imageRes: Int = R.drawable.ic_shopping_bag
  ) : DynamicPicture()

  data class LottiePicture(
    @RawRes val lottieRes: Int
  ) : DynamicPicture()

  /**
   * The container fills header and caption with Android string resource ids, header being
   * nullable; image accepts only StaticPicture, not a LottiePicture.
   */
  data class WhatsNewDefaultPage(
    val header: Int?,
    val caption: Int,
    val image: StaticPicture
  ) : WhatsNewPage
}
