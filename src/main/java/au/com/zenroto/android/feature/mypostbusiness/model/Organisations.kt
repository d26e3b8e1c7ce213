/*
 * Immutable data class grouping an organisation's identifying details, account type and addresses
 * with its lists of related services, assets, billing accounts and contacts.
 */
package au.com.zenroto.android.feature.mypostbusiness.model

data class Organisations(
    val id: String,
    val apbcn: String,
    val name: String,
    val accountType: AccountType,
    val services: List<String>,
    val aliases: List<String>,
    val assets: List<Assets>,
    val billingAccounts: List<BillingAccounts>,
    val addresses: Addresses,
    val contacts: List<Contacts>
)
