/*
 * Reads, decorates, deletes and saves the signed-in consumer's address book through the consumer
 * address book service, keyed by the value returned by credentialStore.getApcn(). Fetched books
 * are mapped with AddressBookMapper, drive geofence updates, and lose any collection point whose
 * id appears in excludedCollectionPoints. Saves build a ConsumerAddressDto from a CollectionPoint
 * and choose update, add or edit calls from its flags. Saving a collection point may instead go
 * through a separate add-collection or register call, and a locker with step-up details first
 * updates delivery preferences. Retrofit-style services are created lazily from the injected api
 * on first use.
 */
package au.com.zenroto.android.feature.deliveryaddress.service

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.deliveryaddress.model.RegisterCollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.ConsumerAddressBook
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.DeliveryAddress
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.POBoxAddress
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.StepUpDetail
import au.com.zenroto.android.feature.deliveryaddress.service.dto.AddCollectionPointRequest
import au.com.zenroto.android.feature.deliveryaddress.service.dto.ConsumerAddressDto
import au.com.zenroto.android.feature.deliveryaddress.service.dto.ConsumerAddressRequest
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreferenceRequest
import au.com.zenroto.android.feature.deliverypreferences.service.DeliveryPreferencesManager
import au.com.zenroto.android.feature.pobox.model.domain.PoBoxRenewal
import au.com.zenroto.android.feature.pobox.service.POBoxManager
import au.com.zenroto.android.feature.smartnotification.service.IGeoFenceManager

import camera.CameraMoveListener
import actions.AddressBookSaveAction

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Held as one injected instance, so the excludedCollectionPoints list is shared by every caller;
 * all dependencies are lateinit field injections and must be set before any method is called.
 */
@Singleton
open class AddressBookManager {

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var geoFenceManager: IGeoFenceManager<CollectionPoint>

    @Inject
    lateinit var deliveryPreferencesManager: DeliveryPreferencesManager

    @Inject
    lateinit var addressBookCacheManager: AddressBookCacheManager

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var poBoxManager: POBoxManager

    @Inject
    lateinit var credentialStore: APCredentialStore

    /**
     * Created on first access only, so api must already be injected by then; the cast narrows the
     * returned service to the requested interface.
     */
    private val consumerAddressBookLazy = lazy {
        api.createService(ConsumerAddressBookService::class.java) as ConsumerAddressBookService
    }

    val consumerAddressBookService: ConsumerAddressBookService
        get() = consumerAddressBookLazy.value

    private val myDeliveriesRegistrationLazy = lazy {
        api.createService(MyDeliveriesRegistrationService::class.java) as MyDeliveriesRegistrationService
    }

    // Collection points left out of fetched address books
    val excludedCollectionPoints = ArrayList<CollectionPoint>()

    /**
     * Signed-in users get the remote book mapped, filtered against excludedCollectionPoints and
     * then passed through book.filter(); a NoContentException becomes an empty book, while other
     * errors pass through unchanged.
     */
    fun getAddresses(): Observable<ConsumerAddressBook> {
        return if (credentialStore.isLoggedIn()) {
            // Geofences are updated before exclusion, so excluded collection points still receive
            // geofences.
            consumerAddressBookService.getAddressesRx(credentialStore.getApcn())
                .map { AddressBookMapper.toAddressBook(it) }
                .doOnNext { book ->
                    geoFenceManager.updateGeoFences(book.collectionPoints)
                }
                .map { book ->
                    val list = ArrayList<CollectionPoint>()
                    // Keeps only points whose id is not matched by any excluded entry; for
                    // example, ids 1, 2 and 3 with 2 excluded leave 1 and 3, and the book's list
                    // is replaced in place.
                    for (collectionPoint in book.collectionPoints){
                        var exclude = false
                        for (excluded in excludedCollectionPoints){
                            if (excluded.id == collectionPoint.id) {
                                exclude = true
                                break
                            }
                        }
                        if (!exclude) {
                            list.add(collectionPoint)
                        }
                    }
                    book.collectionPoints = list.toList()
                    book
                }
                .map { book ->
                    book.filter()
                }
                .onErrorResumeNext { error: Throwable ->
                    if (error is NoContentException) {
                        // Empty result, we just return an empty address book
                        Observable.just(ConsumerAddressBook())
                    } else {
                        Observable.error(error)
                    }
                }
        } else {
            // Without a login no request is made and a single empty address book is emitted.
            Observable.just(ConsumerAddressBook())
        }
    }

    /**
     * Unlike getAddresses, this does no login check, exclusion or book.filter(); only
     * NoContentException is turned into an empty book, and any other exception reaches the caller.
     */
    open suspend fun getAddressesUnfiltered(): ConsumerAddressBook = try {
        consumerAddressBookService.getAddresses(credentialStore.getApcn())
            .let { AddressBookMapper.toAddressBook(it) }
            .also {
                geoFenceManager.updateGeoFences(it.collectionPoints)
            }
    } catch (error: NoContentException) {
        ConsumerAddressBook()
    }

    fun getAddressesWithPOBoxRenew(): Observable<ConsumerAddressBook> {
        val addressBook = getAddresses()
        // Renewal errors become an empty list, so a failed renewal fetch leaves leaseRenewal null
        // instead of failing the combined stream.
        val postOfficeBoxes = poBoxManager.fetchRenewals().onErrorReturn { listOf() }

        // Emits nothing until both sources have emitted, then once for each later emission;
        // delayed errors from the address book arrive only after the other source ends.
        return Observable.combineLatestDelayError(
            listOf(
                addressBook,
                postOfficeBoxes
            ),
            Functions.toFunction { book: ConsumerAddressBook, states: List<PoBoxRenewal> ->
                for (collection in listOf(
                    book.collectionPoints,
                    book.postOfficeBoxes
                )) {
                    for (address in collection
                        .filterIsInstance<POBoxAddress>()) {
                        // Matches a renewal by leaseId equal to the address's addressId,
                        // overwriting any earlier value; for example, addressId "L1" takes the
                        // renewal whose leaseId is "L1", and with no match the field becomes null.
                        address.leaseRenewal =
                            states.firstOrNull { it.leaseId == address.addressId }?.leaseRenewal
                    }
                }
                book
            })

    }

    /**
     * When the given point has no addressId, one is looked up from a fresh fetch before the delete
     * call is made.
     */
    fun deleteAddress(collectionPoint: CollectionPoint): CompletablePeek {
        val fullAddress: Single<CollectionPoint> =
            if (collectionPoint.addressId.isNullOrEmpty()) {
                getAddresses()
                    .flatMapIterable { it.collectionPoints }
                    .filter {
                        // Only points that match and carry an addressId qualify; takeLast(1) keeps
                        // the last such match, and singleOrError fails with NoSuchElementException
                        // when none is found, including when the point has been excluded.
                        it.match(collectionPoint) && (!it.addressId.isNullOrEmpty())
                    }
                    .takeLast(1)
                    .singleOrError()
            } else {
                Single.just(collectionPoint)
            }
        return fullAddress.flatMapCompletable {
            // Writes the resolved id back onto the caller's object, so the caller sees the
            // addressId even if the delete later fails.
            collectionPoint.addressId = it.addressId

            // A NoContentException from the delete counts as success.
            consumerAddressBookService.deleteAddress(credentialStore.getApcn(), it.addressId.orEmpty())
                .onErrorComplete {error ->
                    error is NoContentException
                }
        }.l(CameraMoveListener(3, this, collectionPoint))

    }

    /**
     * Converts the point into a DTO, cleans the free-text fields of non-collection points, then
     * picks one request; the order of the when branches decides which request runs.
     */
    fun save(addressObj: CollectionPoint): Completable {

        val dto: ConsumerAddressDto = saveWithType(addressObj)

        val deliveryAddressObj = addressObj as? DeliveryAddress
        if (deliveryAddressObj != null) {
            dto.deliveryAddressee = deliveryAddressObj.addressee
        }
        val line1 = addressObj.line1
        val line2 = addressObj.line2
        val line3 = addressObj.line3
        val deliveryInstructions: String? = deliveryAddressObj?.addressee
        // Residential addresses send no description; other addresses use the name.
        val description: String? = if (addressObj.isResidentialAddress ) null else addressObj.name
        if (!addressObj.isCollectionPoint) {

            // Blank strings are sent as null, so "  " for line2 leaves line2 out of the request.
            dto.description = if (description?.isBlank() == true) null else description

            dto.line1 = line1
            dto.line2 = if (line2?.isBlank() == true) null else line2
            dto.line3 = if (line3?.isBlank() == true) null else line3

            // A missing or blank country code defaults to "AU"; a blank dpid is sent as null.
            dto.countryCode = if (dto.countryCode.isNullOrBlank()) "AU" else dto.countryCode
            dto.deliveryAddressee = if (deliveryInstructions?.isBlank() == true) null
            else deliveryInstructions
            dto.dpid = if (dto.dpid.isNullOrBlank()) null else dto.dpid
        }

        // Now, we have 3 possible save operations:
        // A. Residential or postal address: update the address book.

        // B. Add new address.
        // C. Edit existing delivery address.

        // We decide between B and C when a new address has no addressId.

        val isAddNewAddress = addressObj.addressId.isNullOrBlank()

        // A residential or postal address always takes the update path even when it has no
        // addressId; otherwise a blank addressId adds a new entry, and only a DeliveryAddress with
        // an id is edited by dto.id.
        val addressCompletable = when {
            addressObj.isResidentialAddress || addressObj.isPostal -> {
                // Update the address in the address book
                val addressList = listOf(dto)
                val addressPutRequest = ConsumerAddressRequest(addressList)

                consumerAddressBookService
                    .updateAddress(credentialStore.getApcn(), addressPutRequest)
                    .onErrorComplete {
                        it is NoContentException
                    }
            }
            isAddNewAddress -> {
                consumerAddressBookService
                    .addAddress(credentialStore.getApcn(), dto)
            }
            deliveryAddressObj !=null -> {
                consumerAddressBookService
                    .editAddress(credentialStore.getApcn(), dto.id.orEmpty(), dto)
                    .onErrorComplete {
                        it is NoContentException
                    }
            }
            else -> {
                // Anything reaching here, such as a non-delivery point that already has an
                // addressId, fails with IllegalArgumentException.
                Completable.error(IllegalArgumentException())
            }
        }

        return addressCompletable
    }

    /**
     * Collection points carry only type and dpid; every other address copies its id, name and full
     * postal fields.
     */
    private fun saveWithType(addressObj: CollectionPoint): ConsumerAddressDto {
        val dto = if (addressObj.isCollectionPoint) {
            ConsumerAddressDto().apply {
                type = addressObj.type
                dpid = addressObj.dpid
            }
        } else {
            ConsumerAddressDto().apply {
                description = addressObj.name
                type = addressObj.type
                dpid = addressObj.dpid
                id = addressObj.addressId
                line1 = addressObj.line1
                line2 = addressObj.line2
                line3 = addressObj.line3
                suburb = addressObj.suburb
                state = addressObj.state
                postcode = addressObj.postcode
                countryCode = addressObj.countryCode
            }
        }
        return dto
    }

    /**
     * With the "auth0" feature on, or for any non-collection point, the general save runs;
     * otherwise collection points use the add-collection or register call.
     */
    fun saveAddress(
        collectionPoint: CollectionPoint,
        stepUpDetail: StepUpDetail?
    ): Completable =
        if (appConfigManager.isFeatureEnabled("auth0") || !collectionPoint.isCollectionPoint) {
            // Only a parcel locker that has step-up details updates the locker reach preferences
            // first, and save runs after that update emits.
            if (stepUpDetail != null && collectionPoint.isParcelLocker) {
                deliveryPreferencesManager.deliveryPreferenceService.value.updateDeliveryPreferences(
                    DeliveryPreferenceRequest().apply {
                        locker = DeliveryPreferenceRequest.Locker(
                            stepUpDetail.isDifficultyReachingAbove,
                            stepUpDetail.isDifficultyReachingBelow
                        )
                    },
                ).flatMapCompletable {
                    save(collectionPoint)
                }
            } else {
                save(collectionPoint)
            }.l(AddressBookSaveAction(this, 5))
        } else {
            // Without step-up details, a status other than "success" (compared ignoring case)
            // leaves nothing to emit, so singleOrError fails the save.
            if (stepUpDetail == null) {
                consumerAddressBookService.addCollectionAddress(
                    AddCollectionPointRequest(
                        location = collectionPoint.name,
                        address = collectionPoint.toShortAddress(),
                        parcelType = AddressBookMapper.parcelTypeCodes[collectionPoint.type],
                        dpid = collectionPoint.dpid
                    )
                ).filter {
                    "success".equals(it.status, ignoreCase = true)
                }
            } else {
                // Step-up details pass the reach-below flag as setImpairment, the reach-above flag
                // as postcodeRestrictions, and the terms flag as termsAgreed.
                consumerAddressBookService.registerCollectionPoint(
                    RegisterCollectionPoint(
                        registeredCollectionPoint = RegisterCollectionPoint.RegisteredCollectionPoint(
                            dpid = collectionPoint.dpid,
                            parcelType = AddressBookMapper.parcelTypeCodes[collectionPoint.type]
                        ),
                        setImpairment = stepUpDetail.isDifficultyReachingBelow,
                        postcodeRestrictions = stepUpDetail.isDifficultyReachingAbove,
                        termsAgreed = stepUpDetail.isTermsConditionsRead
                    )
                ).map {
                    it.code()
                }.filter {
                    // Any response code other than 200 empties the stream and becomes a
                    // NoSuchElementException; a success ends as completion with the value dropped.
                    it == 200
                }
            }.singleOrError().ignoreElement()
        }
}
