/*
 * Turns the deep link's collection point type into a one-off ScreenActions event for the
 * activity's observers.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui

import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel

class MyAccountActivityViewModel : BaseViewModel() {
    val screenActions = EventLiveData<ScreenActions>()

    fun resolveScreenAction(model: MyAccountActivityNavigationModel?) {
        // The comparison ignores case: parcelLocker and PARCELLOCKER both give AddParcelLocker; a
        // null model, a null type or any other text gives None.
        screenActions.setValue(
            when (model?.addCollectionPoint?.lowercase()) {
                "parcelLocker".lowercase() ->
                    ScreenActions.AddParcelLocker
                "postOffice".lowercase() ->
                    ScreenActions.AddPostOffice
                else -> ScreenActions.None
            }
        )
    }
}
