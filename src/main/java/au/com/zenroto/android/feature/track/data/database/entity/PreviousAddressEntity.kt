/*
 * Gives BaseAddress a separate type for previous addresses, adding no members.
 */
package au.com.zenroto.android.feature.track.data.database.entity

class PreviousAddressEntity : BaseAddress()
