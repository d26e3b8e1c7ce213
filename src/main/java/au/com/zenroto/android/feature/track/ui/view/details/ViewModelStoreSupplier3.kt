/*
 * Returns the view model store held by the lazy owner; reading the owner the first time creates
 * it.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreSupplier3(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val invokeResult = ownerLazy.value
        return invokeResult.viewModelStore
    }
}
