/*
 * Keeps the branch locations in postcodes, loaded on viewModelScope. Construction loads every
 * location, and later calls narrow the list to postcodes starting with the typed text.
 */
package au.com.zenroto.android.feature.postcode

import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.postcode.model.BranchLocation
import au.com.zenroto.android.feature.postcode.service.BranchLocationManager
import java.util.Locale
import javax.inject.Inject

class PostCodeViewModel: BaseViewModel() {

    @Inject
    lateinit var postcodes: StateLiveData<List<BranchLocation>>

    @Inject
    lateinit var mgr: BranchLocationManager


    init {
        loadPostcodes("")
    }

    fun loadPostcodes(postcode:String){
        // An empty string loads all locations, not an empty list.
        if (postcode.length>0) {
            postcodes.loadWith(viewModelScope) {
                // Locale.ENGLISH keeps case mapping independent of the device locale. For example,
                // "2000a" becomes "2000A%".
                mgr.db.getBranchLocationDao().findByPostcode(postcode.toUpperCase(Locale.ENGLISH)+"%")
            }
        } else {
            postcodes.loadWith(viewModelScope) {
                mgr.db.getBranchLocationDao().getAll()
            }
        }
    }
}
