/*
 * Turns the navigation model's collection point type into one ScreenActions event.
 */
package au.com.zenroto.android.feature.deliveryaddress

import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.EventLiveData
import java.util.Locale

class MyAccountActivityViewModel : BaseViewModel() {

    val actions = EventLiveData<ScreenActions>()

    fun postScreenAction(navigationModel: MyAccountActivityNavigationModel?) = with(actions) {
        // Compares without regard to case, so "PARCELLOCKER" gives AddParcelLocker. A null model,
        // a null value or any other text gives None.
        val action = navigationModel?.addCollectionPoint?.let {
            when (navigationModel?.addCollectionPoint?.lowercase(Locale.ROOT)) {
                "parcelLocker".lowercase(Locale.ROOT) -> ScreenActions.AddParcelLocker
                "postOffice".lowercase(Locale.ROOT) -> ScreenActions.AddPostOffice
                else -> ScreenActions.None
            }
        } ?: ScreenActions.None
        l(action)
    }
}
