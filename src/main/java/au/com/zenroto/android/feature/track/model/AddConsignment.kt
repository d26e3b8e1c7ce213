/*
 * An add operation for a consignment; when the id is null, it falls back to the consignment's own
 * id.
 */
package au.com.zenroto.android.feature.track.model

open class AddConsignment(consignment: Consignment?, id: String? = null) :
    Add<Consignment>(consignment, id = id)
