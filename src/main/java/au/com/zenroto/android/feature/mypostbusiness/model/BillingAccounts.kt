/*
 * One billing account record, with its creation date kept as an unparsed String.
 */
package au.com.zenroto.android.feature.mypostbusiness.model

data class BillingAccounts(
    val billing_account_id: Int,
    val name: String,
    val type: String,
    val authorised: Boolean,
    val created_date: String
)
