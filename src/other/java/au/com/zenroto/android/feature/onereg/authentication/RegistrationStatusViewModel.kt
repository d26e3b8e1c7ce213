/*
 * View model with no logic of its own that only exposes an injected RegistrationManager and a
 * StateLiveData holding RegTokenResponse.
 */
package au.com.zenroto.android.feature.onereg.authentication

import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.onereg.registration.model.RegTokenResponse
import au.com.zenroto.android.feature.onereg.registration.service.RegistrationManager
import javax.inject.Inject

class RegistrationStatusViewModel : BaseViewModel() {
    @Inject
    lateinit var registrationManager: RegistrationManager

    /**
     * Both members are lateinit, so reading either one before injection runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userStatus: StateLiveData<RegTokenResponse>
}
