/*
 * Pairs an account type id with whether it is a charge account.
 */
package au.com.zenroto.android.feature.mypostbusiness.model

data class AccountType(
    val id: String,
    val isChargeAccount: Boolean
)
