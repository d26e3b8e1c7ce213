package au.com.zenroto.android.feature.track.data.database

import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.track.data.ITrackManager
import au.com.zenroto.android.feature.track.model.Consignment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton
import toothpick.InjectConstructor

/**
 * Holds one subscription to session events, set up in init; all other methods read trackDataBase,
 * which init assigns.
 */
@Singleton
@InjectConstructor
class RoomLocalRepository(
    private val sessionManager: ISessionManager,
    private val credentialStore: APCredentialStore
) : ITrackManager<Consignment> {

    @Inject
    lateinit var trackDataBaseProvider: TrackDataBaseProvider

    lateinit var trackDataBase: TrackDataBase

    /**
     * Runs after field injection, so trackDataBaseProvider is set before get() is called here.
     */
    @Inject
    fun init() {
        trackDataBase = trackDataBaseProvider.get()
        // Reset the local tracking database when the user logs out
        sessionManager.events
            .subscribe {
                if (it is ISessionManager.Event.Logout) {
                    trackDataBase.h()
                }
            }
    }

    override fun add(consignment: Consignment): Completable {
        // These mutations happen at call time; the DAO write runs only when the Completable is
        // subscribed.
        consignment.fixMissingField()
        consignment.apcn = credentialStore.apcn
        return Completable.fromCallable {
            trackDataBase
                .consignmentAddressDao()
                .add(consignment)
        }
    }

    /**
     * rowId is ignored; removal goes by id alone.
     */
    override fun removeByIdentifier(rowId: Long?, id: String): Completable {
        return Completable.fromCallable {
            trackDataBase
                .consignmentAddressDao()
                .removeRelation(id)
        }
    }

    override fun observeAll(): Observable<List<Consignment>> {
        return fetchAll(credentialStore.apcn)
    }

    /**
     * Any read failure yields an empty list instead of an error.
     */
    fun fetchAll(apcn: String): Observable<List<Consignment>> {
        return Observable.fromCallable<List<Consignment>> {
            trackDataBase
                .consignmentAddressDao()
                .getAll(apcn)
        }
            .onErrorReturn { emptyList() }
    }

    /**
     * Tries a stored consignment first; if none, finds an article by the query and the consignment
     * linked to it for the same apcn. A null query becomes an empty string for the article lookup.
     */
    fun searchConsignment(searchQuery: String?): Maybe<Consignment> {
        val apcn = credentialStore.apcn
        return Maybe.fromCallable { trackDataBase.consignmentDao().get(searchQuery, apcn) }
            .flatMap(ConsignmentSearchMapper)
            .switchIfEmpty(
                Maybe.fromCallable { trackDataBase.articleDao().get(searchQuery ?: "") }
                    .flatMap(ArticleToConsignmentMapper)
                    .flatMap(ArticleConsignmentLookup(this, apcn))
            )
    }
}
