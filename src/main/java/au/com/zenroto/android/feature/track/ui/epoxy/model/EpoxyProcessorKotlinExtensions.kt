package au.com.zenroto.android.feature.track.ui.epoxy.model

/**
 * Adds an EpoxyArticles_ model set up by [modelInitializer].
 */
fun com.airbnb.epoxy.ModelCollector.epoxyArticles(modelInitializer:
    EpoxyArticlesBuilder.() -> Unit
) {
    // Every attribute, and the id Epoxy controllers require, must be set inside modelInitializer,
    // because the model is added as soon as it returns.
    add(EpoxyArticles_().apply { modelInitializer() })
}

/**
 * Adds an EpoxyListFooter_ model set up by [modelInitializer].
 */
fun com.airbnb.epoxy.ModelCollector.epoxyListFooter(modelInitializer:
    EpoxyListFooterBuilder.() -> Unit) {
    add(EpoxyListFooter_().apply { modelInitializer() })
}

/**
 * Adds an EpoxyListGap_ model set up by [modelInitializer].
 */
fun com.airbnb.epoxy.ModelCollector.epoxyListGap(modelInitializer: EpoxyListGapBuilder.() -> Unit) {
    // onFooterClick must be set here, or a tap on the gap image throws.
    add(EpoxyListGap_().apply { modelInitializer() })
}

/**
 * Adds an EpoxyListHeader_ model set up by [modelInitializer].
 */
fun com.airbnb.epoxy.ModelCollector.epoxyListHeader(modelInitializer:
    EpoxyListHeaderBuilder.() -> Unit) {
    add(EpoxyListHeader_().apply { modelInitializer() })
}

/**
 * Adds an EpoxyOfflineArticles_ model set up by [modelInitializer].
 */
fun com.airbnb.epoxy.ModelCollector.epoxyOfflineArticles(modelInitializer:
    EpoxyOfflineArticlesBuilder.() -> Unit) {
    add(EpoxyOfflineArticles_().apply { modelInitializer() })
}

/**
 * Adds an EpoxySmartMessageModel_ model set up by [modelInitializer].
 */
fun com.airbnb.epoxy.ModelCollector.epoxySmartMessage(modelInitializer:
    EpoxySmartMessageModelBuilder.() -> Unit
) {
    add(EpoxySmartMessageModel_().apply { modelInitializer() })
}
