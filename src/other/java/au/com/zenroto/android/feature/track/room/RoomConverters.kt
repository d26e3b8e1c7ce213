/*
 * Empty class with no members; it defines no type conversions.
 */
package au.com.zenroto.android.feature.track.room

class RoomConverters
