/*
 * Hands the given fragment to FragmentModule and adds nothing of its own.
 */
package au.com.zenroto.android.feature.track.ui.di

import androidx.fragment.app.Fragment
import au.com.zenroto.android.feature.base.ui.activity.di.FragmentModule

class TrackListFragmentModule(fragment : Fragment) : FragmentModule(fragment = fragment) {

}
