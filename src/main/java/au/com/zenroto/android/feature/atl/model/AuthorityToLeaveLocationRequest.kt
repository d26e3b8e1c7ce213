/*
 * Immutable request that carries only the code of the chosen location.
 */
package au.com.zenroto.android.feature.atl.model

class AuthorityToLeaveLocationRequest(val locationCode: String)
