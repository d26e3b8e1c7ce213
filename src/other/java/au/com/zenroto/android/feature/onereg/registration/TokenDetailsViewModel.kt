/*
 * View model holding an injected registration manager and state live data of token details
 * responses; both are lateinit, so they must be injected before use.
 */
package au.com.zenroto.android.feature.onereg.registration

import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.onereg.registration.model.TokenDetailsResponse
import au.com.zenroto.android.feature.onereg.registration.service.RegistrationManager
import javax.inject.Inject

class TokenDetailsViewModel : BaseViewModel() {

    @Inject
    lateinit var registrationManager: RegistrationManager

    @Inject
    lateinit var tokenDetails: StateLiveData<TokenDetailsResponse>
}
