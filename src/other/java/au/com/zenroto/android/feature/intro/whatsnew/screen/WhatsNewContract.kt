/*
 * Declares the What's New screen's state, the events the screen sends, and the page and picture
 * models its pages are drawn from. State holds the page list and a goToNextScreen flag.
 */
package au.com.zenroto.android.feature.intro.whatsnew.screen

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UnidirectionalContract

interface WhatsNewContract : UnidirectionalContract<Any, WhatsNewContract.State> {

    data class State(
        val pages: List<WhatsNewPage>,
        val goToNextScreen: Boolean
    ) : BaseState

    // Events sent from the screen
    interface UiEvent {

        data class OnCreate(val sourceTrack: String?) : BaseUiEvent

        object OnFinishClick : BaseUiEvent

        /**
         * Because actions is an IntArray, the generated equals and hashCode compare it by
         * reference, not by its contents.
         */
        data class OnPageAction(val position: Int, val actions: IntArray?) : BaseUiEvent

        data class OnPageState(val position: Int) : BaseUiEvent

        object goToNextScreenHandled : BaseUiEvent
    }

    /**
     * Sealed, so every page kind is declared here; only WhatsNewDefaultPage exists now.
     */
    sealed interface WhatsNewPage

    /**
     * A null header makes DefaultPageView skip the headline and give the caption a 32 dp top gap
     * instead of 8 dp.
     */
    data class WhatsNewDefaultPage(
        @StringRes
        val header: Int?,
        @StringRes
        val caption: Int = R.string.whats_new_merchant_branding_caption,
        val image: DynamicPicture,
    ) : WhatsNewPage

    /**
     * Sealed, so DefaultPageView's when over the image can cover it with just the LottiePicture
     * and StaticPicture branches.
     */
    sealed class DynamicPicture

    data class LottiePicture(
        @RawRes
        val lottieRes: Int = 0
    ) : DynamicPicture()

    data class StaticPicture(
        @DrawableRes
        val imageRes: Int = R.drawable.img_merchant_branding,
    ) : DynamicPicture()
}
