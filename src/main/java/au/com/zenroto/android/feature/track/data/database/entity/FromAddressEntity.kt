/*
 * Gives BaseAddress a distinct FromAddressEntity type, adding no fields or behaviour of its own.
 */
package au.com.zenroto.android.feature.track.data.database.entity

class FromAddressEntity : BaseAddress()
