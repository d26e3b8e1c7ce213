package au.com.zenroto.android.feature.track.view.details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the ViewModelStore for the ViewModel
 */
class ViewModelStoreProvider(private val owner: Lazy<Any?>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Resolves the lazy owner; null or a non-owner makes this cast throw.
        return (owner.value as ViewModelStoreOwner).viewModelStore
    }
}
