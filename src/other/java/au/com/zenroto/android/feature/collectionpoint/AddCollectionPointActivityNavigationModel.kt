package au.com.zenroto.android.feature.collectionpoint

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import kotlin.jvm.JvmField

/**
 * Options read by AddCollectionPointActivity when it builds its flows.
 */
class AddCollectionPointActivityNavigationModel : BaseActivityNavigationModel() {

    // collection point filter, e.g. PARCEL_LOCKER or PARCEL_COLLECT
    lateinit var filter: String

    // show a cancel option in the flow
    @JvmField
    var showCancelOption: Boolean = false

    // show context help
    @JvmField
    var showContextHelp: Boolean = false

    // use a fixed collection point without showing search screen
    @JvmField
    var fixedCollectionPoint: CollectionPoint? = null

    // use up navigation button rather than close button
    @JvmField
    var showUpButton: Boolean = false

    // optional result callback
    @JvmField
    var onCollectionPointUpdatedListenerClass: String? = null

    // optional leprechaun error callback
    @JvmField
    var leprechauneProviderClass: String? = null

    /**
     * Copied onto AddCollectionPointFinishFlow each time the initial flow opens.
     */
    @JvmField
    var isFromRedirect: Boolean = false

    /**
     * Nullable; null behaves like false on close.
     */
    @JvmField
    var isDeepLink: Boolean? = false
}
