/*
 * Callbacks for existence results, additions and selections, each with an empty default body.
 */
package au.com.zenroto.android.feature.deliveryaddress.model

interface CollectionPointListener {
    fun onReturnResult(cpExists: Boolean, cp: CollectionPoint?) {}
    fun onAddSuccess(collectionPoint: CollectionPoint?) {}
    fun onSelected(collectionPoint: CollectionPoint) {}
}
