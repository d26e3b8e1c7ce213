/*
 * Keeps the tracking screen's consignments, smart messages and outage message as controller state
 * and turns them into Epoxy models. Each public update method changes that state and then calls
 * setData, which makes Epoxy call buildModels with the stored values. A build adds, in order: a
 * header, one smart-message model, one article row per consignment, a sign-in footer when logged
 * out, and a trailing gap model. The smart-message model is created once and reused across builds,
 * so its animation state lives on between updates. init injects the fields that hold Epoxy models
 * after Toothpick injection.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.controller

import android.content.Context

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.smartmessage.ui.view.SmartMessageItemView
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.OfflineConsignment
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxyListGap
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxyListHeader
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxySmartMessageModel
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxySmartMessageModelBuilder
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxySmartMessageModel_
import au.com.zenroto.android.feature.track.ui.epoxy.model.OutageMessage
import au.com.zenroto.android.feature.track.ui.epoxy.model.epoxyArticles
import au.com.zenroto.android.feature.track.ui.epoxy.model.epoxyListFooter
import au.com.zenroto.android.feature.track.ui.epoxy.model.epoxyListHeader
import au.com.zenroto.android.feature.track.ui.epoxy.model.epoxyOfflineArticles
import au.com.zenroto.android.feature.track.ui.view.list.ActionableTrackItemListener
import au.com.zenroto.microservice.smartmessage.model.SmartMessage

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed3EpoxyController

import javax.inject.Inject

import toothpick.Toothpick

class TrackListController :
    Typed3EpoxyController<List<Consignment>, MutableList<SmartMessage>, OutageMessage>() {

    @Inject
    lateinit var epoxyListGap: EpoxyListGap

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var navigationHelper: INavigationHelper

    @Inject
    lateinit var callback: AnalyticsTrackCallback

    @Inject
    lateinit var credentialStore: APCredentialStore

    private var outageMessage: OutageMessage? = null
    private var consignments: MutableList<Consignment>? = ArrayList()
    private var smartMessages: MutableList<SmartMessage>? = ArrayList()
    /**
     * Set by showFooter and hideFooter; on each build it decides whether the gap shows its image
     * or hides it.
     */
    private var displayFooter: Boolean = false
    /**
     * Cached across builds; null means the next build with smart messages creates a new model.
     */
    var epoxySmartMessageModel: EpoxySmartMessageModel? = null
    /**
     * False right after the model is created; the first later build sets it to true, and each
     * build after that skips the animation to its end.
     */
    private var skipToEndSmartMessageAnimation: Boolean = false

    var outageMessageListener: EpoxyListHeader.OutageMessageListener? = null
    var smartMessageListener: SmartMessageItemView.SmartMessageViewListener? = null

    @Inject
    lateinit var trackItemListener: ActionableTrackItemListener

    /**
     * Reads the stored fields, not the buildModels arguments, so it is true when either list is
     * non-null and non-empty.
     */
    fun hasData(): Boolean {
        val hasConsignments = !consignments.isNullOrEmpty()
        val hasSmartMessages = !smartMessages.isNullOrEmpty()
        return hasSmartMessages || hasConsignments
    }

    /**
     * True as soon as any stored consignment is not an OfflineConsignment; a null or empty list
     * gives false.
     */
    fun hasValidConsignment(): Boolean {
        var gotValidConsignment = false
        consignments?.run {
            if (isNotEmpty()) {
                for (consignment in this) {
                    if (consignment !is OfflineConsignment) {
                        gotValidConsignment = true
                        break
                    }
                }
            }
        }
        return gotValidConsignment
    }

    override fun buildModels(
        items: List<Consignment>?,
        smartMessages: MutableList<SmartMessage>?,
        outageMessage: OutageMessage?
    ) {
        epoxyListHeader {
            id("header")
            // The outage message is shown only when there are consignments; with a null or empty
            // list the header gets null.
            this.outageMessage(if (items.isNullOrEmpty()) null else outageMessage)
            listener(outageMessageListener)
        }

        if (hasData()) {
            if (!smartMessages.isNullOrEmpty()) {
                initEpoxySmartMessage(smartMessages)
            }

            // Rows with a null id are skipped, because Epoxy needs an id for each model.
            items?.forEach { item ->
                when (item) {
                    is OfflineConsignment -> {
                        item.id?.let {
                            epoxyOfflineArticles {
                                id(item.id)
                                offlineConsignmentWrapper(item)
                                trackItemListener(trackItemListener)
                            }
                        }
                    }
                    else -> {
                        item.id?.let {
                            epoxyArticles {
                                id(item.id)
                                consignmentWrapper(item)
                                itemViewListener(trackItemListener)
                            }
                        }
                    }
                }
            }

            // The footer row is added only for a user who is not logged in.
            if (!credentialStore.isLoggedIn()) {
                epoxyListFooter {
                    id(R.id.epoxy_list_footer)
                    context(context)
                    navigationHelper(navigationHelper)
                    analyticsTrackCallback(callback)
                }
            }

            // The same injected gap instance is set up again and added on each build, after every
            // other model, so it always comes last.
            epoxyListGap.apply {
                id(R.id.epoxy_list_gap)
                if (displayFooter) {
                    showImage(hasValidConsignment())
                } else {
                    hideImage()
                }
                addTo(this@TrackListController)
            }
        }

    }

    private fun initEpoxySmartMessage(messages: MutableList<SmartMessage>) {
        // On the first build the model is created and added; on later builds the cached instance
        // is added again instead.
        if (epoxySmartMessageModel == null) {
            epoxySmartMessageModel = epoxySmartMessage {
                id(R.id.track_smart_message_layout_holder)
                smartMessages(messages)
                listener(smartMessageListener)
            }

            epoxySmartMessageModel?.apply {
                // Reports the new model's measured height through the listener once, when the
                // model is created.
                smartMessageListener?.onSmartMessageRemoved(measureHeight(context))
                skipToEndSmartMessageAnimation = false
            }
        } else {
            addExistingSmartMessageModel()
        }
    }

    /**
     * Builds a fresh generated model, applies the builder block and adds the model to this
     * controller in one step.
     */
    private fun TrackListController.epoxySmartMessage(
        modelInitializer: EpoxySmartMessageModelBuilder.() -> Unit
    ): EpoxySmartMessageModel_ {
        return EpoxySmartMessageModel_()
            .apply {
                modelInitializer()
                addTo(this@epoxySmartMessage)
            }
    }

    private fun addExistingSmartMessageModel() {
        epoxySmartMessageModel?.apply {
            addTo(this@TrackListController)
            // Example: create (flag false), next build sets the flag to true without playing, and
            // from the third build on play(true) runs each time.
            if (skipToEndSmartMessageAnimation) {
                playOrSkipSmartMessageAnimation(true)
            } else {
                skipToEndSmartMessageAnimation = true
            }
        }
    }

    private fun updateData() {
        setData(consignments, smartMessages, outageMessage)
    }

    fun updateOutageMessage(outageMessage: OutageMessage) {
        this.outageMessage = outageMessage
        updateData()
    }

    fun updateConsignments(consignments: List<Consignment>) {
        // Copies the list, so later changes by the caller don't affect the controller's state.
        this.consignments = consignments.toMutableList()
        updateData()
    }

    fun updateConsignment(consignment: Consignment) {
        // Replaces the consignment whose id matches and keeps the list order; if no id matches the
        // list is unchanged, and a null list stays null.
        consignments = consignments?.asSequence()?.map { oldConsignment ->
            if (oldConsignment.id == consignment.id) consignment else oldConsignment
        }?.toMutableList()
        updateData()
    }

    fun removeConsignment(consignment: Consignment) {
        // Removal uses equals, so only an equal instance is removed.
        consignments?.remove(consignment)
        updateData()
    }

    fun updateSmartMessage(smartMessages: MutableList<SmartMessage>?) {
        this.smartMessages = smartMessages?.toMutableList()
        updateData()
    }

    fun playOrSkipSmartMessageAnimation(skip: Boolean = false) {
        epoxySmartMessageModel?.play(skip)
    }

    fun hideFooter(sync: Boolean = true) {
        displayFooter = false
        if (sync) {
            updateData()
        } else {
            epoxyListGap.hideImage()
        }
    }

    fun hideSmartMessage() {
        smartMessages = null
        epoxySmartMessageModel?.dismiss()
        // Dropping the cached model means a later list of smart messages builds a new model and
        // reports its height again.
        epoxySmartMessageModel = null
        updateData()
    }

    fun showFooter(sync: Boolean = true, onClick: () -> Unit = {}) {
        displayFooter = true
        // The click action is set before the rebuild or the direct image update, so the shown
        // footer already has it.
        epoxyListGap.setOnFooterClickAction(onClick = onClick)
        if (sync) {
            updateData()
        } else {
            epoxyListGap.showImage(hasValidConsignment())
        }
    }

    @Inject
    fun init() {

        val appScope = Toothpick.openScope("rootscope")

        // Injects the @Inject fields whose type derives from an Epoxy model
        for (field in TrackListController::class.java.declaredFields) {
            val type = field.type
            if (type.superclass == null) {
                continue
            }

            // Only the field type's direct superclass is checked, so a model nested deeper in the
            // class hierarchy, or a field typed as EpoxyModel itself, is not matched.
            if (!EpoxyModel::class.java.isAssignableFrom(type.superclass)) {
                continue
            }

            field.getAnnotation(Inject::class.java) ?: continue

            // An IllegalAccessException is printed and the loop goes on to the next field; other
            // exceptions propagate.
            try {
                val `object` = field.get(this)
                Toothpick.inject(`object`, appScope)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }
}
