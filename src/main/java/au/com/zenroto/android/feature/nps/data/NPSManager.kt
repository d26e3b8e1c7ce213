/*
 * Builds a survey submission from a user's NPS answers plus device, account and consignment
 * details, then posts it through a Retrofit service. Collaborators arrive by field injection, so
 * they must be set before submitNpsResult runs. The consignment is looked up first, its fields and
 * device details are packed into Responses, and that is wrapped in a SurveyRespondent with two
 * timestamps and then in a named SurveySubmitRequest.
 */
package au.com.zenroto.android.feature.nps.data

import android.app.Application
import android.content.Context
import android.os.Build

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.data.sharedprefs.NPSPreference
import au.com.zenroto.android.feature.base.data.sharedprefs.PushDeviceIdPreference
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.nps.data.service.NPSService
import au.com.zenroto.android.feature.nps.model.NPSResult
import au.com.zenroto.android.feature.track.data.ITrackManager
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.microservice.survey.receive.model.Responses
import au.com.zenroto.microservice.survey.receive.model.SurveyRespondent
import au.com.zenroto.microservice.survey.receive.model.SurveySubmitRequest

import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class NPSManager @Inject constructor() {
    /**
     * Created on first use, so api is only read after injection; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private val npsService by lazy {
        api.createService(NPSService::class.java)
    }

    @Inject
    lateinit var npsPreference: NPSPreference

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var trackManager: ITrackManager<Consignment>

    @Inject
    lateinit var pushDeviceIdPreference: PushDeviceIdPreference

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    /**
     * Runs the consignment lookup on the IO scheduler but blocks the calling thread until it
     * finishes; any failure from the lookup or the POST propagates to the caller.
     */
    suspend fun submitNpsResult(
        result: NPSResult,
        trackingId: String,
        showSurveyDate: Date,
        submissionChannel: String
    ) {
        // we need to show some details about the consignment, so try get it

        val consignment = trackManager.emptyMaybe(trackingId).subscribeOn(Schedulers.io())
            .blockingGet()

        // A null or blank customer number is sent as null rather than as text.
        val repNumber = credentialStore.getCustNr()?.takeIf { it.isNotBlank() }

        // Arguments are positional and must follow the Responses constructor order. With no
        // consignment, its fields go as null and both trailing flags become false, since null !=
        // null is false.
        val responses = Responses(
            repNumber,
            context.getString(R.string.application_name),
            "${Build.MANUFACTURER} ${Build.MODEL}",
            String.format(context.getString(R.string.app_nps_os_version), Build.VERSION.SDK_INT.toString()),
            "9.1.1",
            consignment?.consignmentIdOrArticleId,
            consignment?.milestoneStatus,
            submissionChannel,
            false,
            result.score,
            null,
            null,
            result.recommendation,
            result.feedback,
            result.effortScoreReason,
            null,
            pushDeviceIdPreference.preferences.getString("push_device_id", null),
            consignment?.userOwnership,
            consignment?.serviceProvider,
            consignment?.address?.addressType,
            consignment?.timeWindow != null,
            consignment?.merchant != null
        )
        // Both times are epoch milliseconds: submission time is now, the other is when the survey
        // was shown.
        val npsSurveyRespondent = SurveyRespondent(
            Date().time,
            showSurveyDate.time,
            responses
        )

        val surveyName = context.getString(R.string.app_nps_survey_name)

        val submitRequest = SurveySubmitRequest(surveyName, npsSurveyRespondent)

        // Suspends until the POST returns; a non-2xx response surfaces as an HttpException.
        npsService.submitResult(submitRequest)
    }
}
