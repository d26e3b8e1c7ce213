/*
 * Fetches smart messages for a version and returns a rebuilt copy of each, in the service's order.
 * Two banner message types get a bundled Lottie animation. Attribute overrides replace the primary
 * and secondary action URLs. The service is created lazily from api, so api must be injected
 * before the first getSmartMessages call.
 */
package au.com.zenroto.android.feature.smartmessage.service

import android.app.Application
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.helper.ui.mapToLottieUri
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.microservice.smartmessage.model.SmartMessage
import javax.inject.Inject

open class SmartMessageManager {

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var credentialStore: APCredentialStore
    /**
     * Lazy so the lateinit api is not read during construction. The service is created on first
     * use and reused by later calls on this instance.
     */
    private val smartMessageServiceLazy: Lazy<SmartMessageService> =
        lazy { api.createService(SmartMessageService::class.java) as SmartMessageService }

    open suspend fun getSmartMessages(smartMessageVersion: Int): List<SmartMessage> {
        val smartMessages = smartMessageServiceLazy.value.getSmartMessages(smartMessageVersion)
        val smartMessagesList = mutableListOf<SmartMessage>()
        smartMessages.forEach { smartMessage ->
            val updatedLottieUrl =
                smartMessage.messageType?.let { messageType ->
                    when {
                        // The comparison ignores case. Both banner variants A and B map to the
                        // same bundled file; every other type keeps its animationUrl.
                        messageType.equals("au.com.zenroto.smartmessage.adhoc.GACH3BannerA", true) -> mapToLottieUri("lottie_coin_hunt3.json")
                        messageType.equals("au.com.zenroto.smartmessage.adhoc.GACH3BannerB", true) -> mapToLottieUri("lottie_coin_hunt3.json")
                        else -> smartMessage.animationUrl
                    }

                }
            // The attribute wins when present. For example, attributes containing
            // overridePrimaryActionURL = "x" give "x"; with null attributes or no such key,
            // primaryActionUrl is kept.
            val primaryActionUrl =
                smartMessage.attributes?.get("overridePrimaryActionURL")
                    ?: smartMessage.primaryActionUrl
            val secondaryActionUrl =
                smartMessage.attributes?.get("overrideSecondaryActionURL")
                    ?: smartMessage.secondaryActionUrl
            // A new SmartMessage is built instead of changing the fetched one; every other field
            // is copied unchanged.
            smartMessagesList.add(
                SmartMessage(
                    smartMessage.apcn,
                    smartMessage.messageId,
                    smartMessage.conversationRef,
                    smartMessage.messageType,
                    smartMessage.priority,
                    smartMessage.title,
                    smartMessage.body,
                    smartMessage.attributes,
                    smartMessage.primaryActionTitle,
                    primaryActionUrl,
                    smartMessage.secondaryActionTitle,
                    secondaryActionUrl,
                    updatedLottieUrl,
                    smartMessage.imageUrl
                )
            )
        }
        return smartMessagesList
    }

    companion object {
        /**
         * Shared by all instances through the companion. getSmartMessages neither reads nor writes
         * it.
         */
        var cachedMessages: List<SmartMessage>? = null

    }

}
