package au.com.zenroto.android.feature.base.ui.animation

import android.view.View

/**
 * This interface provides a set of shared elements for a transition.
 */
interface TransitionSharedElementsProvider {

    /**
     * This function provides a set of shared elements
     * @return The set of shared elements
     */
    fun getSharedElements(): Array<View>
}
