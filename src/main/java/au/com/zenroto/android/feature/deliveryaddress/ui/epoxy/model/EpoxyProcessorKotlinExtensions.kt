/*
 * Lets Epoxy models be added to a ModelCollector from a builder block: each function creates a new
 * model of the underscore-suffixed class, applies the caller's initializer and adds the model.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model

import com.airbnb.epoxy.ModelCollector

/**
 * The initializer runs inside apply before add, so the collector receives a model that is already
 * configured.
 */
fun ModelCollector.accountHeader(
    modelInitializer: AccountHeaderModelBuilder.() -> Unit
) = add(
    AccountHeaderModel_()
        .apply(modelInitializer)
)

fun ModelCollector.addressBookHeader(
    modelInitializer: AddressBookHeaderModelBuilder.() -> Unit
) = add(
    AddressBookHeaderModel_()
        .apply(modelInitializer)
)

fun ModelCollector.addressBookItem(
    modelInitializer: AddressBookItemModelBuilder.() -> Unit
) = add(
    AddressBookItemModel_()
        .apply(modelInitializer)
)

fun ModelCollector.collectionPointEducationItem(
    modelInitializer: CollectionPointEducationItemModelBuilder.() -> Unit
) = add(
    CollectionPointEducationItemModel_()
        .apply(modelInitializer)
)

fun ModelCollector.pOBoxPlusItem(
    modelInitializer: POBoxPlusItemModelBuilder.() -> Unit
) = add(
    POBoxPlusItemModel_()
        .apply(modelInitializer)
)
