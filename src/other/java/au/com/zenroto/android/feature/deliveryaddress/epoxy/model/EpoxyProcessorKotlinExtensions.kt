/*
 * Kotlin builder-style helpers for Epoxy's ModelCollector, one per generated model class. Each
 * creates a fresh model_ instance, runs the caller's block on it through the generated builder
 * interface so attributes such as id or name are set, and only then adds it to the collector.
 * Calling one inside a controller's build appends a single model in call order, so rows appear in
 * the order these functions run.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy.model

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.accountHeader(modelInitializer: AccountHeaderModelBuilder.() -> Unit) {
    val model = AccountHeaderModel_()
    // The initializer runs before add so the model is fully configured before the collector
    // receives it.
    model.modelInitializer()
    this.add(model)
}

fun ModelCollector.addressBookHeader(modelInitializer: AddressBookHeaderModelBuilder.() -> Unit) {
    val model = AddressBookHeaderModel_()
    model.modelInitializer()
    this.add(model)
}

fun ModelCollector.addressBookItem(modelInitializer: AddressBookItemModelBuilder.() -> Unit) {
    val model = AddressBookItemModel_()
    model.modelInitializer()
    this.add(model)
}

fun ModelCollector.collectionPointEducationItem(modelInitializer: CollectionPointEducationItemModelBuilder.() -> Unit) {
    val model = CollectionPointEducationItemModel_()
    model.modelInitializer()
    this.add(model)
}

fun ModelCollector.pOBoxPlusItem(modelInitializer: POBoxPlusItemModelBuilder.() -> Unit) {
    val model = POBoxPlusItemModel_()
    model.modelInitializer()
    this.add(model)
}

fun ModelCollector.pOBoxRewardsItem(modelInitializer: POBoxRewardsItemModelBuilder.() -> Unit) {
    val model = POBoxRewardsItemModel_()
    model.modelInitializer()
    this.add(model)
}
