/*
 * Supplies PO box lease renewal data from the PO box service. observeRenewals emits the last
 * cached renewal list and then a freshly fetched one, turning each item's expiry dates into the
 * current payment window. getPoBoxDetailsAndRenewal pairs a lease loaded through PoBoxLeaseFetcher
 * with renewal details taken from the renewal invoice. The injected api must be set before
 * poBoxService is first read, because the service is created lazily from it.
 */
package au.com.zenroto.android.feature.pobox.data

import pobox.lease.PoBoxLeaseFetcher
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.deliveryaddress.model.LeaseRenewal
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxAddress
import au.com.zenroto.android.feature.pobox.data.service.POBoxService
import au.com.zenroto.android.feature.pobox.data.service.dto.PoBoxRenewalResponse
import au.com.zenroto.android.feature.pobox.model.PoBoxLease
import au.com.zenroto.android.feature.pobox.model.PoBoxRenewal
import au.com.zenroto.android.feature.pobox.model.PoBoxRenewalInvoice
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Lazy

@Singleton
open class POBoxManager {

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var gson: Gson

    private val dateUtil: DateUtil = DateUtil()

    /**
     * Starts empty, so a subscriber before any fetch first receives an empty list. It is replaced
     * only when a fetch emits.
     */
    private var cachedRenewals: List<PoBoxRenewalResponse> = emptyList()

    internal val poBoxService: Lazy<POBoxService> = lazy {
        api.createService(POBoxService::class.java)
    }

    /**
     * Each emitted response list is mapped again against the current date. The cached emission can
     * therefore show different payment windows than it did when it was fetched.
     */
    fun observeRenewals(): Observable<List<PoBoxRenewal>> {
        // When the feature flag is off or the user is logged out, this emits one empty list and
        // makes no service call.
        if (!appConfigManager.hasFeature("pob_renew") || !credentialStore.isLoggedIn()) {
            return Observable.just(emptyList())
        }
        // A null or blank customer number fails the stream instead of fetching.
        val existCn = credentialStore.getCustNr()?.takeIf { it.isNotBlank() }
            ?: return Observable.error(IllegalArgumentException("apcn does not exist"))
        // Emit the cached renewals first, then the freshly fetched list (which also refreshes the cache)
        return Observable.concat(
            Observable.just(cachedRenewals),
            poBoxService.value.getPOBoxRenewalList(existCn).toObservable()
                .doOnNext {
                    cachedRenewals = it
                }
        ).map { response ->
            val now = Date()
            val today = dateUtil.truncate(now)
            response.map {
                val payOnTimeExpiryDate = it.payOnTimeExpiryDate.orEmpty()
                // This becomes null when the date parses to null or when today is after it, so an
                // expiry that is not before today is kept.
                val payOnTimeExpiry = dateUtil.dateFromYearMonthDay(payOnTimeExpiryDate)?.let { possibleExpiry ->
                    possibleExpiry.takeUnless { today.after(it) }
                }
                val fullRateExpiryDate = it.fullRateExpiryDate.orEmpty()
                val fullRateExpiry = dateUtil.dateFromYearMonthDay(fullRateExpiryDate)?.let { possibleExpiry ->
                    possibleExpiry.takeUnless { today.after(it) }
                }
                // The discount window wins while it lasts. If both dates are still ahead, the
                // payment is Discount. If only the full-rate date is ahead, it is FullRate. If
                // both have passed, the payment is null.
                val payment = when {
                    payOnTimeExpiry != null -> LeaseRenewal.Payment.Discount(payOnTimeExpiry)
                    fullRateExpiry != null -> LeaseRenewal.Payment.FullRate(fullRateExpiry)
                    else -> null
                }
                PoBoxRenewal(
                    it.leaseId,
                    LeaseRenewal(it.invoiceId, payment))
            }
        }
    }

    fun getPoBoxDetailsAndRenewal(poBoxAddress: POBoxAddress): Single<Pair<PoBoxLease, LeaseRenewal?>> {
        val invoiceId = poBoxAddress.leaseRenewal?.invoiceId
        val payment = poBoxAddress.leaseRenewal?.payment

        val invoiceMaybe: Maybe<PoBoxRenewalInvoice> = when {
            // The invoice is fetched only when the address has a non-blank invoice id and a
            // payment.
            invoiceId.isNullOrBlank() || payment == null -> Maybe.empty()
            else -> credentialStore.getCustNr()
                ?.takeIf { it.isNotBlank() }
                ?.let { apcn ->
                    poBoxService.value.getPOBoxRenewalInvoice(apcn, invoiceId)
                        .flatMapMaybe {
                            // The discount amount comes from the first pay-on-time discount in the
                            // pricing, or 0 if there is none.
                            Maybe.just(PoBoxRenewalInvoice(
                                it.leaseTerm,
                                it.leaseEndDate,
                                it.pricing?.discounts?.find { it.isPayOnTimeDiscount() }?.amount ?: 0))
                        }
                }
                ?: Maybe.error(IllegalArgumentException("apcn does not exist"))
        }

        // addressId must be a non-null String, or this cast throws before any Single is built.
        val addressId = poBoxAddress.addressId as String

        // LeaseRenewal.EMPTY stands in for "no renewal" and is turned back into null when zipping
        return invoiceMaybe
            .map { invoice ->
                val discount = invoice.payOnTimeDiscount
                (poBoxAddress.leaseRenewal?.copy(
                    newLeaseEndDate = invoice.leaseEndDate,
                    newLeaseTerm = invoice.leaseTerm)).also {
                    ((it?.payment) as? LeaseRenewal.Payment.Discount)?.discount = discount
                } ?: LeaseRenewal.EMPTY
            }
            .toSingle()
            .onErrorReturnItem(LeaseRenewal.EMPTY)
            .zipWith(SingleDefer(PoBoxLeaseFetcher(this, addressId)),
                 BiFunction { renewal: LeaseRenewal, lease: PoBoxLease ->
                     val _renewal = if (renewal == LeaseRenewal.EMPTY) null else renewal
                     // An empty invoice Maybe makes toSingle fail, and any invoice error becomes
                     // EMPTY, which is mapped to null here. A failure of the lease fetch still
                     // fails the zipped Single.
                     Pair(lease, _renewal)
                 })
    }
}
