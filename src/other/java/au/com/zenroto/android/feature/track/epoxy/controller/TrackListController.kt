/*
 * Builds an Epoxy list of tracked consignments: a header that may carry an outage message, an
 * optional smart-message card, one row per consignment, a sign-up footer for logged-out users, and
 * a closing gap view. Callers push changes through the update, remove and hide methods. Each one
 * replaces the cached inputs and calls setData with all three, so every rebuild sees the latest
 * consignments, smart messages and outage message together. The smart-message model is created
 * once and reused across rebuilds, with a flag carrying its animation state between builds.
 * Because init is itself @Inject, it runs after field injection, when the injected model fields
 * are set.
 */
package au.com.zenroto.android.feature.track.epoxy.controller

import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.smartmessage.view.SmartMessageItemView
import au.com.zenroto.android.feature.track.epoxy.model.EpoxyArticles_
import au.com.zenroto.android.feature.track.epoxy.model.EpoxyListFooter_
import au.com.zenroto.android.feature.track.epoxy.model.EpoxyListGap
import au.com.zenroto.android.feature.track.epoxy.model.EpoxyListHeader
import au.com.zenroto.android.feature.track.epoxy.model.EpoxyListHeader_
import au.com.zenroto.android.feature.track.epoxy.model.EpoxyOfflineArticles_
import au.com.zenroto.android.feature.track.epoxy.model.EpoxySmartMessageModel
import au.com.zenroto.android.feature.track.epoxy.model.EpoxySmartMessageModelBuilder
import au.com.zenroto.android.feature.track.epoxy.model.EpoxySmartMessageModel_
import au.com.zenroto.android.feature.track.epoxy.model.OutageMessage
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.OfflineConsignment
import au.com.zenroto.android.feature.track.view.list.ActionableTrackItemListener
import au.com.zenroto.microservice.smartmessage.model.SmartMessage
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed3EpoxyController
import javax.inject.Inject
import toothpick.Toothpick

class TrackListController :
    Typed3EpoxyController<List<Consignment>, List<SmartMessage>, OutageMessage>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var callback: AnalyticsTrackCallback

    @Inject
    lateinit var navigationHelper: INavigationHelper

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var trackItemListener: ActionableTrackItemListener

    @Inject
    lateinit var epoxyListGap: EpoxyListGap

    var outageMessageListener: EpoxyListHeader.OutageMessageListener? = null

    /**
     * Cached copies of the three inputs given to setData; hasData and hasValidConsignment read
     * these fields, not the buildModels parameters.
     */
    private var consignments: MutableList<Consignment>? =
        mutableListOf()
    private var smartMessages: MutableList<SmartMessage>? = mutableListOf()
    private var outageMessage: OutageMessage? = null
    private var displayFooter = false

    /**
     * Injects the root scope into every @Inject field whose type derives from an EpoxyModel.
     */
    @Inject
    fun init() {
        val s = Toothpick.openScope("rootscope")
        EpoxyModel::class.java.let { epoxyClass ->
            TrackListController::class.java.declaredFields.forEach {
                // Only fields marked @Inject whose type's superclass is EpoxyModel or a subclass
                // of it qualify, so fields such as context or credentialStore are skipped.
                if (it.type.superclass != null && epoxyClass.isAssignableFrom(it.type.superclass) && it.getAnnotation(
                        Inject::class.java
                    ) != null
                ) {
                    try {
                        // it[this] reads the field's current value through reflection; an
                        // IllegalAccessException is printed and that field is left uninjected.
                        Toothpick.inject(it[this], s)
                    } catch (ex: IllegalAccessException) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    var smartMessageListener: SmartMessageItemView.SmartMessageViewListener? = null
    var epoxySmartMessageModel: EpoxySmartMessageModel? = null

    /**
     * Creates the EpoxySmartMessageModel on first use and reports its measured height to the
     * listener; afterwards the existing model is added again.
     */
    private fun initEpoxySmartMessage(smartMessages: List<SmartMessage>?) {
        // The first build with messages creates the model, and epoxySmartMessage adds it to the
        // controller immediately.
        if (epoxySmartMessageModel == null) {
            epoxySmartMessageModel = epoxySmartMessage {
                id(R.layout.view_card_smart_message.toLong())
                smartMessages(smartMessages)
                listener(smartMessageListener)
            }
            epoxySmartMessageModel?.let {
                // The measured card height is reported to the listener only on creation, not on
                // later reuse.
                smartMessageListener?.onIndexSelected(it.measureHeight(context))
                // Trace: build 1 creates the model (flag false); build 2 re-adds it and sets the
                // flag; build 3 and later re-add it and skip its animation to the end.
                skipToEndSmartMessageAnimation = false
            }
        } else {
            // On reuse the smartMessages argument is not applied; the model keeps the list it was
            // created with.
            addExistingSmartMessageModel()
        }
    }

    private var skipToEndSmartMessageAnimation = false

    /**
     * Creates an EpoxySmartMessageModel_, configures it with [modelInitializer] and adds it to
     * this controller.
     */
    private fun TrackListController.epoxySmartMessage(
        modelInitializer: EpoxySmartMessageModelBuilder.() -> Unit
    ): EpoxySmartMessageModel_ =
        EpoxySmartMessageModel_().apply(modelInitializer).apply { addTo(this@TrackListController) }

    /**
     * Adds the existing model to the model list.
     * If [skipToEndSmartMessageAnimation] is set, the animation is skipped to its end; otherwise
     * it is set so that the next add skips the animation.
     */
    private fun addExistingSmartMessageModel() {
        epoxySmartMessageModel
            ?.apply {
                addTo(this@TrackListController)
                if (skipToEndSmartMessageAnimation) {
                    this@TrackListController.playOrSkipSmartMessageAnimation(true)
                } else {
                    skipToEndSmartMessageAnimation = true
                }
            }
    }

    /**
     * With the default false the animation plays; passing true jumps it to its end.
     */
    fun playOrSkipSmartMessageAnimation(skipAnimation: Boolean = false) {
        epoxySmartMessageModel?.play(skipAnimation)
    }

    override fun buildModels(
        items: List<Consignment>?,
        smartMessages: List<SmartMessage>?,
        outageMessage: OutageMessage?
    ) {
        // The header is added on every build, even when hasData is false, so it stays at the top.
        add(
            EpoxyListHeader_()
                .id("header")
                .apply {
                    // For example, with an outage set but no items, the header receives null and
                    // shows no outage message.
                    this.outageMessage(
                        when {
                            items.isNullOrEmpty() -> null
                            else -> outageMessage
                        }
                    )
                    listener(outageMessageListener)
                }
        )

        // hasData reads the cached fields; these match the parameters because updateData always
        // passes the fields to setData.
        if (hasData()) {
            if (!smartMessages.isNullOrEmpty()) {
                initEpoxySmartMessage(smartMessages = smartMessages)
            }

            // Consignments with a null id produce no row. OfflineConsignment is checked first and
            // gets its own model type.
            items?.forEach {
                when (it) {
                    is OfflineConsignment -> it.id?.let { id ->
                        EpoxyOfflineArticles_().id(id)
                            .offlineConsignmentWrapper(it)
                            .trackItemListener(trackItemListener)
                            .addTo(this)
                    }
                    else -> it.id?.let { id ->
                        EpoxyArticles_()
                            .id(id)
                            .consignmentWrapper(it)
                            .itemViewListener(trackItemListener)
                            .addTo(this)
                    }
                }
            }

            // The sign-up footer appears only when the user is not logged in; its id comes from a
            // layout resource so it stays stable across builds.
            if (!credentialStore.isLoggedIn()) {
                EpoxyListFooter_().id(R.layout.sign_up_banner.toLong())
                    .context(context)
                    .navigationHelper(navigationHelper)
                    .analyticsTrackCallback(callback)
                    .addTo(this)
            }
            // The same injected gap instance is reconfigured and added on each build; its image is
            // shown only while displayFooter is set.
            epoxyListGap
                .apply {
                    id(R.layout.tracklist_footer_illustration_view.toLong())
                    if (displayFooter) {
                        showImage(hasValidConsignment())
                    } else {
                        hideImage()
                    }
                }
                .addTo(this)
        }
    }

    /**
     * True if either list has an entry; a null list counts as empty.
     */
    fun hasData(): Boolean =
        consignments?.isNotEmpty() == true || smartMessages?.isNotEmpty() == true

    /**
     * True only if at least one consignment is not offline; an empty list, a null list or a list
     * of only offline items gives false.
     */
    fun hasValidConsignment(): Boolean = consignments?.any { it !is OfflineConsignment } == true

    private fun updateData() =
        setData(
            consignments,
            smartMessages,
            outageMessage
        )

    fun updateConsignments(consignments: List<Consignment>) {
        // A mutable copy lets removeConsignment change the list without touching the caller's
        // list.
        this.consignments = consignments.toMutableList()
        updateData()
    }

    fun updateSmartMessage(smartMessages: List<SmartMessage>?) {
        // A null value clears the smart messages, after which hasData depends on consignments
        // alone.
        this.smartMessages = smartMessages?.toMutableList()
        updateData()
    }

    fun updateOutageMessage(outageMessage: OutageMessage) {
        this.outageMessage = outageMessage
        updateData()
    }

    fun updateConsignment(consignment: Consignment) {
        // Replaces the entry whose id matches; with no match the list is unchanged, and a null
        // list stays null.
        consignments = consignments?.map {
            if (it.id == consignment.id) consignment else it
        }?.toMutableList()

        updateData()
    }

    fun removeConsignment(consignment: Consignment) {
        // Removal uses equals; if nothing matches, the list is unchanged but a rebuild still
        // happens.
        consignments?.remove(consignment)
        updateData()
    }

    fun hideSmartMessage() {
        // Nulling the model means the next non-empty message list creates a fresh card and
        // measures its height again.
        smartMessages = null
        epoxySmartMessageModel?.dismiss()
        epoxySmartMessageModel = null
        updateData()
    }

    fun showFooter(sync: Boolean = true, onClick: () -> Unit = {}) {
        displayFooter = true

        // The click action is set on the shared gap instance before any rebuild, so it is in place
        // when the image appears.
        epoxyListGap.setOnFooterClickAction(onClick)

        // With sync false the gap is updated in place without a rebuild; displayFooter is still
        // set, so the next build keeps the footer.
        if (sync) {
            updateData()
        } else {
            epoxyListGap.showImage(hasValidConsignment())
        }
    }

    fun hideFooter(sync: Boolean = true) {
        displayFooter = false

        if (sync) {
            updateData()
        } else {
            // Same in-place path as showFooter: the image hides now and stays hidden on later
            // builds because displayFooter is false.
            epoxyListGap.hideImage()
        }
    }
}
