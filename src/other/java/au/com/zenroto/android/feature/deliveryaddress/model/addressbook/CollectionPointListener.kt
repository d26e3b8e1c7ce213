/*
 * Selection, add and result callbacks; each has an empty default body, so implementers override
 * only what they need.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.addressbook

interface CollectionPointListener {
    fun onSelected(collectionPoint: CollectionPoint) {}
    fun onAddSuccess(cp: CollectionPoint?) {}
    fun onReturnResult(done: Boolean, updatedResult: CollectionPoint?) {}
}
