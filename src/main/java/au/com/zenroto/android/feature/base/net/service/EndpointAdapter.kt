/*
 * Maps service interface simple names to the setting that holds each one's base URL, built once on
 * first access. BaseAPI.createService matches by exact simple name, so a renamed listed interface
 * falls back to BASE_URL.
 */
package au.com.zenroto.android.feature.base.net.service

import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import toothpick.InjectConstructor

@InjectConstructor
class EndpointAdapter {
    companion object {
        val endpointOverrides: Lazy<Map<String, AppSettingsEnum>> = lazy {
            mapOf(
                "GooglePlacesService" to AppSettingsEnum.GOOGLE_PLACES_URL,
                "GoogleTimeZoneService" to AppSettingsEnum.GOOGLE_TIMEZONE_URL,
                "NewVerifyDocumentService" to AppSettingsEnum.NEW_VERIFY_DOC_URL,
                "PayBillService" to AppSettingsEnum.POSTBILLPAY_URL,
                "POBoxService" to AppSettingsEnum.PO_BOX_LEASE_URL,
                "TermsAndConditionsContentService" to AppSettingsEnum.STATIC_CONTENT_URL
            )
        }
    }
}
