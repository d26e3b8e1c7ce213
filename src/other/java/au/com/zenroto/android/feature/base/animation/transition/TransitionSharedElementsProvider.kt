/*
 * Lets a screen hand over the views shared during a transition.
 */
package au.com.zenroto.android.feature.base.animation.transition

import android.view.View

interface TransitionSharedElementsProvider {

    fun getSharedElements() : Array<View>
}
