/*
 * Loads smart messages from the remote service and rewrites some of their fields before returning
 * them. The service is created lazily from the injected PostAPI on the first fetch, so the
 * injected fields must be set before getSmartMessage is called. Each fetched message is copied,
 * with its animation URL and its primary and secondary action URLs resolved from type-specific
 * overrides or from its attributes map.
 */
package au.com.zenroto.android.feature.smartmessage.data

import android.app.Application
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.helper.ui.mapToLottieUri
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.smartmessage.data.service.SmartMessageService
import au.com.zenroto.microservice.smartmessage.model.SmartMessage
import javax.inject.Inject

open class SmartMessageManager {

    companion object {
        var cachedMessages: List<SmartMessage>? = null
    }

    @Inject lateinit var api: PostAPI
    @Inject lateinit var context: Application
    @Inject lateinit var credentialStore: APCredentialStore

    internal val serviceLazy = lazy {
        api.createService(SmartMessageService::class.java)
    }

    /**
     * Fetches smart messages and applies the animation and action URL overrides.
     */
    suspend fun getSmartMessage(queryCount: Int): List<SmartMessage> {
        // Suspends for the network call. Any exception it throws reaches the caller, and the
        // mapped list keeps the service's order.
        val raw = serviceLazy.value.getSmartMessages(queryCount)

        return raw.map { ref ->
            /*
             * Create a new Smart Message object so we can override inner data.
             * At the mo, the only thing that can be overriding are animationUrl, primary and secondary action urls.
             */
            val animationUrlOverride = ref.messageType?.let { type ->
                when {
                    type.equals("au.com.zenroto.smartmessage.adhoc.GACH3BannerA", true) -> "lottie_coin_hunt3.json".mapToLottieUri()
                    type.equals("au.com.zenroto.smartmessage.adhoc.GACH3BannerB", true) -> "lottie_coin_hunt3.json".mapToLottieUri()
                    else -> ref.animationUrl // real url comes from DTO
                }
            }

            // An attribute override wins whenever its key maps to a non-null value, so attributes
            // {overridePrimaryActionURL: X} gives X. A missing key, or null attributes, falls back
            // to the DTO's own URL.
            val resolvedPrimaryActionUrl = ref.attributes?.get("overridePrimaryActionURL") ?: ref.primaryActionUrl
            val resolvedSecondaryActionUrl = ref.attributes?.get("overrideSecondaryActionURL") ?: ref.secondaryActionUrl

            // Every other field is copied unchanged from the fetched message.
            SmartMessage(
                apcn = ref.apcn,
                messageId = ref.messageId,
                conversationRef = ref.conversationRef,
                messageType = ref.messageType,
                priority = ref.priority,
                title = ref.title,
                body = ref.body,
                attributes = ref.attributes,
                primaryActionTitle = ref.primaryActionTitle,
                primaryActionUrl = resolvedPrimaryActionUrl,
                secondaryActionTitle = ref.secondaryActionTitle,
                secondaryActionUrl = resolvedSecondaryActionUrl,
                animationUrl = animationUrlOverride,
                imageUrl = ref.imageUrl
            )
        }
    }
}
