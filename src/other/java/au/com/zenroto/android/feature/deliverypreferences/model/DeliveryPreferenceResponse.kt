/*
 * Reply to the preferences PUT, carrying only whether an email was sent.
 */
package au.com.zenroto.android.feature.deliverypreferences.model

class DeliveryPreferenceResponse {

    var isEmailSent: Boolean = false
}
