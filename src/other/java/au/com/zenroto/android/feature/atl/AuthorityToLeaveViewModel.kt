/*
 * Groups injected holders for the authority to leave screen. LoadAuthorityToLeaveOptionsFunction
 * reads authorityToLeaveManager to start the lookup, and posts to noArticleError when a
 * consignment has no usable first article id.
 */
package au.com.zenroto.android.feature.atl

import au.com.zenroto.android.feature.atl.service.AuthorityToLeaveManager
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.EventLiveData
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.service.ITrackManager

import javax.inject.Inject

class AuthorityToLeaveViewModel : BaseViewModel() {

    /**
     * State holder for the combined locations and status result; nothing in this class posts to
     * it.
     */
    @Inject
    lateinit var authorityToLeaveResponse: StateLiveData<AuthorityToLeaveManager.AuthorityToLeaveResponse>

    @Inject
    lateinit var authorityToLeaveManager: AuthorityToLeaveManager

    @Inject
    lateinit var trackManager: ITrackManager<Consignment?>

    /**
     * Receives the consignment whose first article is missing or has a blank id.
     */
    @Inject
    lateinit var noArticleError: EventLiveData<Consignment>
}
