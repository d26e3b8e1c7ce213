/*
 * Stores tracked consignments in the Room track database and reads them back by apcn, with add
 * tagging each consignment with the current apcn from the credential store. Injection sets
 * trackDataBaseProvider and then calls init, which opens the database and clears every table on a
 * logout event; the other methods need trackDataBase set first. The database work runs inside
 * TrackDbCallable, ConsignmentSaveCallable and TrackDbLookupCallable, which receive the repository
 * itself, and except in deleteAll it starts only when the returned Completable, Observable or
 * Maybe is subscribed.
 */
package au.com.zenroto.android.feature.track.data.database

import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.track.data.ITrackManager
import au.com.zenroto.android.feature.track.data.database.entity.ArticleEntity
import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentEntity
import au.com.zenroto.android.feature.track.model.Consignment
import app.track.data.ConsignmentSaveCallable
import app.track.data.TrackDbCallable
import app.track.data.TrackDbLookupCallable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class RoomLocalRepository(
    private val sessionManager: ISessionManager,
    private val credentialStore: APCredentialStore
) : ITrackManager<Consignment> {

    @Inject
    lateinit var trackDataBaseProvider: TrackDataBaseProvider

    /**
     * Set only in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var trackDataBase: TrackDataBase

    @Inject
    fun init() {
        trackDataBase = trackDataBaseProvider.get()
        // Reset the local tracking database when the user logs out
        sessionManager.events
            .subscribe {
                if (it is ISessionManager.Event.Logout) {
                    trackDataBase.clearAllTables()
                }
            }
    }

    override fun add(consignment: Consignment): Completable {
        consignment.fixMissingField()
        consignment.apcn = credentialStore.getApcn()
        // fixMissingField and the apcn are applied at call time, so if the Completable is never
        // subscribed the consignment is left changed but unsaved.
        return Completable.fromCallable(ConsignmentSaveCallable(this, consignment, 0))
    }

    /**
     * Saves [consignment] the same way as [add].
     */
    fun saveConsignment(consignment: Consignment): Completable = add(consignment)

    /**
     * Merges each consignment with its stored copy and saves them all in one write.
     */
    fun saveList(consignments: List<Consignment>): Completable =
        Completable.fromRunnable(ConsignmentMergeTask(this, consignments))

    /**
     * Removes every consignment stored for the current apcn.
     */
    fun deleteAll() {
        // Runs right away on the calling thread.
        TrackDbCallable(this, credentialStore.getApcn(), 3).call()
    }

    override fun removeByIdentifier(rowId: Long?, id: String): Completable {
        return Completable.fromCallable(TrackDbCallable(this, id, 1))
    }

    override fun observeAll(): Observable<List<Consignment>> {
        return fetchAll(credentialStore.getApcn())
    }

    fun fetchAll(apcn: String): Observable<List<Consignment>> {
        // Emits one snapshot and completes; any read error becomes an empty list, so subscribers
        // cannot tell a failure from having no stored consignments.
        @Suppress("UNCHECKED_CAST")
        return Observable.fromCallable { TrackDbCallable(this, apcn, 0).call() as List<Consignment> }
            .onErrorReturn { emptyList() }
    }

    fun searchConsignment(searchQuery: String?): Maybe<Consignment> {
        val apcn = credentialStore.getApcn()
        // A null query is searched as an empty string. Only an empty consignment lookup falls
        // through to the article lookup, whose consignment is then found with
        // ArticleConsignmentLookup; errors, including a failed cast, are passed on, not caught.
        return Maybe.fromCallable(TrackDbLookupCallable(this, searchQuery ?: "", apcn))
            .cast(ConsignmentEntity::class.java)
            .flatMap(ConsignmentSearchMapper)
            .switchIfEmpty(
                Maybe.fromCallable(TrackDbCallable(this, searchQuery ?: "", 2))
                    .cast(ArticleEntity::class.java)
                    .flatMap(ArticleToConsignmentMapper)
                    .flatMap(ArticleConsignmentLookup(this, apcn))
            )
    }
}
