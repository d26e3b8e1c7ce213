/*
 * Groups a list of collection points into one object.
 */
package au.com.zenroto.android.feature.deliveryaddress.model

class GeoCollectionPoints(
    val collectionPoints: List<CollectionPoint>
)
