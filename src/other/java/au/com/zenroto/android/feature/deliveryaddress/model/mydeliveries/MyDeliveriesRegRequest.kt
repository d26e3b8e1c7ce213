/*
 * A request payload that carries one flag, the user's marketing opt-in choice.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.mydeliveries

class MyDeliveriesRegRequest(
    var marketingOptIn: Boolean
)
