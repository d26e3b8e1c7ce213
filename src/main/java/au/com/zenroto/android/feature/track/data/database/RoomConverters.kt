package au.com.zenroto.android.feature.track.data.database

class RoomConverters
