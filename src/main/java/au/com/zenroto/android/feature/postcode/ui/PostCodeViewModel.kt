/*
 * Exposes branch locations through an injected StateLiveData, loading them in the view model's
 * coroutine scope from BranchLocationManager, either all of them or those matching a keyword.
 */
package au.com.zenroto.android.feature.postcode.ui

import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.postcode.data.BranchLocationManager
import au.com.zenroto.android.feature.postcode.model.BranchLocation
import java.util.Locale
import javax.inject.Inject

class PostCodeViewModel : BaseViewModel() {

    init {
        loadList("")
    }

    @Inject
    lateinit var mgr: BranchLocationManager

    @Inject
    lateinit var postcodes: StateLiveData<List<BranchLocation>>

    fun loadList(keyword: String) {
        // An empty keyword loads the full list; otherwise the keyword is uppercased with a fixed
        // English locale, so the query does not change with the device language.
        if (keyword.isNotEmpty()) {
            postcodes.loadWith(viewModelScope) {
                mgr.getByKeyword(keyword.uppercase(Locale.ENGLISH))
            }
        } else {
            postcodes.loadWith(viewModelScope) {
                mgr.getAll()
            }
        }
    }
}
