package au.com.zenroto.android.feature.intro.whatsnew.screen

/**
 * abstract page model for what's new pages
 */
sealed interface WhatsNewPage
