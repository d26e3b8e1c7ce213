package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.track.model.InlineEddResponse
import au.com.zenroto.android.feature.track.room.entity.InlineEdd
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Wrapper class for fetching the estimated delivery date for a consignment.
 */
class TrackEddManager {

	@Inject
	lateinit var api: PostAPI

	@Inject
	lateinit var apiPrefs: ApiPrefs

	@Inject
	lateinit var db: IInlineEddProvider

	/**
	 * Lazy, so the service is built on first use, after injection has set api.
	 */
	private val eddService by lazy { api.createService(ShipmentGatewayService.EddService::class.java) }
	private val eddCache = mutableMapOf<String, InlineEddResponse>()

	private val authHeader by lazy {
		apiPrefs.getDecodedSetting(AppSettingsEnum.SHIPMENTGATEWAY_EDD_C1)
	}

	fun fetchInlineEdd(consignmentId: String, service: String?, postCode: String?): Single<InlineEddResponse> {
		// The key joins the ID and the service, e.g. "AB123" + "EXP" gives "AB123EXP"; a null
		// service appends "null".
		val csid = consignmentId + service

		// Do we have a cache hit?
		val foundCache = eddCache[csid]
		if(foundCache != null) return Single.just(foundCache)

		// Else perform the remote call
		return eddService.getInlineEdd(consignmentId, service, postCode, authHeader).doOnSuccess {
			// Only successful responses are cached, so a failed call is retried on the next
			// request.
			eddCache[(consignmentId + service)] = it
		}
	}

	/**
	 * Prefix removal drops every service variant cached for this consignment.
	 */
	fun saveEdd(edd: InlineEdd): Completable {
		return db.dao.findInlineEdd(edd.consignmentId)
			.flatMapCompletable {
				// update the existing record ID
				edd.id = it.id
				db.dao.saveInlineEdd(edd)
			}
			.l {
				// drop cached responses for the saved consignment
				eddCache.keys.removeAll { key -> key.startsWith(edd.consignmentId) }
			}
	}
}
