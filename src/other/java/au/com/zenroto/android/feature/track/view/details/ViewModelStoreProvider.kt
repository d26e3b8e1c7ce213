/*
 * Reads the view model store from the lazily held owner; Lazy resolves that owner on the first
 * invoke and reuses it afterwards.
 */
package au.com.zenroto.android.feature.track.view.details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the ViewModelStore for the ViewModel
 */
class ViewModelStoreProvider: () -> ViewModelStore {
    private val owner: Lazy<ViewModelStoreOwner>

    constructor(owner: Lazy<ViewModelStoreOwner>) {
        this.owner = owner
    }

    override fun invoke(): ViewModelStore {
        return this.owner.value.viewModelStore
    }
}
