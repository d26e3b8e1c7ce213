/*
 * AppConfig models a remote configuration document that Gson deserializes, as the SerializedName
 * annotations show, and gives it null-safe accessors. Almost every getter walks from the android
 * block into properties and then into one section, returning null when any link in that chain is
 * missing. A few getters substitute a default instead: 0, 0.0, an empty string, a fresh Endpoint,
 * or one day. Feature toggles gate behaviour through hasFeature; season, for example, is hidden
 * unless the REMOTE_THEME toggle is on. disableFeature changes the deserialized Feature objects in
 * place, so later hasFeature calls on the same instance see the change.
 */
package au.com.zenroto.android.feature.appconfig.model

import com.google.gson.annotations.SerializedName

open class AppConfig {
  /**
   * Unlike the other members this is a settable var, and it is held outside the android block.
   */
  open var pushToken: String? = null

  /**
   * hasFeature compares names with ==, so a key passed to it must match the toggle name in the
   * config exactly, including case.
   */
  companion object {
    const val POB_RENEW: String = "pob_renew"
    const val SUPPORT_ENQUIRIES: String = "support_enquiries"
    const val TRACK_HELP_SUPPORT: String = "track_help_support"
    const val IN_APP_REVIEW: String = "in_app_review"
    const val IN_APP_UPDATE: String = "in_app_update"
    const val SAFE_DROP: String = "safe_drop"
    const val SAFE_DROP_IMAGE: String = "safe_drop_image"
    const val PARCEL_LOCKER_PIN: String = "parcel_locker_pin"
    const val OFFLINE_ADD: String = "offline_add"
    const val NATIVE_REDIRECT: String = "native_redirect"
    const val MARK_AS_DELIVERED: String = "mark_as_delivered"
    const val PUSH_RECEIPT: String = "push_receipt"
    const val PROMOTION: String = "promotion"
    const val NPS_SURVEY: String = "nps_survey"
    const val ABTEST_NPS: String = "nps"
    const val REMOTE_THEME: String = "remote_theme"
    const val CLEAR_TRACK_DB_ON_LAUNCH: String = "clear_track_database_on_launch"
    const val GEOFENCE: String = "geofence"
    const val DELIVERY_NOTIFICATION: String = "delivery_notification"
    const val ATTEMPTED_DELIVERY_IMAGE: String = "attempted_delivery_image"
    const val DELIVERY_ADDRESS: String = "delivery_address"
    const val RESPONSE_CACHE: String = "response_cache"
    const val LIGHTWEIGHT_DELEGATION: String = "lightweight_delegation"
    const val PUSH_NOTIFICATION_PREFS: String = "push_notification_prefs"
  }

  open val android: Android? = null

  /**
   * Binds the top-level JSON key "alerts", which sits beside the android block rather than inside
   * it.
   */
  @field:SerializedName("alerts")
  open val outageMessage: Alerts? = null

  /**
   * The lowercasing runs first and the toggle check second, so "Winter" becomes "winter" when
   * REMOTE_THEME is enabled and null otherwise.
   */
  open val season: String?
    get() = android?.properties?.season?.lowercase()
      .takeIf { hasFeature(REMOTE_THEME) }

  open val branchNetworkTimeout: Int?
    get() = android?.properties?.branchNetworkTimeout

  open val branchTimeout: Long?
    get() = android?.properties?.branchTimeout

  class Alerts {
    val title: String? = null
    val messageId: String? = null
    val imageUrl: String? = null
    val messageType: String? = null
    val primaryActionUrl: String? = null
    val primaryActionTitle: String? = null
  }

  /**
   * Both a missing info block and an info block without a version give 0, because Info.version
   * also defaults to 0.
   */
  open val appconfigVersion: Int
    get() = android?.info?.version ?: 0

  open fun getCertificates(): Array<Certificate>? = android?.certificates

  open fun getVersion(): Version? = android?.version

  /**
   * The first entry whose test equals name wins, and any later duplicates are ignored; the result
   * is null when there is no match or the option is unset.
   */
  open fun getABTestOption(name: String): String? {
    val abTests: Array<ABTest>? = android?.abTests
    return abTests?.find { test -> test.test == name }?.option
  }

  /**
   * The result is never null: a null, empty or whitespace-only name, or a name with no match,
   * yields a new Endpoint with a null url and external false, so callers must check url.
   */
  open fun getEndpoint(name: String?): Endpoint {
    return name?.takeIf { it.isNotBlank() }?.let { endpointName ->
      android?.endpoints?.find { it.name == endpointName }
    } ?: Endpoint()
  }

  open fun getMessages(): Array<MessageBody>? = android?.messages

  /**
   * Returns the first enabled message of the given type.
   */
  open fun getMessage(type: String?): MessageBody? {
    // A null or blank type returns null without scanning, so no message can be found by a blank
    // type.
    if (type.isNullOrBlank()) return null
    return android?.messages?.firstOrNull { type == it.messageType && it.enabled }
  }

  /**
   * The safe-for-later, data-capture and NPS getters return null when their section or key is
   * absent, which leaves any defaulting to the caller.
   */
  open fun getSafeForLaterExpiryTime(): Long? =
    android?.properties?.safeForlater?.expiry

  open fun getSafeForLaterOfflineAddTimeout(): Long? =
    android?.properties?.safeForlater?.offlineAddTimeout

  open fun getSafeForLaterOfflineJobDelay(): Long? =
    android?.properties?.safeForlater?.offlineJobDelay

  open fun getDataCaptureDaysToShowAgain(): Int? =
    android?.properties?.dataCapture?.daysToShowAgain

  open fun getDataCaptureOfflineJobDelay(): Int? =
    android?.properties?.dataCapture?.offlineJobDelay

  open fun getNpsSurveyShowDelay(): Double? =
    android?.properties?.npsSurvey?.secondsDelay

  open fun getNpsSurveyDaysAfterDismissal(): Long? =
    android?.properties?.npsSurvey?.daysAfterDismissal

  open fun getNpsSurveyDaysAfterCompletion(): Long? =
    android?.properties?.npsSurvey?.daysAfterCompletion

  /**
   * Unlike the other NPS getters, this one falls back to 0.0 when chance or its section is
   * missing.
   */
  open fun getNpsSurveyPercentage(): Double =
    android?.properties?.npsSurvey?.chance ?: 0.0

  open fun getNpsMandatoryList(): Array<String>? =
    android?.properties?.npsSurvey?.mandatory

  open fun getDigitalId(): DigitalIdProperties? =
    android?.properties?.digitalId

  /**
   * Returns the configured default VelveRix location, or an empty string if none is set.
   */
  open fun getVelveRixDefaultLocation(): String =
    android?.properties?.velveRix?.defaultLocation ?: ""

  class ABTest {
    var test: String? = null
    var option: String? = null
  }

  /**
   * The arrays start empty, so when a key is absent from the JSON the lookups find nothing instead
   * of dereferencing null.
   */
  open class Android {
    open val info: Info? = null
    open val messages: Array<MessageBody> = arrayOf()
    open val certificates: Array<Certificate> = arrayOf()

    /**
     * Binds the JSON key "forceUpgrade"; getVersion returns this value.
     */
    @field:SerializedName("forceUpgrade")
    open val version: Version? = null
    open val endpoints: Array<Endpoint> = arrayOf()
    open val properties: Properties? = null
    open val featureToggles: Array<Feature> = arrayOf()
    open val abTests: Array<ABTest> = arrayOf()
  }

  class Info {
    val version: Int = 0
    val date: String? = null
  }

  /**
   * enabled defaults to false, so getMessage skips any message that does not set it.
   */
  open class MessageBody {
    open val messageTitle: String? = null
    open val messageContent: String? = null
    open val messageType: String? = null
    open val deprecatedOsVersion: Int = 0
    open val isObstructive: Boolean = false
    open val enabled: Boolean = false

    companion object {
      const val DEPRECATED_OS = "deprecatedOS"
      const val GLOBAL = "global"
    }
  }

  class Certificate {
    val domain: String? = null
    val pins: Array<String> = arrayOf()
    val pinsC1: Array<String> = arrayOf()
  }

  /**
   * Notification groups for push notifications
   */
  open class NotificationGroups {
    open var id: String? = null

    // Name to show to the user on the UI.
    open var displayName: String? = null
  }

  data class DigitalIdProperties(val cardNumberStates: List<String>?) {
    /**
     * Both sides are trimmed and lowercased, so " NSW " matches "nsw". A blank state, or a null
     * cardNumberStates, returns false.
     */
    fun isCardNumberEnabled(state: String) : Boolean {
      val cleanTrimState = state.trim().lowercase()
      return cleanTrimState.isNotEmpty() && cardNumberStates?.firstOrNull {
        it.trim().lowercase() == cleanTrimState
      } != null
    }
  }

  open class Properties {
    open val branchNetworkTimeout: Int? = null
    open val branchTimeout: Long? = null
    open val cssoProperties: CssoProperties? = null
    open val dataCapture: DataCaputure? = null
    open val season: String? = null
    open val localNotification: LocalNotification? = null
    open val safeForlater: SafeForLater? = null
    open val npsSurvey: NPSSurvey? = null
    open val promotion: Promotion? = null
    open val geoFence: GeoFence? = null
    open val velveRix: VelveRix? = null
    open val digitalId: DigitalIdProperties? = null
    open val pushNotificationSettings: List<Channel> = emptyList()
    open val notificationGroups: List<NotificationGroups> = emptyList()

    /**
     * Binds the JSON key "ui"; getUiMessages searches this list.
     */
    @SerializedName("ui") open val uiMessages: List<UiMessage> = emptyList()
  }

  open class UiMessage {
    companion object {
      const val WARNING = "warning"
      const val INFO = "info"
    }

    open val name: String? = null
    open val message: String? = null
    open val messageType: String? = null
    open val version: Int? = null
    open val enabled: Boolean = false

    /**
     * Valid when the version ceiling is absent or appVersion is at or below it, and a message is
     * present. With version 120, app 120 is valid and app 121 is not. enabled is not checked here.
     */
    open fun isValid(appVersion: Int): Boolean {
      val version = version
      return (version == null || appVersion <= version) && message != null
    }
  }

  /**
   * Returns the first exact name match with no version or enabled filtering; callers must apply
   * isValid and enabled themselves.
   */
  open fun getUiMessages(name: String?): UiMessage? {
    if (name.isNullOrBlank()) return null
    return android?.properties?.uiMessages?.find { it.name == name }
  }

  class CssoProperties {
    val authErrorTimeout: Long? = null
  }

  class DataCaputure {
    val daysToShowAgain: Int? = null
    val offlineJobDelay: Int? = null
  }

  class VelveRix {
    val defaultLocation: String? = null
  }

  class SafeForLater {
    val expiry: Long? = null
    val offlineAddTimeout: Long? = null
    val offlineJobDelay: Long? = null
  }

  class LocalNotification {
    val startHour: Int? = null
    val endHour: Int? = null
  }

  class NPSSurvey {
    val secondsDelay: Double? = null
    val daysAfterDismissal: Long? = null
    val daysAfterCompletion: Long? = null
    val chance: Double? = null
    val mandatory: Array<String>? = null
  }

  class Promotion {
    val imageUrl: String? = null
    val title: String? = null
    val subtitle: String? = null
    val uri: String? = null
    val identifier: String? = null
    val uriName: String? = null
  }

  class GeoFence {
    /**
     * radius and throttle are primitives that default to 0, so the geofence getters give 0 when
     * the section exists but the key is missing, and null only when the section itself is absent.
     */
    val radius: Int = 0
    val throttle: Long = 0
    val awarenessActivity: String? = null
  }

  /**
   * Each geofence getter reads one field of the geoFence section independently, with no validation
   * of its value.
   */
  open val geoFenceRadius: Int?
    get() {
      return android?.properties?.geoFence?.radius
    }

  open val geoFenceNotificationThrottle: Long?
    get() {
      return android?.properties?.geoFence?.throttle
    }

  open val geoFenceAwarenessActivity: String?
    get() {
      return android?.properties?.geoFence?.awarenessActivity
    }

  /**
   * Each promotion getter returns one field on its own; promotionLinkTitle reads uriName. Any
   * field can be null while the others are set.
   */
  open val promotionId: String?
    get() {
      return android?.properties?.promotion?.identifier
    }

  open val promotionImageUrl: String?
    get() {
      return android?.properties?.promotion?.imageUrl
    }

  open val promotionTitle: String?
    get() {
      return android?.properties?.promotion?.title
    }

  open val promotionSubTitle: String?
    get() {
      return android?.properties?.promotion?.subtitle
    }

  open val promotionUri: String?
    get() {
      return android?.properties?.promotion?.uri
    }

  open val promotionLinkTitle: String?
    get() {
      return android?.properties?.promotion?.uriName
    }

  open val localNotification: LocalNotification?
    get() {
      return android?.properties?.localNotification
    }

  /**
   * The first toggle with a matching name decides the result; a missing toggle, or a missing
   * android block, reads as disabled.
   */
  open fun hasFeature(name: String?): Boolean {
    val featureToggles: Array<Feature>? = android?.featureToggles
    return featureToggles?.find { toggle -> toggle.name == name }?.enabled ?: false
  }

  /**
   * Only the first matching Feature is changed, and it is changed in place. Because hasFeature
   * also reads only the first match, a duplicate entry further down never affects the result. An
   * unknown name does nothing.
   */
  open fun disableFeature(name: String) {
    val featureToggles = android?.featureToggles ?: return
    val feature = featureToggles.find { it.name == name }
    feature?.enabled = false
  }

  // Defaults to one day in milliseconds
  open val cssoAuthErrorTimeout: Long
    get() = android?.properties?.cssoProperties?.authErrorTimeout ?: 86400000L

  /**
   * Get the push notification channels
   */
  open val channels: List<Channel>?
    get() {
      return android?.properties?.pushNotificationSettings
    }

  open val notificationGroups: List<NotificationGroups>?
    get() {
      return android?.properties?.notificationGroups
    }

  /**
   * Gets the channel ID of the push notification based on the push template.
   */
  open fun getChannelId(templateName: String?): String? {
    // Channels are searched in list order, and the first whose templateNames contains the template
    // exactly supplies the id. A template listed in two channels therefore resolves to the earlier
    // one.
    if (templateName.isNullOrBlank()) return null
    return android?.properties?.pushNotificationSettings?.let { channels ->
      channels.firstOrNull { channel ->
        channel.templateNames.any { it == templateName }
      }?.channelId
    }
  }

  /**
   * Every constructor parameter has a default, which lets the class be built with no arguments.
   */
  class Channel(
    var channelId: String? = null,
    var channelName: String? = null,
    var templateNames: Array<String> = emptyArray(),
    var importance: Int = 0
  )

  open class Endpoint {
    open val name: String? = null

    open val external: Boolean = false

    open val url: String? = null

    companion object {
      const val TERMS_AND_CONDITIONS = "Terms and conditions"
      const val COLLECTION_DETAILS_HELP = "Collection Details Help"
      const val HELP_AND_SUPPORT = "Help & support"
      const val MISSING_ITEMS = "Missing items"
      const val DIGITAL_ID_PRIVACY_NOTICE = "Digital iD Privacy Notice"
      const val DIGITAL_ID_TERMS = "Digital iD terms of use"
      const val EDD_TIME_WINDOW = "Edd time window"
      const val NOTIF_PREFS_MANAGE = "Notification preferences manage"
      const val NOTIF_PREFS_MEANINGS = "Notification preferences FAQ link"
      const val PAY_BILL_TERMS = "PayBill terms"
      const val CARBON_NEUTRAL = "Carbon neutral parcel delivery"
      const val PO_BOX_RENEW = "Renew PO Box"
      const val PO_BOX_MANAGE = "Manage PO Box"
      const val POB_REWARDS = "POB rewards"
      const val FAILED_REDIRECT_LEARN_MORE = "Failed Redirect learn more"
      const val CONTEXTUAL_HELP = "Help & Support contextual help"
      const val CONTEXTUAL_HELP_MISSING_ITEM = "I haven't received this item"
      const val CONTEXTUAL_HELP_MISSING_ITEM_UNAUTHENTICATED = "I haven't received this item unauthenticated"
      const val CONTEXTUAL_HELP_DELIVERY_ISSUE = "Delivery Issue link"
      const val CONTEXTUAL_HELP_PARTIAL_LINK = "Partial Delivery FAQ link"
      const val CONTEXTUAL_HELP_ANON_HELP = "Anonymous Help link"
      const val DELETE_ACCOUNT = "Delete account"
      const val LEAVE_IN_SAFE_PLACE_LEARN_MORE = "Leave in safe place learn more"
      const val MYPOST_PRIVACY_NOTICE = "MyPost Privacy Notice"
      const val MYPOST_ACCOUNT_TERMS = "MyPost Account"
      const val MYPOST_DELIVERIES_TERMS = "MyPost Deliveries"
      const val MYPOST_BUSINESS ="Mypost business"
      const val MYPOST_BUSINESS_BASE ="Mypost business base"
      const val MYPOST_BUSINESS_DASHBOARD ="Mypost business dashboard"
      const val CURRENT_ENQUIRIES = "Current enquiries"
      const val NO_EVENT = "No event"
      const val VERIFY_MOBILE_FRAUD = "Verify on website"
      const val ATTEMPTED_DELIVERY_IMAGE_LEARN_MORE = "Why we take attempted delivery photo"
      const val ARTICLE_UNMATCHED_LEARN_MORE = "Article unmatched learn more"
      const val SAFE_DROP_NOT_MATCHING_LEARN_MORE = "Safe drop not matching learn more"
      const val INLINE_POSTCODE_EDD_LEARN_MORE = "Inline edd learn more"
      const val ADD_ARTICLE_INVALID_LEARN_MORE = "Add article invalid learn more"
      const val ADD_ARTICLE_NOTTRACKABLE_LEARN_MORE = "Add article nottrackable learn more"
    }
  }

  open class Version {
    open val from: String? = null
    open val to: String? = null
    open val msg: String? = null
    open val link: String? = null
    open val linkText: String? = null

    /**
     * A "*" or null bound opens that end: from becomes 0 and to becomes appVersion+1. Both ends
     * are inclusive. With from "100" and to "*", app 105 warns and app 99 does not. Any other
     * non-numeric bound makes toInt throw NumberFormatException.
     */
    open fun isWarningRequired(appVersion: Int): Boolean {
      val from = from
      val to = to
      val fromVersion = if ("*" == from || from == null) 0 else from.toInt()
      val toVersion = if ("*" == to || to == null) appVersion + 1 else to.toInt()
      return fromVersion <= appVersion && appVersion <= toVersion
    }
  }

  class Feature {
    /**
     * This is a var so that disableFeature can switch a toggle off after it has been deserialized.
     */
    var enabled: Boolean = false
    var name: String? = null

    companion object {
      const val SAVE_FOR_LATER = "save_for_later"
    }
  }
}
