package au.com.zenroto.android.feature.track.database

import android.annotation.SuppressLint
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.ConsignmentImpl
import au.com.zenroto.android.feature.track.room.DBMapper
import au.com.zenroto.android.feature.track.room.RoomDBHelper
import au.com.zenroto.android.feature.track.room.databse.TrackDataBase
import au.com.zenroto.android.feature.track.room.databse.TrackDataBaseProvider
import au.com.zenroto.android.feature.track.service.ITrackManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import tasks.SaveApcnTask
import tasks.SaveShipmentTask
import tasks.SearchConsignmentTask
import javax.inject.Inject
import javax.inject.Singleton
import toothpick.InjectConstructor

/**
 * Repository over the local Room database that stores consignments and their domain models.
 */
@Singleton
@InjectConstructor
class RoomLocalRepository(
    private val sessionManager: ISessionManager,
    private val credentialStore: APCredentialStore
) : ITrackManager<Consignment> {

    lateinit var trackDataBase: TrackDataBase

    @Inject
    lateinit var trackDataBaseProvider: TrackDataBaseProvider

    /**
     * Get local consignments.
     */
    override fun observeConsignments(): Observable<List<Consignment>> {
        return loadConsignments(credentialStore.apcn)
    }

    @Inject
    fun init() {
        // Every method that reads trackDataBase depends on this injected method having run after
        // field injection.
        trackDataBase = trackDataBaseProvider.get()

        // Clear the local cache every time a user logout
        sessionManager.events().subscribe {
            if (it is ISessionManager.Event.Logout)
                // Any Logout event clears every table, so consignments stored for all APCNs are
                // removed, not only those of the current one.
                trackDataBase.clearAllTables()
        }
    }

    /**
     * Return a consignment from local copy by tracking number.
     *
     * If no consignment matches, the tracking number is looked up as an article
     * and the consignment of that article is returned.
     */
    fun searchConsignment(trackingNumber: String?): Maybe<Consignment> {
        // The consignment lookup and the article fallback both use the APCN read at this point.
        val apcn = credentialStore.apcn

        // find consignment
        val consignmentMaybe = Maybe.fromCallable(SearchConsignmentTask(this, trackingNumber, apcn))
            .flatMap { consignment ->
                Maybe.just(DBMapper.toDomainConsignment(consignment))
            }

        // find the consignment of this article
        return consignmentMaybe.switchIfEmpty(
            Maybe.fromCallable(SaveApcnTask(this, trackingNumber ?: "", 1))
                .flatMap { articleDb ->
                    Maybe.just(DBMapper.toDomainArticles(listOf(articleDb), null)[0])
                }
                .flatMap { article ->
                    Maybe.fromCallable(SearchConsignmentTask(this, article, apcn))
                        .flatMap { consignment ->
                            Maybe.just(DBMapper.toDomainConsignment(consignment))
                        }
                })
    }

    fun loadConsignments(apcn: String): Observable<List<Consignment>> {
        return Observable.fromCallable(SaveApcnTask(this, apcn, 0))
            .onErrorReturn { emptyList() }
    }

    override fun findLocalConsignment(id: String): Maybe<Consignment> {
        // Always empty, so lookups by id never find a local consignment here.
        return Maybe.empty()
    }

    override fun observeConsignment(id: String): Observable<Consignment> {
        return Observable.empty()
    }

    override fun saveConsignment(consignment: Consignment): Completable {
        // Fill in missing fields before saving it in local db.
        consignment.fixMissingField()
        consignment.apcn = credentialStore.apcn
        return Completable.fromCallable(SaveShipmentTask(this, consignment, 0))
    }

    override fun markAsDelivered(id: String, timeStamp: Long?): Completable {
        // timeStamp is not used; only the id is passed to SaveApcnTask.
        return Completable.fromCallable(SaveApcnTask(this, id, 3))
    }

    companion object {
        /**
         * Merge, insert and update a list of consignment into the local database
         */
        @JvmStatic
        @SuppressLint("CheckResult")
        fun roommerge(roomLocalRepository: RoomLocalRepository, consignments: List<Consignment>) {

            val trackDataBase = roomLocalRepository.trackDataBase
            // Each entity is built from the incoming consignment object, so only what the lookup
            // below copies onto it in place reaches the database.
            val localConsignments = consignments.map { consignment ->
                roomLocalRepository.searchConsignment(
                    consignment.id
                )
                    .map { localConsignment ->
                        if (consignment.isArticleLoaded) {
                            // The remote consignment object doesn't have delivery time yet,
                            // so copy time stamps from the local database
                            consignment.markedAsDeliveredTimestamp =
                                localConsignment.markedAsDeliveredTimestamp
                            return@map consignment
                        }

                        // Copy previous progress percentage from the local database
                        consignment.milestone?.let { consignmentMilestone ->
                            localConsignment.milestone?.let {
                                consignmentMilestone.previousProgressPercentage =
                                    it.previousProgressPercentage
                            }
                        }

                        // remote consignment object doesn't have a marker delivered timestamp,
                        // and an article id maybe. So copy these details from the local consignment
                        consignment.markedAsDeliveredTimestamp =
                            localConsignment.markedAsDeliveredTimestamp
                        if (localConsignment.isArticleLoaded) {
                            return@map ConsignmentImpl.includeArticleDetails(
                                consignment,
                                localConsignment
                            )
                        } else {
                            return@map consignment
                        }
                    }
                    .subscribe()

                return@map DBMapper.toEntityConsignment(consignment)
            }

            // Will save all fresh data into local database
            RoomDBHelper.saveConsignments(trackDataBase, localConsignments)
        }

        /**
         * Calls [markAsDelivered] for every local consignment that is not in [consignments].
         */
        @JvmStatic
        @SuppressLint("CheckResult")
        fun roomReplaceAll(roomLocalRepository: RoomLocalRepository, consignments: List<Consignment>) {
            // Only consignments stored under the current APCN are compared against the new list.
            roomLocalRepository.observeConsignments()
                .flatMapIterable { consignmentList -> consignmentList }
                .flatMapCompletable { oldConsignment ->
                    if (consignments.any { it.id == oldConsignment.id }) {
                        return@flatMapCompletable Completable.complete()
                    } else {
                        // A null id is passed on as an empty string.
                        return@flatMapCompletable roomLocalRepository.markAsDelivered(oldConsignment.id?:"", null)
                    }
                }.subscribe()
        }
    }
}
