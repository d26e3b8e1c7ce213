/*
 * Assembles a survey submission from a survey result, a tracked consignment, device details and
 * stored preferences, then posts it through a Retrofit service. Dependencies arrive by field
 * injection, so submitSurvey must be called only after every lateinit field is filled, or reading
 * one throws. The service is created from api on the first submission and reused for later ones.
 */
package au.com.zenroto.android.feature.nps.service

import android.app.Application
import android.os.Build

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.base.sharedprefs.NPSPreference
import au.com.zenroto.android.feature.base.sharedprefs.PushDeviceIdPreference
import au.com.zenroto.android.feature.nps.model.NPSResult
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.microservice.survey.receive.model.Responses
import au.com.zenroto.microservice.survey.receive.model.SurveyRespondent
import au.com.zenroto.microservice.survey.receive.model.SurveySubmitRequest

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NPSManager {

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var pushDeviceIdPreference: PushDeviceIdPreference
    @Inject
    lateinit var credentialStore: APCredentialStore
    @Inject
    lateinit var context: Application
    @Inject
    lateinit var npsPreference: NPSPreference
    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    /**
     * Built once, on first access, so api must already be injected at that point.
     */
    private val npsService by lazy { api.createService(NPSService::class.java) }


    /**
     * Suspends until the POST completes; date becomes the session timestamp, and a null erd is
     * replaced by the nps_survey_result_edd_none resource string.
     */
    suspend fun submitSurvey(result: NPSResult, consignment: Consignment, date: Date, erd: String?) {
        // registeredUser holds the access token only when it is non-blank, otherwise null;
        // deviceOS puts the SDK level into a format resource, e.g. 34 becomes "34"; deviceToken is
        // null when the push_device_id key is unset; the two isConsignment flags are true whenever
        // timeWindow or merchant is non-null.
        val responses = Responses(
            registeredUser = credentialStore.accessToken.run { if (this.isNullOrBlank()) null else this },
            surveyType = context.getString(R.string.nps_survey_type),
            deviceType = "${Build.MANUFACTURER} ${Build.MODEL}",
            deviceOS = String.format(context.getString(R.string.nps_survey_result_os), Build.VERSION.SDK_INT.toString()),
            appVersion = "8.13.8",
            productId = consignment.consignmentIdOrArticleId,
            productStatus = consignment.milestoneStatus,
            erd = erd ?: context.getString(R.string.nps_survey_result_edd_none),
            changedDate = false,
            npsScore = result.score,
            recommendationScoreOption = null,
            recommendationScoreReason = null,
            recommendationScoreReasonComments = result.recommendation,
            npsComments = result.feedback,
            cesScoreReason = result.effortScoreReason,
            cesDeliveryOption = null,
            deviceToken = pushDeviceIdPreference.sharedPreferences.getString("push_device_id", null),
            identityStatus = consignment.userOwnership,
            providerName = consignment.serviceProvider,
            deliveryAddressType = consignment.address?.addressType,
            isConsignmentWithTimeWindow = consignment.timeWindow != null,
            isConsignmentMerchantTracker = consignment.merchant != null
        )
        // Publication time is read at send time, unlike the caller's session time; nothing is
        // caught here, so any exception from submitResult reaches the caller.
        npsService.submitResult(
                request = SurveySubmitRequest(
                        surveyCode = context.getString(R.string.nps_survey_result_name),
                        respondent = SurveyRespondent(
                                publicationTimestampMillis = Date().time,
                                sessionTimestampMillis = date.time,
                                responses = responses
                        )
                )
        )
    }
}
