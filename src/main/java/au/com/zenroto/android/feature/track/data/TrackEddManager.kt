/*
 * Supplies estimated delivery data from two sources: inline estimates fetched from the shipment
 * gateway and held in an in-memory cache, and estimates read from and written to the local
 * database. The service and the API key are built lazily, so api and apiPrefs must be injected
 * before the first getInlineEdd call.
 */
package au.com.zenroto.android.feature.track.data

import io.reactivex.rxjava3.core.Maybe
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.track.data.database.dao.IInlineEddProvider
import au.com.zenroto.android.feature.track.data.database.entity.InlineEddEntity
import au.com.zenroto.android.feature.track.data.service.ShipmentGatewayService
import au.com.zenroto.android.feature.track.model.InlineEddResponse
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import timber.log.Timber

open class TrackEddManager {

    @Inject
    @Suppress("LateinitUsage")
    lateinit var db: IInlineEddProvider

    @Inject
    @Suppress("LateinitUsage")
    lateinit var api: PostAPI

    @Inject
    @Suppress("LateinitUsage")
    lateinit var apiPrefs: ApiPrefs

    val inlineEddCache: MutableMap<String, InlineEddResponse> = mutableMapOf()

    @Suppress("PrivatePropertyName")
    private val eddService: ShipmentGatewayService.EddService by lazy { api.createService(ShipmentGatewayService.EddService::class.java) }

    private val apiKey: String by lazy {
        apiPrefs.getDecodedString(AppSettingsEnum.SHIPMENTGATEWAY_EDD_C1)
    }

    fun getInlineEdd(consignmentId: String, articleId: String?, merchantId: String?): Single<InlineEddResponse> {
        // The key joins the two ids with no separator, and a null articleId becomes the text
        // "null". Only successful responses are cached, so calls made before the first success
        // each reach the service.
        return inlineEddCache["$consignmentId$articleId"]?.let {
            Single.just(it)
        } ?: run {
            eddService.getInlineEdd(consignmentId, articleId, merchantId, apiKey)
                .doOnSuccess { inlineEddCache["$consignmentId$articleId"] = it }
        }
    }

    /**
     * The estimate stored for the consignment; empty when none is stored.
     */
    fun getEdd(consignmentId: String): Maybe<InlineEddEntity> = db.getInlineEddDao().findInlineEdd(consignmentId)

    // Stores the entity under the id of the one already saved for the same consignment
    fun saveEdd(eddEntity: InlineEddEntity) = db.getInlineEddDao().findInlineEdd(eddEntity.consignmentId)
        .flatMapCompletable {
            // apply changes the caller's entity by copying the stored row's id onto it. When
            // nothing is stored the Maybe is empty, and the chain completes without saving.
            db.getInlineEddDao().saveInlineEdd(eddEntity.apply {
                id = it.id
            })
        }
        .doOnComplete { Timber.d("Edd saved") }
}
