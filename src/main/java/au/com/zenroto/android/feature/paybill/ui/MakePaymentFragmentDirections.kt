/*
 * Holds the one navigation action out of the make payment screen, which leads to its result screen
 * and carries no arguments.
 */
package au.com.zenroto.android.feature.paybill.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Navigation directions out of the make payment screen once the payment flow completes.
 */
object MakePaymentFragmentDirections {
    fun actionMakePaymentFragmentToMakePaymentResultFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_makePaymentFragment_to_makePaymentResultFragment)
}
