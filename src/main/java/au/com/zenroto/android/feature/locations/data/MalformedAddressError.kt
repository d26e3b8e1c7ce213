package au.com.zenroto.android.feature.locations.data

/**
 * A place's details could not be fetched, so no address can be built from it.
 */
class MalformedAddressError : Exception()
