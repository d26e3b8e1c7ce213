/*
 * Wraps one Fragment as a no-argument function that returns that same instance on every call.
 */
package au.com.zenroto.android.feature.track.view.details

import androidx.fragment.app.Fragment

/**
 * Provides the Fragment instance
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
