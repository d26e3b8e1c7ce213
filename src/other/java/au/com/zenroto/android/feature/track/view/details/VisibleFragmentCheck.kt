/*
 * Predicate that is true only when the fragment has a view and that view is VISIBLE.
 */
package au.com.zenroto.android.feature.track.view.details

import android.view.View
import androidx.fragment.app.Fragment

internal object VisibleFragmentCheck : (Fragment) -> Boolean {
    override fun invoke(it: Fragment): Boolean {
        return it.view?.visibility == View.VISIBLE
    }
}
