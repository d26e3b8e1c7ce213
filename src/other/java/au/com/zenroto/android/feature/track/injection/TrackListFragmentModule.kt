/*
 * Passes a Fragment straight to FragmentModule, adding no members of its own.
 */
package au.com.zenroto.android.feature.track.injection

import androidx.fragment.app.Fragment
import au.com.zenroto.android.feature.base.activity.injection.FragmentModule

class TrackListFragmentModule(fragment: Fragment) : FragmentModule(fragment)
