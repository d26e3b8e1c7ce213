/*
 * Holds a consumer's name, apcn and delivery preferences, read through Gson using the JSON keys in
 * each @SerializedName. Every field is nullable and starts as null, so a key missing from the JSON
 * leaves its field null.
 */
package au.com.zenroto.android.feature.postlogin.model

import com.google.gson.annotations.SerializedName

class OnboardingDeliveryPreference {

  /**
   * Stays null when the JSON carries no deliveryPreferences object.
   */
  @SerializedName("deliveryPreferences") var deliveryPreferences : DeliveryPreferences? = null
  @SerializedName("firstName") var firstName : String? = null
  @SerializedName("lastName") var lastName : String? = null
  @SerializedName("apcn") var apcn : String? = null

  inner class DeliveryPreferences {
    @SerializedName("heightMoreThan05M")
    var heightMoreThan05M : Boolean? = null

    @SerializedName("heightLessThan15M")
    var heightLessThan15M : Boolean? = null

    @SerializedName("velveRixInstruction")
    var velveRixInstruction : String? = null
  }
}
