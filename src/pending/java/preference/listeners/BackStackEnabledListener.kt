/*
 * Keeps the header's back callback enabled only while its child back stack is empty.
 */
package preference.listeners

import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceHeaderFragmentCompat

class BackStackEnabledListener(
    private val headerFragment: PreferenceHeaderFragmentCompat
) :
    FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // Throws if onBackPressedCallback is still null.
        headerFragment.onBackPressedCallback!!.isEnabled = headerFragment.childFragmentManager.backStackEntryCount == 0
    }
}
