/*
 * Chooses the ViewModelProvider.Factory for a ViewModel. It uses the lazily resolved owner's
 * default factory when the owner offers one, and otherwise the given fragment's default factory.
 */
package au.com.zenroto.android.feature.track.view.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the ViewModelFactory for the ViewModel
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<Any?>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The first cast throws for a null owner or one that is not a ViewModelStoreOwner. The
        // fragment fallback applies only when the owner lacks HasDefaultViewModelProviderFactory.
        return ((owner.value as ViewModelStoreOwner)
            as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
