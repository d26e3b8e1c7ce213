/*
 * Turns an owner-returning function into a ViewModelStoreOwner supplier by casting its result on
 * each call, which throws if the result is not one.
 */
package au.com.zenroto.android.feature.track.view.details

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the ViewModelStoreOwner for the fragment
 */
class ViewModelOwnerProvider(private val ownerProvider: () -> Any?) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProvider.invoke() as ViewModelStoreOwner
    }
}
