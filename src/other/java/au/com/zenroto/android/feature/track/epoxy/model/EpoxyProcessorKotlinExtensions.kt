/*
 * Adds Kotlin DSL helpers for building the track list inside an Epoxy ModelCollector. Each helper
 * creates the concrete underscored model, runs the caller's initializer block on it through the
 * builder interface, and adds it to the collector. Models are added in call order, so the order of
 * these calls sets the order of the list.
 */
package au.com.zenroto.android.feature.track.epoxy.model

import com.airbnb.epoxy.ModelCollector

@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
inline fun ModelCollector.epoxyListFooter(modelInitializer: EpoxyListFooterBuilder.() -> Unit) {
    val footer = EpoxyListFooter_()
    // The initializer runs before add, so every attribute is set before the collector receives the
    // model.
    footer.modelInitializer()
    add(footer)
}

@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
inline fun ModelCollector.epoxyListGap(modelInitializer: EpoxyListGapBuilder.() -> Unit) {
    val footer = EpoxyListGap_()
    footer.modelInitializer()
    add(footer)
}

@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
inline fun ModelCollector.epoxyListHeader(modelInitializer: EpoxyListHeaderBuilder.() -> Unit) {
    val footer = EpoxyListHeader_()
    footer.modelInitializer()
    add(footer)
}

@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
inline fun ModelCollector.epoxyOfflineArticles(modelInitializer: EpoxyOfflineArticlesBuilder.() -> Unit) {
    val articles = EpoxyOfflineArticles_()
    articles.modelInitializer()
    add(articles)
}

@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
inline fun ModelCollector.epoxyArticles(modelInitializer: EpoxyArticlesBuilder.() -> Unit) {
    val articles = EpoxyArticles_()
    articles.modelInitializer()
    add(articles)
}

@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
inline fun ModelCollector.epoxySmartMessage(modelInitializer: EpoxySmartMessageModelBuilder.() -> Unit) {
    val message = EpoxySmartMessageModel_()
    message.modelInitializer()
    add(message)
}
