package au.com.zenroto.android.feature.track.room.entity

/**
 * Adds no members. It gives from-addresses a type separate from other BaseAddress subclasses.
 */
class FromAddress : BaseAddress()
