package au.com.zenroto.android.feature.track.view.details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the CreationExtras for the ViewModel
 */
class CreationExtrasProvider(private val owner: Lazy<Any?>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Owners lacking a default factory get CreationExtras.Empty; null or a non-owner throws at
        // the first cast.
        return ((owner.value as ViewModelStoreOwner)
            as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
