/*
 * Each call returns the same wrapped fragment, typed as Any.
 */
package au.com.zenroto.android.feature.track.ui.view.details

internal class ViewModelFragmentSupplier2(private val fragment: ConsignmentFragment) : Function0<Any> {
    override fun invoke(): Any = fragment
}
