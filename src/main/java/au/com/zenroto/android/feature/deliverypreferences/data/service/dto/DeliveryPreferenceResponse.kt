/*
 * Update response; only the email-sent flag, starting false, is read.
 */
package au.com.zenroto.android.feature.deliverypreferences.data.service.dto

class DeliveryPreferenceResponse {
    var isEmailSent: Boolean = false
}
