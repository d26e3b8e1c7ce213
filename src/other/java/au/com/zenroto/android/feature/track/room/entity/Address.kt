package au.com.zenroto.android.feature.track.room.entity

/**
 * All columns come from BaseAddress. This subclass only gives the entity a table of its own.
 */
class Address : BaseAddress()
