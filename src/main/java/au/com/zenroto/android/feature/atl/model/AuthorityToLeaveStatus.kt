/*
 * Being a data class, equality covers all four fields, but the nested AuthorityToLeave is compared
 * by reference.
 */
package au.com.zenroto.android.feature.atl.model

data class AuthorityToLeaveStatus(
        var consignmentId: String? = null,
        var updatedAt: String? = null,
        var href: String? = null,
        var authorityToLeave: AuthorityToLeave? = null
)
