/*
 * Holds one fragment and gives back that same instance each time it is invoked.
 */
package au.com.zenroto.android.feature.track.view.details

import androidx.fragment.app.Fragment

class ViewModelFragmentProviderAlt: () -> Fragment {
    private val fragment: Fragment

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    override fun invoke(): Fragment {
        return this.fragment
    }
}
