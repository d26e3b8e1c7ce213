/*
 * Pairs a requested id with the consignment loaded or the exception raised.
 */
package au.com.zenroto.android.feature.track.model

class ConsignmentWrapper(val idRequested: String?, val consignment: Consignment? = null, val exception: Exception? = null, val idsRequestedList:List<String> = emptyList())
