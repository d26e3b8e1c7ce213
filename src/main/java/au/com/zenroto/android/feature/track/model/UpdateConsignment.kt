package au.com.zenroto.android.feature.track.model

/**
 * An [Update] of a [Consignment].
 */
class UpdateConsignment(consignment: Consignment) : Update<Consignment>(consignment)
