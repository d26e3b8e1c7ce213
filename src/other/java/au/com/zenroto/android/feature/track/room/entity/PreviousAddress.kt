package au.com.zenroto.android.feature.track.room.entity

/**
 * Adds no members. It keeps previous addresses a distinct BaseAddress subclass.
 */
class PreviousAddress : BaseAddress()
