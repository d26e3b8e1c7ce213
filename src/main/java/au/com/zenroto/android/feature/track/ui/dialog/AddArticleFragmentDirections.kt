/*
 * The private constructor leaves the companion's showSaveForLater as the only entry point. It
 * returns a private data class whose actionId is R.id.showSaveForLater and whose Bundle is rebuilt
 * on each read of arguments. Equal tracking ids give equal directions.
 */
package au.com.zenroto.android.feature.track.ui.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.zenroto.android.feature.track.ui.R

/**
 * Navigation directions from the add-article screen, in the form Safe Args generates them.
 */
class AddArticleFragmentDirections private constructor() {

    private data class ShowSaveForLater(val trackingId: String) : NavDirections {
        override val actionId: Int = R.id.showSaveForLater

        override val arguments: Bundle
            get() = Bundle().apply { putString("trackingId", trackingId) }
    }

    companion object {
        /**
         * Opens save-for-later with the tracking id as its "trackingId" argument.
         */
        fun showSaveForLater(trackingId: String): NavDirections = ShowSaveForLater(trackingId)
    }
}
