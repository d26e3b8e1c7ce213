/*
 * View state that holds the what's-new pages as a list of WhatsNewPage.
 */
package au.com.zenroto.android.feature.intro.whatsnew.screen

data class WhatsNewViewState(
    val pages: List<WhatsNewPage>,
)
