/*
 * Holds the navigation options that AddCollectionPointActivity reads to set up its flows and
 * deliver results. filter is lateinit, so it must be set before use. The two String fields hold
 * scope names used for Toothpick lookups.
 */
package au.com.zenroto.android.feature.collectionpoint.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint

class AddCollectionPointActivityNavigationModel : BaseActivityNavigationModel() {


    lateinit var filter: String
    @JvmField var isDeepLink: Boolean? = false

    @JvmField var showUpButton = false

    @JvmField var showCancelOption = false

    @JvmField var showContextHelp = false

    @JvmField var fixedCollectionPoint: CollectionPoint? = null

    @JvmField var leprechauneProviderClass: String? = null

    @JvmField var onCollectionPointUpdatedListenerClass: String? = null

    @JvmField var isFromRedirect = false


}
