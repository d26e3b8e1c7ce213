/*
 * Loads, saves and deletes the signed-in consumer's address book through the address book service,
 * with every call keyed by the credential store's APCN. Fetched responses are mapped into a
 * ConsumerAddressBook and their collection points are registered as geofences, and a
 * NoContentException is read as an empty book. The renewal-aware stream joins that book with PO
 * box lease renewals. Saving may first update locker delivery preferences and then writes the
 * address. A successful save or delete publishes an RxBus event, and a save also enqueues a cache
 * refresh.
 */
package au.com.zenroto.android.feature.deliveryaddress.data

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.deliveryaddress.data.service.AddressBookService
import au.com.zenroto.android.feature.deliveryaddress.data.service.dto.ConsumerAddressDto
import au.com.zenroto.android.feature.deliveryaddress.data.service.dto.ConsumerAddressRequest
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.ConsumerAddressBook
import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxAddress
import au.com.zenroto.android.feature.deliveryaddress.model.StepUpDetail
import au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager
import au.com.zenroto.android.feature.deliverypreferences.data.service.dto.DeliveryPreferenceRequest
import au.com.zenroto.android.feature.geofence.data.IGeoFenceManager
import au.com.zenroto.android.feature.pobox.data.POBoxManager
import au.com.zenroto.android.feature.pobox.model.PoBoxRenewal
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class AddressBookManager {

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var geoFenceManager: IGeoFenceManager<CollectionPoint>

    @Inject
    lateinit var deliveryPreferencesManager: DeliveryPreferencesManager

    @Inject
    lateinit var poBoxManager: POBoxManager

    /**
     * Matched by id only: getAddresses drops any fetched point whose id equals the id of an entry
     * here.
     */
    val hiddenCollectionPoints = arrayListOf<CollectionPoint>()

    @Inject
    lateinit var addressBookCacheManager: AddressBookCacheManager

    /**
     * Created on first access, so api must already be injected by then.
     */
    val service: AddressBookService by lazy { api.createService(AddressBookService::class.java) }

    /**
     * Unlike getAddresses, this skips the login check, keeps hidden points and does not call
     * filter(); the background flag only chooses which service endpoint is called. On
     * NoContentException no fences are registered.
     */
    open suspend fun getAddressesUnfiltered(background: Boolean): ConsumerAddressBook {
        return try {
            val addressBook = AddressBookMapper.mapToAddressBook(
                if (background) service.getAddressesInBackground(credentialStore.getApcn())
                else service.getAddresses(credentialStore.getApcn())
            )
            geoFenceManager.registerFences(addressBook.collectionPoints)
            addressBook
        } catch (nce: NoContentException) {
            // treat no addresses response as an empty addressbook
            ConsumerAddressBook()
        }
    }

    fun getAddresses(): Observable<ConsumerAddressBook> {
        // When logged out, an empty book is emitted and the service is never called.
        return if (credentialStore.isLoggedIn().not()) Observable.just(ConsumerAddressBook())
        else service.getAddressesRx(credentialStore.getApcn())
            .map { AddressBookMapper.mapToAddressBook(it) }
            .doOnNext { geoFenceManager.registerFences(it.collectionPoints) }
            .map { result ->
                result.collectionPoints = result.collectionPoints.filter { point ->
                    hiddenCollectionPoints.find { it.id == point.id } == null
                }.toMutableList()
                result
            }
            .map { result ->
                result.filter()
            }
            .onErrorResumeNext {
                // treat no addresses response as an empty addressbook
                if (it is NoContentException) Observable.just(ConsumerAddressBook())
                else Observable.error(it)
            }
    }

    /**
     * Emits each time either source emits, once both have emitted at least once. Errors from the
     * address stream are delayed rather than ending the merge at once. The book is changed in
     * place: each POBoxAddress in collectionPoints and postOfficeBoxes gets the leaseRenewal whose
     * leaseId equals its addressId, or null if there is no match.
     */
    fun getAddressesWithPOBoxRenew(): Observable<ConsumerAddressBook> = Observable.combineLatestDelayError(
        listOf(
            getAddresses(),
            poBoxManager.observeRenewals().onErrorReturn {
                // A renewal failure becomes an empty list, so the book still emits and every PO
                // box gets a null leaseRenewal.
                emptyList()
            }
        ),
        Functions.toFunction(BiFunction { addresses: ConsumerAddressBook, poboxRenewalDetails: List<PoBoxRenewal> ->
            arrayOf(
                addresses.collectionPoints,
                addresses.postOfficeBoxes
            ).forEach { cps:List<CollectionPoint> ->
                cps.filterIsInstance<POBoxAddress>().forEach { thisPOBox ->
                    thisPOBox.leaseRenewal = poboxRenewalDetails
                        .find { it.leaseId == thisPOBox.addressId }
                        ?.leaseRenewal
                }
            }
            addresses
        })
    )

    /**
     * [collectionPoint] might not have a addressId defined
     * if it is a parcel locker, [stepUpDetail]'s difficulties will be used in DeliveryPreferences
     */
    fun save(
        collectionPoint: CollectionPoint,
        stepUpDetail: StepUpDetail?
    ): Completable {
        // Preferences are sent only for a parcel locker with a non-null stepUpDetail, and
        // ignoreElements keeps only completion or error from that call.
        val deliveryPreferencesCompletable: Completable =
            if (stepUpDetail != null && collectionPoint.isParcelLocker()) {
                val preferenceRequest = DeliveryPreferenceRequest()
                preferenceRequest.locker = DeliveryPreferenceRequest.Locker(
                    stepUpDetail.isDifficultyReachingAbove,
                    stepUpDetail.isDifficultyReachingBelow
                )

                deliveryPreferencesManager.preferenceService.updateDeliveryPreferences(
                    preferenceRequest
                ).ignoreElements()
            } else {
                Completable.complete()
            }

        // It's possible that at this point there's no
        // address ID associated with the address hence
        // the missing id in [addressDto]
        val addressDto = ConsumerAddressDto()

        // For a collection point only the type and dpid
        // are set in `addressDto`
        if (collectionPoint.isCollectionPoint()) {
            addressDto.type = collectionPoint.type
            addressDto.dpid = collectionPoint.dpid
        } else {
            addressDto.description = collectionPoint.name
            addressDto.type = collectionPoint.type
            addressDto.dpid = collectionPoint.dpid
            addressDto.id = collectionPoint.addressId
            addressDto.line1 = collectionPoint.line1
            addressDto.line2 = collectionPoint.line2
            addressDto.line3 = collectionPoint.line3
            addressDto.suburb = collectionPoint.suburb
            addressDto.state = collectionPoint.state
            addressDto.postcode = collectionPoint.postcode
            addressDto.countryCode = collectionPoint.countryCode
        }
        val isDeliveryAddress = collectionPoint is DeliveryAddress
        if (isDeliveryAddress) {
            addressDto.deliveryAddressee = (collectionPoint as DeliveryAddress).addressee
        }

        // Process address updates
        val line1 = collectionPoint.line1
        val line2 = collectionPoint.line2
        val line3 = collectionPoint.line3
        val addressee =
            if (isDeliveryAddress) (collectionPoint as DeliveryAddress).addressee else null
        // Residential addresses send no description; other types send their name.
        val description = if (collectionPoint.isResidentialAddress()) null else collectionPoint.name

        // Convert blank strings to null, defaulting the country code to AU
        if (!collectionPoint.isCollectionPoint()) {
            addressDto.description = description?.ifBlank { null }
            addressDto.line1 = line1
            addressDto.line2 = line2?.ifBlank { null }
            addressDto.line3 = line3?.ifBlank { null }
            addressDto.countryCode = addressDto.countryCode?.ifBlank { null } ?: "AU"
            addressDto.deliveryAddressee = addressee?.ifBlank { null }
            addressDto.dpid = addressDto.dpid?.ifBlank { null }
        }

        // Residential and postal addresses are updated; any other
        // address is added when it has no address ID yet, else
        // edited if it is a delivery address
        val editingAddressCompletable: Completable =
            if (collectionPoint.isResidentialAddress() || collectionPoint.isPostal()) {
                // Residential and postal updates send a single-item list, and a no-content reply
                // counts as success.
                val postRequest = ConsumerAddressRequest(listOf(addressDto))
                service.updateAddress(credentialStore.getApcn(), postRequest)
                    .onErrorComplete { it is NoContentException }
            } else {
                // An add is not wrapped in onErrorComplete, so a NoContentException here fails the
                // save.
                if (collectionPoint.addressId.isNullOrBlank()) {
                    service.addAddress(credentialStore.getApcn(), addressDto)
                } else {
                    if (isDeliveryAddress) {
                        // The id used in the path comes from addressId, which was copied into
                        // addressDto.id for non-collection points.
                        service.editAddress(
                            credentialStore.getApcn(),
                            addressDto.id ?: "",
                            addressDto
                        )
                            .onErrorComplete { it is NoContentException }
                    } else {
                        // A non-delivery address that already has an addressId cannot be edited,
                        // so the save fails with IllegalArgumentException.
                        Completable.error(IllegalArgumentException())
                    }
                }
            }
        // The preference update runs first. If it fails, the address is not written, and the
        // refresh and event are skipped, since doOnComplete runs only on success.
        return deliveryPreferencesCompletable
            .andThen(editingAddressCompletable)
            .doOnComplete {
                addressBookCacheManager.enqueueRefresh()
                RxBus.publish(AddressBookChanged())
            }
    }

    fun deleteAddress(collectionPoint: CollectionPoint): Completable {
        // With no addressId, the id is looked up in the fetched book. From points that match and
        // have an id, the last one is taken. takeLast waits for the stream to complete, and
        // singleOrError fails with NoSuchElementException when nothing matches.
        val addresses: Single<CollectionPoint> = if (collectionPoint.addressId.isNullOrEmpty()) {
            getAddresses()
                .flatMapIterable { it.collectionPoints }
                .filter { cp -> cp.match(collectionPoint) && cp.addressId.isNullOrEmpty().not() }
                .takeLast(1)
                .singleOrError()
        } else {
            Single.just(collectionPoint)
        }
        return addresses.flatMapCompletable { cp ->
            collectionPoint.addressId = cp.addressId
            // A no-content reply to the delete counts as success.
            service.deleteAddress(credentialStore.getApcn(), cp.addressId ?: "")
                .onErrorComplete { it is NoContentException }
        }
            .doOnComplete {
                // Published only after the delete completes, carrying the caller's
                // collectionPoint, not the looked-up copy.
                RxBus.publish(CollectionPointRemoved(collectionPoint))
            }
    }
}
