/*
 * Loads PO box lease renewals and renewal invoices from a remote service. fetchRenewals emits the
 * cached list first, then a fresh list that it stores in the shared renewalResults field. Each
 * entry becomes a PoBoxRenewal whose payment is chosen by comparing its expiry dates with today.
 * fetchRenewalInvoice takes the invoice id and payment already on an address and maps the service
 * reply through PoBoxRenewalInvoiceMapper. The injected fields must be set before either call,
 * because the service is built from api on first access.
 */
package au.com.zenroto.android.feature.pobox.service

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.LeaseRenewal
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.POBoxAddress
import au.com.zenroto.android.feature.pobox.model.PoBoxRenewalResult
import au.com.zenroto.android.feature.pobox.model.domain.PoBoxRenewal
import au.com.zenroto.android.feature.pobox.model.domain.PoBoxRenewalInvoice

import com.google.gson.Gson

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class POBoxManager {

    @Inject lateinit var api: PostAPI
    @Inject lateinit var gson: Gson
    @Inject lateinit var credentialStore: APCredentialStore
    @Inject lateinit var appConfigManager: ILocalAppConfigManager

    private val dateUtil = DateUtil()

    /**
     * Cache written by each successful network fetch; it starts empty, so a first call emits an
     * empty list before the network result.
     */
    private var renewalResults: List<PoBoxRenewalResult> = emptyList()

    /**
     * The service is created on the first read of value and reused afterwards; api must already be
     * injected by then.
     */
    val poBoxServiceLazy = lazy { api.createService(POBoxService::class.java) }

    fun fetchRenewals(): Observable<List<PoBoxRenewal>> {
        return if (appConfigManager.isFeatureEnabled("pob_renew") && credentialStore.isLoggedIn) {
            // The access token fills the apcn path value; a null or blank token ends the stream
            // with an error before any request is made.
            val apcn = credentialStore.accessToken?.takeIf { it.isNotBlank() }
                ?: return Observable.error(IllegalArgumentException("apcn does not exist"))

            // Emit the cached results first, then the fresh ones from the network
            val cache = Observable.just(renewalResults)
            // The Single emits once; doOnNext replaces the cache before that list reaches the map
            // below.
            val network = poBoxServiceLazy.value.getPOBoxRenewalList(apcn)
                .toObservable()
                .doOnNext { renewalResults = it }

            // concat subscribes to the network only after the cache completes, so a successful
            // call delivers exactly two lists: the cache, then the fresh data.
            Observable.concat(cache, network)
                .map { renewalResults ->
                    val today = dateUtil.truncate(Date())
                    renewalResults.map {
                        val payOnTime = dateUtil.dateFromYearMonthDay(it.payOnTimeExpiryDate ?: "")
                        val full = dateUtil.dateFromYearMonthDay(it.fullRateExpiryDate ?: "")
                        // The discount wins while its expiry has not passed, and the expiry day
                        // itself still counts; for example, on day 12 with pay-on-time expiry day
                        // 10 and full-rate expiry day 30, the result is FullRate.
                        val payment: LeaseRenewal.Payment? = when {
                            payOnTime != null && !today.after(payOnTime) ->
                                LeaseRenewal.Payment.Discount(payOnTime)
                            full != null && !today.after(full) ->
                                LeaseRenewal.Payment.FullRate(full)
                            else -> null
                        }

                        PoBoxRenewal(
                            leaseId = it.leaseId,
                            leaseRenewal = LeaseRenewal(
                                invoiceId = it.invoiceId,
                                payment = payment,
                            )
                        )
                    }
                }
        } else {
            // With the feature off or no login, one empty list is emitted and no request is made.
            Observable.just(emptyList())
        }
    }

    fun fetchRenewalInvoice(poBoxAddress: POBoxAddress): Maybe<PoBoxRenewalInvoice> {
        val invoiceId = poBoxAddress.leaseRenewal?.invoiceId
        val payment = poBoxAddress.leaseRenewal?.payment

        // Without an invoice id or a chosen payment there is nothing to fetch, so it completes
        // empty.
        if (invoiceId.isNullOrBlank() || payment == null) return Maybe.empty()

        val credential = credentialStore.accessToken?.takeIf { it.isNotBlank() }
            ?: return Maybe.error(IllegalArgumentException("apcn does not exist"))

        val source = poBoxServiceLazy.value.getPOBoxRenewalInvoice(credential, invoiceId)
        // The mapper always yields a value, so a successful reply gives exactly one invoice;
        // service errors pass through.
        return source.flatMapMaybe(PoBoxRenewalInvoiceMapper)
    }
}
